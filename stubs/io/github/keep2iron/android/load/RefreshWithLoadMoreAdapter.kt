// Stand-in for keep2iron fast4android's RefreshWithLoadMoreAdapter (io.github.keep2iron.android.load): drives a list's pager from refresh and load-more requests.
package io.github.keep2iron.android.load

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.github.keep2iron.android.adapter.AbstractLoadMoreAdapter
import io.github.keep2iron.android.databinding.PageStateObservable
import io.github.keep2iron.android.pomelo.AndroidSubscriber
import io.github.keep2iron.android.widget.PageState
import java.io.IOException

class RefreshWithLoadMoreAdapter internal constructor(
    private val refreshLayout: SmartRefreshLayout,
    private val loadMore: AbstractLoadMoreAdapter?,
    private val listener: RefreshLoadListener?
) {

    val pager = Pager(0)

    val loadMoreAdapter: AbstractLoadMoreAdapter
        get() = loadMore!!

    init {
        pager.onReset = {
            refreshLayout.resetNoMoreData()
            loadMore?.setLoadEnd(false)
        }
        refreshLayout.setOnRefreshListener {
            loadMore?.isEnableLoadMore = false
            pager.reset()
            listener?.onLoad(this, pager)
        }
        refreshLayout.setOnLoadMoreListener {
            listener?.onLoad(this, pager)
        }
        if (loadMore != null) refreshLayout.setEnableLoadMore(false)
    }

    internal fun onScrolled(atEnd: Boolean, dy: Int) {
        if (!atEnd) return
        if (loadMore != null) loadMore.requestLoadMore() else if (dy > 0) refreshLayout.autoLoadMore()
    }

    internal fun loadMore() {
        listener?.onLoad(this, pager)
    }

    fun refreshComplete() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        loadMore?.loadComplete()
    }

    fun loadMoreEnd() {
        refreshLayout.finishLoadMoreWithNoMoreData()
        loadMore?.setLoadEnd(true)
    }

    fun refreshEnabled(enabled: Boolean) {
        refreshLayout.setEnableRefresh(enabled)
    }

    abstract class Subscriber<T>(
        private val adapters: RefreshWithLoadMoreAdapter,
        private val pageState: PageStateObservable
    ) : AndroidSubscriber<T>() {

        abstract fun testRespEmpty(resp: T): Boolean

        override fun onSuccess(resp: T) {
            super.onSuccess(resp)
            doOnSuccess(resp, adapters.pager)
        }

        open fun doOnSuccess(resp: T, pager: Pager) {
            val empty = testRespEmpty(resp)
            if (pager.value == pager.defaultValue) {
                pageState.pageState = if (empty) PageState.NO_DATA else PageState.ORIGIN
            }
            if (empty) {
                adapters.loadMoreEnd()
            } else {
                pager.step()
                adapters.loadMore?.isEnableLoadMore = true
            }
            adapters.refreshComplete()
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            val pager = adapters.pager
            if (pager.value == pager.defaultValue) {
                pageState.pageState = if (throwable is IOException) PageState.NO_NETWORK else PageState.LOAD_ERROR
            }
            adapters.refreshComplete()
        }
    }
}
