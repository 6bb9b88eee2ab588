/*
 * Lists GameItem results as simple home-style rows, reusing HomeItemsAdapter for click handling
 * and each item's own render for binding. If callback is set before the rows are created, the
 * download button is removed and tapping a row passes its item to callback.
 */
package com.g7233.android.box.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.g7233.android.box.R
import com.g7233.android.box.adapter.HomeItemsAdapter
import com.g7233.android.box.databinding.ItemHomeSimpleBinding
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.utility.gone
import com.g7233.android.box.utility.invisible
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class SearchSuggestAdapter(val fragmentManager: FragmentManager, val list: List<GameItem>) : RecyclerView.Adapter<RecyclerViewHolder>() {

    /**
     * Read only when a holder is created, so it must be assigned before the list first lays out
     * its rows.
     */
    var callback: ((GameItem) -> (Unit))? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val viewHolder = RecyclerViewHolder.bind<ItemHomeSimpleBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_simple, parent, false)
        )
        // Shared item click handling goes on first; when callback exists, the branch below then
        // sets its own click listener on itemView.
        HomeItemsAdapter.bindGameItemClickListener(fragmentManager, viewHolder)

        if (this.callback != null) {
            viewHolder.itemView.findViewById<View>(R.id.gameDownload)?.gone()
            viewHolder.itemView.setOnClickListener {
                HomeItemsAdapter.getItem(viewHolder)?.let {gameItem ->
                    callback?.invoke(gameItem)
                }
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // getOrNull skips rendering when the position is out of range instead of throwing.
        list.getOrNull(position)?.render(this, holder, position, false)
        val dataBinding = holder.viewDataBinding as ItemHomeSimpleBinding
        // The download button is hidden on every bind but keeps its space, unlike gone() above,
        // which removes it when callback is set.
        dataBinding.gameDownload.invisible()
    }

    override fun getItemCount(): Int {
       return list.size
    }
}
