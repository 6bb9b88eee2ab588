// Stand-in for zhpan ViewPagerIndicator's IndicatorView (com.zhpan.indicator): draws one slider per page, the current one checked.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zhpan.indicator.option.IndicatorOptions

class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var options = IndicatorOptions()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun setIndicatorOptions(options: IndicatorOptions) {
        this.options = options
        requestLayout()
        invalidate()
    }

    internal fun setCurrentPosition(position: Int) {
        options.currentPosition = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = options.pageSize
        val width = if (count <= 0) 0 else
            (count - 1) * (options.normalSliderWidth + options.sliderGap) + options.checkedSliderWidth
        setMeasuredDimension(
            width + paddingLeft + paddingRight,
            options.sliderHeight + paddingTop + paddingBottom
        )
    }

    /**
     * slideMode is never read here, so the checked slider just jumps between pages, unlike the
     * library, whose smooth and worm modes animate it while the pager scrolls.
     */
    override fun onDraw(canvas: Canvas) {
        var left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val height = options.sliderHeight.toFloat()
        for (i in 0 until options.pageSize) {
            val checked = i == options.currentPosition
            val width = if (checked) options.checkedSliderWidth else options.normalSliderWidth
            paint.color = if (checked) options.checkedSliderColor else options.normalSliderColor
            rect.set(left, top, left + width, top + height)
            if (options.indicatorStyle == 0) {
                canvas.drawOval(rect, paint)
            } else {
                canvas.drawRoundRect(rect, height / 2, height / 2, paint)
            }
            left += width + options.sliderGap
        }
    }
}
