/*
 * Offers preset coin amounts as radio buttons and a free-entry field, and hands the chosen amount
 * to a listener. Checking a radio sets coin from the button's text. A button whose text is not a
 * number sets coin to 0, which enables the field and shows the keyboard. OK reads the field only
 * when coin is 0. It shows a toast if the amount is still 0, and otherwise calls the listener and
 * dismisses.
 */
package com.g7233.android.box.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.g7233.android.box.R
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.Utils

class ForumDonateDialog : DialogFragment() {
    /**
     * Stays 10 until a radio button is checked, so OK with nothing checked donates 10.
     */
    var coin = 10u
    private var confirmListener: ((UInt) -> Unit)? = null
    fun setConfirmListener(listener: ((UInt) -> Unit)?) { confirmListener = listener }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_forum_donate, container)
        val coinInput = view.findViewById<EditText>(R.id.coinInput)
        view.findViewById<RadioGroup>(R.id.radios).setOnCheckedChangeListener { _, id ->
            onCoinChecked(view.findViewById(id), coinInput)
        }
        view.findViewById<View>(R.id.cancel)?.setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.ok)?.setOnClickListener {
            // A coin of 0 means the custom amount field is in use
            if (coin == 0u) coin = coinInput.text.toString().toUIntOrNull() ?: 0u
            // Empty or non-numeric input, or input like "-5" or "0", leaves coin at 0, so the
            // dialog shows a toast and stays open.
            if (coin == 0u) {
                ToastUtil.S("请输入打赏金额")
            } else {
                confirmListener?.invoke(coin)
                dismissAllowingStateLoss()
            }
        }
        return view
    }

    fun onCoinChecked(view: RadioButton, input: EditText) {
        view.run {
            // Text "50" gives 50 and disables the field. Text that fails toUIntOrNull gives 0 and
            // switches to custom entry.
            coin = text.toString().toUIntOrNull() ?: 0u
            input.isEnabled = coin == 0u
            if (input.isEnabled) Utils.showInputMethod(input) else Utils.hideInputMethod(input)
        }
    }

    companion object {
        /**
         * Uses the class name as the fragment tag.
         */
        fun show(fm: FragmentManager): ForumDonateDialog {
            return ForumDonateDialog()
                .apply { show(fm, ForumDonateDialog::class.java.name) }
        }
    }
}
