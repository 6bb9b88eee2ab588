// Stand-in for ConsecutiveScroller's ConsecutiveScrollerLayout (com.donkingliang.consecutivescroller): a ScrollView stacking its children vertically.
package com.donkingliang.consecutivescroller

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView

class ConsecutiveScrollerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    fun interface OnScrollChangeListener {
        fun onScrollChange(v: View, scrollY: Int, oldScrollY: Int, scrollState: Int)
    }

    private val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var listener: OnScrollChangeListener? = null
    private var touching = false
    private var scrollState = SCROLL_STATE_IDLE

    private val idleTask = Runnable { changeScrollState(SCROLL_STATE_IDLE) }

    init {
        super.addView(content, -1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    val isScrollBottom: Boolean
        get() = !canScrollVertically(1)

    fun setOnVerticalScrollChangeListener(listener: OnScrollChangeListener) {
        this.listener = listener
    }

    /**
     * Children go into an inner vertical LinearLayout, so getChildAt and childCount see only that
     * layout. The library's layout holds them as its own children and scrolls through nested
     * scrolling ones.
     */
    override fun addView(child: View) = content.addView(child)

    override fun addView(child: View, index: Int) = content.addView(child, index)

    override fun addView(child: View, params: ViewGroup.LayoutParams) = content.addView(child, params)

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) =
        content.addView(child, index, params)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> touching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                if (scrollState == SCROLL_STATE_DRAGGING) changeScrollState(SCROLL_STATE_SETTLING)
                removeCallbacks(idleTask)
                postDelayed(idleTask, IDLE_DELAY)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollState = if (touching) SCROLL_STATE_DRAGGING else SCROLL_STATE_SETTLING
        listener?.onScrollChange(this, t, oldt, scrollState)
        removeCallbacks(idleTask)
        if (!touching) postDelayed(idleTask, IDLE_DELAY)
    }

    private fun changeScrollState(state: Int) {
        if (scrollState == state) return
        scrollState = state
        listener?.onScrollChange(this, scrollY, scrollY, state)
    }

    companion object {
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_DRAGGING = 1
        const val SCROLL_STATE_SETTLING = 2
        private const val IDLE_DELAY = 100L
    }
}
