/*
 * Supplies the library's load-more adapter with the layout for the "next page" row. Through
 * `@JvmOverloads`, Java callers can leave out the load-more callback.
 */
package com.g7233.android.box.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.g7233.android.box.R
import io.github.keep2iron.android.adapter.AbstractLoadMoreAdapter

open class DataLoadMoreAdapter @JvmOverloads constructor(
    context: Context,
    recyclerView: RecyclerView,
    onLoadMoreListener: ((AbstractLoadMoreAdapter) -> Unit)? = null
) : AbstractLoadMoreAdapter(recyclerView, onLoadMoreListener, false) {

    override fun getLayoutId(): Int {
        return R.layout.item_load_next_page
    }
}
