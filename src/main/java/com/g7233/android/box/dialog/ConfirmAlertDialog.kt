/*
 * Single-button confirmation dialog fragment. show stores an optional title and text in the
 * arguments under the platform intent keys. onCreateView displays them and falls back to an empty
 * message. OK dismisses the dialog and then calls confirmListener if one has been set.
 */
package com.g7233.android.box.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.g7233.android.box.R

class ConfirmAlertDialog : DialogFragment() {

    companion object {
        fun show(fm: FragmentManager, title: String? = null, text: String? = null): ConfirmAlertDialog {
            val dialog = ConfirmAlertDialog()
            val args = Bundle()
            if (title != null) {
                args.putString(Intent.EXTRA_TITLE, title)
            }
            if (text != null) {
                args.putString(Intent.EXTRA_TEXT, text)
            }
            dialog.arguments = args
            dialog.show(fm, ConfirmAlertDialog::class.java.name)
            return dialog
        }
    }

    /**
     * A public field held only in memory, so it has to be set again if the fragment is recreated.
     */
    var confirmListener: (() -> Unit)? = null



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_confirm_alert, container)
        arguments?.getString(Intent.EXTRA_TITLE)?.also {
            root.findViewById<TextView>(R.id.title).text = it
        }
        // A missing text shows as an empty message rather than the layout's default text.
        val text = arguments?.getString(Intent.EXTRA_TEXT)?: ""
        root.findViewById<TextView>(R.id.message).text = text

        root.findViewById<View>(R.id.ok)?.setOnClickListener { v ->
            dismissAllowingStateLoss()
            confirmListener?.invoke()
        }
        return root
    }


}
