// Stand-in for keep2iron fast4android's FastCommonListAdapter (io.github.keep2iron.android.adapter): a vlayout list of sub-adapters with refresh and load more.
package io.github.keep2iron.android.adapter

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.github.keep2iron.android.load.RefreshLoadListener
import io.github.keep2iron.android.load.RefreshWithLoadMoreAdapter

class FastCommonListAdapter(private val context: Context) {

    private val adapters = ArrayList<DelegateAdapter.Adapter<*>>()
    private var onLoadListener: RefreshLoadListener? = null
    private var loadMoreClass: Class<out AbstractLoadMoreAdapter>? = null
    private var wrapperLayoutManager = false
    private var consistItemType = false

    lateinit var refreshLoadMoreAdapter: RefreshWithLoadMoreAdapter
        private set

    fun addAdapter(adapter: AbstractSubAdapter): FastCommonListAdapter = apply { adapters.add(adapter) }

    fun setOnLoadListener(listener: RefreshLoadListener): FastCommonListAdapter = apply { onLoadListener = listener }

    fun loadMoreClass(clazz: Class<out AbstractLoadMoreAdapter>): FastCommonListAdapter = apply { loadMoreClass = clazz }

    fun useWrapperLayoutManager(): FastCommonListAdapter = apply { wrapperLayoutManager = true }

    fun hasConsistItemType(): FastCommonListAdapter = apply { consistItemType = true }

    fun bind(recyclerView: RecyclerView, refreshLayout: SmartRefreshLayout): FastCommonListAdapter {
        val layoutManager = if (wrapperLayoutManager) WrapperLayoutManager(context) else VirtualLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        val delegateAdapter = DelegateAdapter(layoutManager, consistItemType)
        val loadMore = loadMoreClass
            ?.getConstructor(Context::class.java, RecyclerView::class.java, Function1::class.java)
            ?.newInstance(context, recyclerView, { _: AbstractLoadMoreAdapter -> refreshLoadMoreAdapter.loadMore() })
        refreshLoadMoreAdapter = RefreshWithLoadMoreAdapter(refreshLayout, loadMore, onLoadListener)
        delegateAdapter.setAdapters(if (loadMore != null) adapters + loadMore else adapters)
        recyclerView.adapter = delegateAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.adapter !== delegateAdapter) {
                    recyclerView.removeOnScrollListener(this)
                    return
                }
                val atEnd = layoutManager.findLastVisibleItemPosition() == delegateAdapter.itemCount - 1
                refreshLoadMoreAdapter.onScrolled(atEnd, dy)
            }
        })
        return this
    }

    private class WrapperLayoutManager(context: Context) : VirtualLayoutManager(context) {
        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                Log.w("FastCommonListAdapter", e)
            }
        }
    }
}
