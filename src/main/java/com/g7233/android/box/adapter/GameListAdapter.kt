/*
 * Feeds an observable list of games into a sub-adapter that draws each one with the simple home
 * item layout. A RecyclerViewChangeAdapter registered on the list at construction passes its
 * changes on to this adapter. Click handling comes from the shared HomeItemsAdapter helpers. A
 * non-null callback replaces the row tap and hides the download button.
 */
package com.g7233.android.box.adapter

import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentManager

import com.g7233.android.box.R
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.utility.gone

import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

open class GameListAdapter(
  val fragmentManager: FragmentManager,
  val list: ObservableArrayList<GameItem>,
  var showRankNo: Boolean = false
) : AbstractSubAdapter(258) {
  var callback: ((GameItem) -> Unit)? = null

  init {
    list.addOnListChangedCallback(RecyclerViewChangeAdapter(this))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
    val rcvHolder = super.onCreateViewHolder(parent, viewType)

    HomeItemsAdapter.bindGameItemClickListener(fragmentManager, rcvHolder)

    // The callback is read only when a holder is created, so setting it after holders exist leaves
    // those holders unchanged.
    if (callback != null) {
      rcvHolder.itemView.findViewById<View>(R.id.gameDownload)?.gone()
      // This runs after bindGameItemClickListener, so it replaces the row listener that opens the
      // detail screen.
      rcvHolder.itemView.setOnClickListener {
        val item = HomeItemsAdapter.getItem(rcvHolder)
        if (item != null) {
          callback?.invoke(item)
        }
      }
    }

    return rcvHolder
  }

  override fun render(holder: RecyclerViewHolder, position: Int) {
    // getOrNull leaves the row unrendered when the position is past the end of the list.
    list.getOrNull(position)?.render(this, holder, position, showRankNo)
  }

  override fun getItemCount(): Int = list.size

  override fun getLayoutId(): Int = R.layout.item_home_simple
}
