// Stand-in for loper7 DateTimePicker (com.loper7.date_time_picker): wraps a spinner android.widget.DatePicker (year, month, day).
package com.loper7.date_time_picker

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.NumberPicker
import java.util.Calendar

class DateTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val calendar = Calendar.getInstance()
    private var callback: ((Long) -> Unit)? = null

    @Suppress("DEPRECATION")
    private val picker = DatePicker(context, null, 0, android.R.style.Widget_DatePicker).apply {
        calendarViewShown = false
    }

    init {
        addView(picker, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        initPicker()
    }

    fun setThemeColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Before Android Q this does nothing, unlike the library, which colors its columns on
            // every version.
            numberPickers(picker).forEach { it.textColor = color }
        }
    }

    fun setDefaultMillisecond(time: Long) {
        calendar.timeInMillis = time
        initPicker()
    }

    fun setOnDateTimeChangedListener(callback: ((Long) -> Unit)?) {
        this.callback = callback
    }

    @SuppressLint("DiscouragedApi")
    fun setDisplayType(types: IntArray) {
        listOf("year", "month", "day").forEachIndexed { type, name ->
            picker.findViewById<View>(resources.getIdentifier(name, "id", "android"))?.visibility =
                if (type in types) VISIBLE else GONE
        }
    }

    private fun initPicker() {
        picker.init(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, day ->
            calendar.set(year, month, day)
            callback?.invoke(calendar.timeInMillis)
        }
    }

    private fun numberPickers(view: View): List<NumberPicker> = when (view) {
        is NumberPicker -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { numberPickers(view.getChildAt(it)) }
        else -> emptyList()
    }
}
