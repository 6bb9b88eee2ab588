// Stand-in for keep2iron fast4android's RefreshLoadListener (io.github.keep2iron.android.load).
package io.github.keep2iron.android.load

interface RefreshLoadListener {
    fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager)
}
