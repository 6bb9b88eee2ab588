/*
 * Renders one header row showing a fixed title. The title is written on every bind. The click
 * handler is attached once per view holder when it is created, and it forwards taps to the
 * optional callback.
 */
package com.g7233.android.box.adapter

import android.view.ViewGroup

import com.g7233.android.box.R
import com.g7233.android.box.databinding.ItemHomeSimpleHeaderBinding

import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class HomeItemsHeaderAdapter(
    val title: String,
    val itemClickListener: (() -> Unit)? = null
) :
    AbstractSubAdapter(259) {

    /**
     * There is always exactly one row, so render never looks at position.
     */
    override fun getItemCount(): Int = 1

    override fun getLayoutId(): Int = R.layout.item_home_simple_header

    override fun render(holder: RecyclerViewHolder, position: Int) {
        val itemViewBinding = holder.viewDataBinding
        itemViewBinding as ItemHomeSimpleHeaderBinding

        itemViewBinding.gameHeaderTitle.text = title
    }

    /**
     * The listener is set here rather than in render so each holder gets it only once. When
     * itemClickListener is null, a tap does nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            itemView.setOnClickListener {
                itemClickListener?.invoke()
            }
        }
    }
}
