/*
 * Shows one header row with a radio group and reports each change of checked button to the
 * supplied listener.
 */
package com.g7233.android.box.adapter

import com.g7233.android.box.R
import com.g7233.android.box.databinding.ItemHomeRankHeaderBinding

import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class HomeRankHeaderAdapter(val listener: (checkId: Int) -> Unit) : AbstractSubAdapter(260) {
    override fun getItemCount(): Int = 1

    override fun getLayoutId(): Int = R.layout.item_home_rank_header

    override fun render(holder: RecyclerViewHolder, position: Int) {
        val itemViewBinding = holder.viewDataBinding
        itemViewBinding as ItemHomeRankHeaderBinding

        // The listener is reattached on every bind and replaces the previous one. It receives the
        // checked button's view id, which is -1 when the group is cleared.
        itemViewBinding.gameRankRadios.setOnCheckedChangeListener { _, checkedId ->
            listener(checkedId)
        }
    }
}
