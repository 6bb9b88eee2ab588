/*
 * Draws a switch whose thumb position runs from 0 to 1. A click calls toggleSwitch, which flips
 * isOpened at once, animates position toward the new end and then notifies the listener. setOpened
 * jumps without animating or notifying. onDraw reads both values, so the track colour changes
 * immediately while the thumb slides.
 */
package com.g7233.android.box.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.g7233.android.box.R
import com.g7233.android.box.utility.dp

/**
 * Toggle switch: a rounded track (green when opened, grey when closed) with a white thumb. A
 * click flips the state and then tells the listener.
 */
class UISwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnStateChangedListener {
        fun onStateChanged(view: UISwitchView, isOpened: Boolean)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var listener: OnStateChangedListener? = null
    /** Thumb position: 0 at the closed end, 1 at the opened end. */
    private var position = 0f
    private var animator: ValueAnimator? = null

    var isOpened = false
        private set

    init {
        setOnClickListener {
            toggleSwitch(!isOpened)
            // Runs after toggleSwitch, so the listener already sees the new isOpened.
            listener?.onStateChanged(this, isOpened)
        }
    }

    fun setOnStateChangedListener(listener: OnStateChangedListener) {
        this.listener = listener
    }

    /** Sets the state at once, without animation. */
    fun setOpened(opened: Boolean) {
        // Cancelling first stops a running animation from moving the thumb away after the jump.
        animator?.cancel()
        isOpened = opened
        position = if (opened) 1f else 0f
        invalidate()
    }

    /** Moves the thumb to the given state with a short animation. */
    fun toggleSwitch(opened: Boolean) {
        // A request for the current state does nothing, so a running animation is not restarted.
        if (opened == isOpened) return
        isOpened = opened
        animator?.cancel()
        // Starting from the current position rather than an end lets a reversal continue smoothly:
        // closing at 0.4 animates from 0.4 to 0 over the full 200 ms.
        animator = ValueAnimator.ofFloat(position, if (opened) 1f else 0f).setDuration(200).apply {
            addUpdateListener {
                position = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize keeps the default of 44.dp() by 24.dp() unless the parent fixes the size or
        // caps it lower.
        setMeasuredDimension(resolveSize(44.dp(), widthMeasureSpec), resolveSize(24.dp(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat() - paddingLeft - paddingRight
        val h = height.toFloat() - paddingTop - paddingBottom
        val r = h / 2
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        paint.color = context.getColor(if (isOpened) R.color.primary_green else R.color.separator)
        canvas.drawRoundRect(left, top, left + w, top + h, r, r, paint)
        val inset = 2.dp().toFloat()
        paint.color = Color.WHITE
        // The thumb centre travels w - h. With a 44 by 24 content area, r is 12, so the centre
        // runs from x 12 at position 0 to x 32 at 1, with the circle drawn 2.dp() smaller than r.
        canvas.drawCircle(left + r + (w - h) * position, top + r, r - inset, paint)
    }
}
