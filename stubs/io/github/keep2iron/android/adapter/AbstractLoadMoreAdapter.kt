// Stand-in for keep2iron fast4android's AbstractLoadMoreAdapter (io.github.keep2iron.android.adapter): the footer row that asks for the next page.
package io.github.keep2iron.android.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class AbstractLoadMoreAdapter(
    private val recyclerView: RecyclerView,
    private val onLoadMoreListener: ((AbstractLoadMoreAdapter) -> Unit)?,
    enableLoadMore: Boolean
) : AbstractSubAdapter(LOAD_MORE_VIEW_TYPE) {

    private var enabled = enableLoadMore
    private var loadEnd = false
    private var loading = false

    var isEnableLoadMore: Boolean
        get() = enabled
        @JvmName("setIsEnableLoadMore")
        set(value) = updateCount { enabled = value }

    var enableLoadMore: Boolean
        @JvmName("enableLoadMore") get() = enabled
        @JvmName("enableLoadMore") set(value) = updateCount { enabled = value }

    fun setEnableLoadMore(enable: Boolean) = updateCount { enabled = enable }

    override fun getItemCount(): Int = if (enabled && !loadEnd) 1 else 0

    override fun render(holder: RecyclerViewHolder, position: Int) {
    }

    internal fun requestLoadMore() {
        if (itemCount == 0 || loading || onLoadMoreListener == null) return
        loading = true
        recyclerView.post { onLoadMoreListener.invoke(this) }
    }

    internal fun loadComplete() {
        loading = false
    }

    internal fun setLoadEnd(end: Boolean) {
        loading = false
        updateCount { loadEnd = end }
    }

    private fun updateCount(change: () -> Unit) {
        val before = itemCount
        change()
        val after = itemCount
        if (after > before) notifyItemInserted(0) else if (after < before) notifyItemRemoved(0)
    }

    private companion object {
        const val LOAD_MORE_VIEW_TYPE = 1024
    }
}
