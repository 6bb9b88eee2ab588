/*
 * Shows a non-cancelable update prompt with a version and release notes, and reports the user's
 * choice through two callbacks. The companion show puts both strings into the fragment arguments,
 * and onCreateView reads them back to fill the layout. Cancel runs its callback and dismisses the
 * dialog. Confirm only disables both buttons and runs its callback, so the dialog stays open for
 * the caller to act on.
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

class VersionUpdateDialog : DialogFragment() {

    /**
     * Public so callers can reach the buttons, for example to enable them again after confirm
     * disabled them; both stay null until onCreateView has run.
     */
    var buttonCancel: View? = null
    var buttonOK: TextView? = null

    var cancelListener: (() -> Unit)? = null
    private var confirmListener: (() -> Unit)? = null
    fun setConfirmListener(listener: (() -> Unit)?) { confirmListener = listener }

    companion object {

        /**
         * The version goes under EXTRA_TITLE and the message under EXTRA_TEXT, and onCreateView
         * reads the same keys, so the two must stay in step. The returned instance lets callers
         * attach listeners after showing.
         */
        fun show(fm: FragmentManager, version: String, text: String): VersionUpdateDialog {
            val dialogFragment = VersionUpdateDialog()
            val bundle = Bundle()
            bundle.putString(Intent.EXTRA_TITLE, version)
            bundle.putString(Intent.EXTRA_TEXT, text)
            dialogFragment.arguments = bundle
            dialogFragment.isCancelable = false
            dialogFragment.show(fm, VersionUpdateDialog::class.java.name)
            return dialogFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_version_update, container)
        val msg = arguments?.getString(Intent.EXTRA_TEXT) ?: ""
        val version = arguments?.getString(Intent.EXTRA_TITLE) ?: ""
        view.findViewById<TextView>(R.id.message).apply {
            // Turns each literal backslash-n pair into a line break, so the text a\nb shows as two
            // lines.
            text = msg.replace("\\n", "\n")
        }
        view.findViewById<TextView>(R.id.version).apply {
            text = "V${version}"
        }
        // The cancel listener runs before the dismiss; state loss is allowed, so a click after
        // state is saved still closes the dialog.
        buttonCancel = view.findViewById<View>(R.id.cancel)?.apply {
            setOnClickListener {
                cancelListener?.invoke()
                dismissAllowingStateLoss()
            }
        }
        buttonOK = view.findViewById<TextView>(R.id.ok)?.apply {
            setOnClickListener {
                // Disabling both buttons means confirm fires once per attempt; a failed download
                // enables them again, so it can be tried again.
                buttonCancel?.isEnabled = false
                it.isEnabled = false
                confirmListener?.invoke()
            }
        }
        return view
    }
}
