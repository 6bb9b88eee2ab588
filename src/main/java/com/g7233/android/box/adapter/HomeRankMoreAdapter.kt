/*
 * Shows one row whose "more" button calls the supplied callback on each click.
 */
package com.g7233.android.box.adapter

import com.g7233.android.box.R
import com.g7233.android.box.databinding.ItemHomeRankMoreBinding

import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class HomeRankMoreAdapter(val listener: () -> Unit) : AbstractSubAdapter(263) {
    override fun getItemCount(): Int = 1

    override fun getLayoutId(): Int = R.layout.item_home_rank_more

    override fun render(holder: RecyclerViewHolder, position: Int) {
        val itemViewBinding = holder.viewDataBinding
        itemViewBinding as ItemHomeRankMoreBinding

        // The listener is set in render, so each rebind replaces it. Only the button reacts to
        // taps, not the whole row.
        itemViewBinding.more.setOnClickListener {
            listener()
        }
    }
}
