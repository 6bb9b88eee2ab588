/*
 * Lays out a labelled form row. After inflation it inserts, as the first child, an 84 dp wide
 * title built from the layout's contentDescription. It also draws its own 1 dp lines in the
 * theme's divider colour at the bottom and top, as showDividers selects.
 */
package com.g7233.android.box.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.g7233.android.box.utility.dp
import com.g7233.android.box.utility.getAttributeColor

class LabelLinearLayout : LinearLayout {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = context.getAttributeColor(android.R.attr.divider)
    }

    constructor(context: Context) : super(context) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : super(
        context,
        attrs,
        defStyleAttrs,
    ) {
        initLayout()
    }

    private fun initLayout() {
        // ViewGroups skip onDraw by default, so without this call the lines never appear.
        setWillNotDraw(false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Overrides any padding set in XML. onFinishInflate runs only for inflated views, so
        // instances built in code get neither this padding nor the title.
        setPadding(0, dp(12), dp(8), dp(12))
        val title = AppCompatTextView(context)
        if (!contentDescription.isNullOrBlank()) {
            title.text = contentDescription
            title.setTextColor(context.getAttributeColor(android.R.attr.textColorPrimary))
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            val titleWidth = dp(84)
            addView(title, 0, LayoutParams(titleWidth, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // SHOW_DIVIDER_END draws the bottom line and SHOW_DIVIDER_BEGINNING draws the top one.
        // Each flag is tested on its own, so both lines can appear.
        if (showDividers and SHOW_DIVIDER_END != 0) {
            canvas?.drawRect(
                0f, height.toFloat() - dp(1), width.toFloat(),
                height.toFloat(), paint
            )
        }
        if (showDividers and SHOW_DIVIDER_BEGINNING != 0) {
            canvas?.drawRect(0f, 0f, width.toFloat(), dp(1).toFloat(), paint)
        }
    }

}
