// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): holds its content, refreshes on a pull or on request, loads more on request.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

class SmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var enableRefresh = true
    private var enableLoadMore = true
    private var refreshing = false
    private var loading = false
    private var noMoreData = false
    private var refreshListener: ((SmartRefreshLayout) -> Unit)? = null
    private var loadMoreListener: ((SmartRefreshLayout) -> Unit)? = null

    private val header = ProgressBar(context).apply { visibility = View.GONE }
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val refreshDistance = 60 * resources.displayMetrics.density
    private var downY = 0f
    private var dragging = false

    fun setEnableRefresh(enabled: Boolean) {
        enableRefresh = enabled
    }

    fun setEnableLoadMore(enabled: Boolean) {
        enableLoadMore = enabled
    }

    fun setOnRefreshListener(listener: (SmartRefreshLayout) -> Unit) {
        refreshListener = listener
    }

    fun setOnLoadMoreListener(listener: (SmartRefreshLayout) -> Unit) {
        loadMoreListener = listener
    }

    fun autoRefresh() {
        if (!enableRefresh || refreshing) return
        refreshing = true
        if (header.parent == null) addView(header, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL))
        header.visibility = View.VISIBLE
        // The listener runs at once, inside autoRefresh, without the library's header animation
        // first.
        refreshListener?.invoke(this)
    }

    fun autoLoadMore() {
        // Loading more happens only through this call, never by pulling up at the bottom as in the
        // library.
        if (!enableLoadMore || loading || refreshing || noMoreData) return
        loading = true
        loadMoreListener?.invoke(this)
    }

    fun finishRefresh() {
        refreshing = false
        header.visibility = View.GONE
    }

    fun finishLoadMore() {
        loading = false
    }

    fun finishLoadMoreWithNoMoreData() {
        loading = false
        noMoreData = true
    }

    fun resetNoMoreData() {
        noMoreData = false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE ->
                if (enableRefresh && !refreshing && ev.y - downY > touchSlop && !canScrollUp(this)) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(ev)
        val offset = ((ev.y - downY) / 2).coerceAtLeast(0f)
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> content().forEach { it.translationY = offset }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                content().forEach { it.animate().translationY(0f) }
                if (ev.actionMasked == MotionEvent.ACTION_UP && offset > refreshDistance) autoRefresh()
            }
        }
        return true
    }

    private fun content(): List<View> = (0 until childCount).map { getChildAt(it) }.filter { it !== header }

    private fun canScrollUp(view: View): Boolean = view.canScrollVertically(-1) ||
        (view is ViewGroup && (0 until view.childCount).any { view.getChildAt(it).visibility == View.VISIBLE && canScrollUp(view.getChildAt(it)) })
}
