/*
 * Renders a tab title as a radio button. When checked, the title is bold and larger with a green
 * bar under its text. A positive badgeNumber adds a rounded count badge at the top, just right of
 * the text. onDraw paints the bar and badge before calling super, so the label draws over them.
 * Both positions come from the label's measured text bounds.
 */
package com.g7233.android.box.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatRadioButton
import com.g7233.android.box.R
import com.g7233.android.box.utility.dp
import com.g7233.android.box.utility.sp

open class HomeRankTitle : AppCompatRadioButton {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val badgeTextPaint: TextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = Color.WHITE
            it.textSize = 10.sp()
        }
    }
    private val bounds = Rect()
    var badgeNumber: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // onDraw measures the text after this change, so the bar and badge follow the switch
        // between 15 and 17 sp.
        typeface = if (checked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (checked) 17f else 15f
        )
    }

    override fun onDraw(canvas: Canvas?) {
        getPaint().getTextBounds(text.toString(), 0, text.length, bounds)
        if (isChecked) {
            // The bar matches the text width, is centred, and sits between 7 dp and 2 dp above the
            // bottom.
            val lx: Float = (width - bounds.width()) / 2f
            paint.color = context.getColor(R.color.primary_green)
            canvas?.drawRect(
                lx,
                height.toFloat() - dp(7),
                lx + bounds.width(),
                height - dp(2).toFloat(),
                paint
            )
        }
        if (badgeNumber > 0) {
            val badgeHeight = dp(13).toFloat()
            var badgeWidth = badgeHeight
            val badgeNumberText: String = "$badgeNumber"
            // Right edge of the centred text. It must be computed here, because bounds is reused
            // for the badge digits below.
            val cx: Float = (width.toFloat() + bounds.width()) / 2f
            val ly: Float = 0f
            val lx: Float = dp(2).toFloat() + cx
            paint.color = context.getColor(R.color.textColorWarn)
            badgeTextPaint.getTextBounds(
                badgeNumberText,
                0,
                badgeNumberText.length,
                bounds
            )
            // A single digit keeps a 13 dp circle. From 10 upward, the badge widens to the digit
            // width plus 4 dp, making a pill.
            if (badgeNumber >= 10) {
                badgeWidth = dp(4).toFloat() + bounds.width()
            }
            canvas?.drawRoundRect(lx, ly, lx + badgeWidth, badgeHeight, badgeHeight / 2, badgeHeight / 2, paint)
            // Centres the digits in the badge, shifted 1 dp left. Subtracting bounds.top sets the
            // baseline.
            canvas?.drawText(
                badgeNumberText,
                lx - dp(1) + (badgeWidth - bounds.width()) / 2f,
                (badgeHeight - bounds.height()) / 2f - bounds.top, badgeTextPaint
            )
        }
        super.onDraw(canvas)
    }
}
