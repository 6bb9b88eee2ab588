/*
 * Tells the user which login source they used, with the source name coloured in primary green. The
 * source is passed through the EXTRA_TEXT argument. OK dismisses the dialog and then forwards the
 * click to onClickListener.
 */
package com.g7233.android.box.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.g7233.android.box.R
import com.g7233.android.box.fragment.LoadingDialogFragment
import com.g7233.android.box.utility.SpanUtils
import com.g7233.android.box.utility.app

class LoginSuccessDialog : DialogFragment() {

    /**
     * A plain field, not an argument, so a dialog that the fragment manager recreates has it null
     * until set again.
     */
    var onClickListener: View.OnClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_login_success, container)
        // When no EXTRA_TEXT argument exists, text1 keeps whatever text the layout gives it.
        arguments?.getString(Intent.EXTRA_TEXT)?.let { source ->
            val context: Context = view.app
            val message = SpanUtils(context)
                .append("你用的是")
                .append(source)
                .setForegroundColor(ContextCompat.getColor(context, R.color.primary_green))
                .append("登录，下次登录可别登录错误")
                .create()
            view.findViewById<TextView>(android.R.id.text1).text = message
        }
        view.findViewById<View>(R.id.ok)?.setOnClickListener {
            dismissAllowingStateLoss()
            // Runs after dismissal and receives the OK view itself.
            onClickListener?.onClick(it)
        }
        return view
    }

    companion object {
        /**
         * Stores the text under EXTRA_TEXT, which onCreateView reads back to build the message.
         */
        fun show(fm: FragmentManager, text: String): LoginSuccessDialog {
            return LoginSuccessDialog().apply {
                arguments = Bundle().also { it.putString(Intent.EXTRA_TEXT, text) }
                show(fm, LoadingDialogFragment::class.java.name)
            }
        }
    }
}
