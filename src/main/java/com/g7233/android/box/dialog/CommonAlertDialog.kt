/*
 * Two-button alert dialog fragment whose title and message travel in the arguments under the
 * platform's intent title and text keys. The companion's show leaves out a key whose value is
 * null. onCreateView then keeps the layout's own title but shows an empty message. Cancel and OK
 * each dismiss first and then call their own listener. createViewObserver receives the inflated
 * root last, so callers can change views after the defaults are applied.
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

class CommonAlertDialog : DialogFragment() {

    companion object {
        fun show(fm: FragmentManager, title: String? = null, message: String? = null): CommonAlertDialog {
            val dialog = CommonAlertDialog()
            val args = Bundle()
            if (title != null) {
                args.putString(Intent.EXTRA_TITLE, title)
            }
            if (message != null) {
                args.putString(Intent.EXTRA_TEXT, message)
            }
            dialog.arguments = args
            dialog.show(fm, CommonAlertDialog::class.java.name)
            return dialog
        }
    }

    /**
     * These callbacks exist only in memory and are set on the instance returned by show, not
     * passed through the arguments.
     */
    var cancelListener: (() -> Unit)? = null
    private var confirmListener: (() -> Unit)? = null
    fun setConfirmListener(listener: (() -> Unit)?) { confirmListener = listener }
    var createViewObserver: ((view: View) -> Unit)? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_common_alert, container)
        arguments?.getString(Intent.EXTRA_TITLE)?.also {
            root.findViewById<TextView>(R.id.title).text = it
        }
        val text = arguments?.getString(Intent.EXTRA_TEXT)?: ""
        root.findViewById<TextView>(R.id.message).text = text


        root.findViewById<View>(R.id.cancel)?.setOnClickListener { v ->
            dismissAllowingStateLoss()
            cancelListener?.invoke()
        }
        root.findViewById<View>(R.id.ok)?.setOnClickListener { v ->
            dismissAllowingStateLoss()
            confirmListener?.invoke()
        }

        createViewObserver?.invoke(root)

        return root
    }


}
