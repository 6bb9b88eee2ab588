/*
 * Serves as one dialog for several profile edits, with the mode set by an integer type in the
 * arguments. The modes are sex radio buttons, a year-month-day picker, a text field, or a choice
 * of camera or gallery for the head image. show packs type, title and optional text into
 * arguments. onCreateView reveals the matching panel and wires buttons whose result depends on
 * that type. Each button dismisses before calling the listener with a single string.
 */
package com.g7233.android.box.dialog

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.g7233.android.box.R
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.formatDate
import com.g7233.android.box.utility.getAttributeColor
import com.loper7.date_time_picker.DateTimePicker

class ModifyProfileDialog : DialogFragment() {
    /**
     * The listener receives a "yyyy-MM-dd" date, the typed text, one of two sex labels, or
     * "CAMERA"/"GALLERY".
     */
    private var valueListener: ((String) -> Unit)? = null
    fun setValueListener(listener: ((String) -> Unit)?) { valueListener = listener }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_profile_modify, container)
        // A blank title hides the top bar. A missing title leaves the bar as the layout defines
        // it.
        arguments?.getString(Intent.EXTRA_TITLE)?.let {
            view.findViewById<View>(R.id.topBar).visibility = if (it.isBlank()) View.GONE
            else View.VISIBLE
            view.findViewById<TextView>(R.id.title).text = it
        }
        val datePicker = view.findViewById<DateTimePicker>(R.id.datePicker)
        val inputText = view.findViewById<EditText>(R.id.inputText)
        // Shared by the picker callback and the OK handler. It starts at the current time, so OK
        // without touching the picker yields today's date.
        var timeLong = System.currentTimeMillis()
        // Missing arguments fall back to sex mode.
        val type = arguments?.getInt(EXTRA_TYPE, TYPE_SEX) ?: TYPE_SEX
        when (type) {
            TYPE_SEX -> view.findViewById<View>(R.id.sex).visibility = View.VISIBLE
            TYPE_DATE -> {
                datePicker.visibility = View.VISIBLE
                datePicker.setThemeColor(
                    datePicker.context.getAttributeColor(android.R.attr.textColorPrimary)
                )
                datePicker.setDefaultMillisecond(timeLong)
                // Keeps timeLong in step with the picker so OK formats the latest choice.
                datePicker.setOnDateTimeChangedListener { timeLong = it }
                // year, month, day
                datePicker.setDisplayType(
                    intArrayOf(
                        0,
                        1,
                        2,
                    )
                )
            }

            TYPE_INPUT -> {
                view.findViewById<View>(R.id.input).visibility = View.VISIBLE
                // Prefills the current value, or empty when show was given no text.
                inputText.setText(arguments?.getString(Intent.EXTRA_TEXT) ?: "")
            }

            // Hides the button panel, so the choice is made through camera or gallery instead of
            // OK.
            TYPE_HEAD -> {
                view.setBackgroundResource(R.color.primary_green)
                view.findViewById<View>(R.id.buttonPanel).visibility = View.GONE
                view.findViewById<View>(R.id.imagePicker).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.title)?.apply {
                    gravity = Gravity.CENTER
                    setTextColor(Color.WHITE)
                }
            }
        }
        view.findViewById<View>(R.id.cancel)?.setOnClickListener {
            // Closes the soft keyboard before dismissing, since the text field may hold focus.
            Utils.hideInputMethod(inputText)
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.camera).setOnClickListener {
            dismissAllowingStateLoss()
            valueListener?.invoke("CAMERA")
        }
        view.findViewById<View>(R.id.gallery).setOnClickListener {
            dismissAllowingStateLoss()
            valueListener?.invoke("GALLERY")
        }
        view.findViewById<View>(R.id.ok)?.setOnClickListener {
            dismissAllowingStateLoss()
            // Head mode and unknown types send nothing on OK.
            when (type) {
                TYPE_DATE -> valueListener?.invoke(timeLong.formatDate("yyyy-MM-dd"))
                TYPE_INPUT -> valueListener?.invoke(inputText.text.toString())
                // Any state where male is unchecked, including neither button checked, gives the
                // second label.
                TYPE_SEX -> valueListener?.invoke(
                    if (view.findViewById<RadioButton>(R.id.male)
                            .isChecked
                    ) "男" else "女"
                )
            }

        }
        return view
    }

    companion object {
        const val TYPE_SEX = 0
        const val TYPE_INPUT = 1
        const val TYPE_DATE = 2
        const val TYPE_HEAD = 3
        private const val EXTRA_TYPE = "EXTRA_TYPE"

        fun show(
            fm: FragmentManager,
            type: Int,
            title: String,
            text: String? = null
        ): ModifyProfileDialog {
            return ModifyProfileDialog().apply {
                arguments = Bundle().also {
                    it.putInt(EXTRA_TYPE, type)
                    it.putString(Intent.EXTRA_TITLE, title)
                    // Skipped when null, so input mode falls back to an empty field.
                    if (text != null) it.putString(Intent.EXTRA_TEXT, text)
                }
                show(fm, ModifyProfileDialog::class.java.name)
            }
        }
    }


}
