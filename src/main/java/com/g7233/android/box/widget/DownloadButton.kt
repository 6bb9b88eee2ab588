/*
 * Draws a rounded green download button that can turn into a progress bar whose label changes
 * colour at the bar's edge. The showProgress and progress setters only schedule a redraw, and
 * onDraw reads them along with the isTouched flag that onTouchEvent sets. In progress mode the
 * label is painted into an offscreen bitmap, tinted there and copied onto the canvas.
 * onSizeChanged keeps that bitmap the same size as the view.
 */
package com.g7233.android.box.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.g7233.android.box.R
import com.g7233.android.box.utility.dp
import com.g7233.android.box.utility.recycleSafety
import kotlin.math.min

class DownloadButton : AppCompatTextView {
    private var isTouched = false
    var showProgress = false
        set(value) {
            field = value
            postInvalidate()
        }
    /**
     * Filled fraction of the bar: 0 maps to the left inset and 1 maps to the right inset.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            postInvalidate()
        }
    private val paint = Paint().also {
        it.flags = Paint.ANTI_ALIAS_FLAG
    }
    private val modeSrcATop = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    private var bitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null
    private val bounds = Rect()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bitmap is replaced only when its size changes, and the old one is recycled first.
        // bitmapCanvas always draws into the current bitmap.
        if (bitmap == null || bitmap?.width != w || bitmap?.height != h) {
            bitmap?.also { it.recycleSafety() }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmapCanvas = Canvas(bitmap!!)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) {
            return
        }
        val stroke = dp(1).toFloat()
        // Clears the SRC_ATOP mode that the previous progress frame left on the shared paint, so
        // the background draws normally.
        paint.xfermode = null
        paint.color =
            if (isTouched) context.getColor(R.color.primary_green_pressed) else context.getColor(R.color.primary_green)
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), 5 * stroke, 5 * stroke, paint)
        if (showProgress) {
            // Left edge of the white unfilled part. Example: with a stroke of 2 px, a width of 200
            // px and progress 0.5, this gives 2 + 196 × 0.5 = 100.
            val barWidthLeft = stroke + (width - 2 * stroke) * progress
            paint.color = Color.WHITE
            canvas.drawRoundRect(
                barWidthLeft,
                stroke,
                width - stroke,
                height - stroke,
                5 * stroke,
                5 * stroke,
                paint
            )
            // Squares off the rounded left corners of the white part so the progress edge is
            // straight. This is skipped when the edge is within one corner radius of either end.
            // With the numbers above, 100 lies between 10 and 188, so the rect spans 100 to
            // min(188, 110) = 110.
            if (barWidthLeft > 5 * stroke && barWidthLeft < width - stroke - 5 * stroke) {
                canvas.drawRect(
                    barWidthLeft,
                    stroke,
                    min(width - stroke - 5 * stroke, barWidthLeft + 5 * stroke),
                    height - stroke,
                    paint
                )
            }
            val text = text.toString()
            // super.onDraw is not called in progress mode, so a blank label ends the draw here.
            if (text.isBlank()) {
                return
            }
            // Text goes into an offscreen bitmap, then each side of the progress edge is tinted via SRC_ATOP
            bitmap?.also {
                it.eraseColor(Color.TRANSPARENT)
                getPaint().color = Color.WHITE
                getPaint().getTextBounds(text, 0, this.text.length, bounds)
                val x = (width - bounds.width()) / 2f
                val y: Float = (height - bounds.height()) / 2f
                // bounds.top is negative above the baseline, so subtracting it turns the centred
                // top into a baseline.
                bitmapCanvas?.drawText(text, x, y - bounds.top, getPaint())
                paint.color = Color.WHITE
                // SRC_ATOP tints only the text pixels already in the bitmap. Text over the green
                // fill turns white, and text over the white part turns green.
                paint.xfermode = modeSrcATop
                bitmapCanvas?.drawRect(0f, 0f, barWidthLeft, height.toFloat(), paint)
                paint.color = context.getColor(R.color.primary_green)
                bitmapCanvas?.drawRect(
                    barWidthLeft,
                    0f,
                    width.toFloat(),
                    height.toFloat(),
                    paint
                )
                canvas.drawBitmap(it, 0f, 0f, paint)
            }
        } else {
            super.onDraw(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouched = true
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isTouched = false
                invalidate()
            }
        }
        return super.onTouchEvent(event)
    }
}
