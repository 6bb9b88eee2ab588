/*
 * Overlays a circular download indicator on an image. Once installed is true, it shows a check
 * drawable and draws nothing else. Otherwise it draws a green ring with a pie wedge for progress,
 * or a gray disc when progress is hidden.
 */
package com.g7233.android.box.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ImageView
import com.g7233.android.box.R
import com.g7233.android.box.utility.dp

class GpsProgressView : ImageView {
    var progress: Float = 0f
        set(value) {
            field = value
            postInvalidate()
        }
    var showProgress = false
        set(value) {
            field = value
            postInvalidate()
        }
    var installed = false
        set(value) {
            field = value
            // Setting this to false clears the image, leaving only what onDraw draws.
            if (value) {
                setImageResource(R.drawable.ic_checked)
            } else {
                setImageDrawable(null)
            }
        }
    private val paint = Paint().also { it.flags = Paint.ANTI_ALIAS_FLAG }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context, attrs, defStyleAttr
    )

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (installed) return

        if (showProgress) {
            paint.color = context.getColor(R.color.primary_green)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = dp(2).toFloat()
            // Insetting by half the stroke keeps the whole 2 dp ring inside the view.
            canvas?.drawOval(
                paint.strokeWidth / 2,
                paint.strokeWidth / 2,
                width - paint.strokeWidth / 2,
                height - paint.strokeWidth / 2,
                paint
            )
            paint.style = Paint.Style.FILL
            // The wedge starts at the top and sweeps clockwise. progress is used as a fraction, so
            // 0.25 fills 90 degrees.
            canvas?.drawArc(
                0f, 0f, width.toFloat(), height.toFloat(), -90f,
                progress * 360, true, paint
            )
        } else {
            // The style is set in each branch because the same paint switches between stroke and
            // fill.
            paint.style = Paint.Style.FILL
            val margin: Float = dp(4).toFloat()
            paint.color = Color.LTGRAY
            canvas?.drawOval(margin, margin, width - margin, height - margin, paint)
        }
    }
}
