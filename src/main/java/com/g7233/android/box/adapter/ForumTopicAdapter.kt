/*
 * Shows forum topics as list rows backed by an observable list, which gets a change callback
 * holding this adapter. Tapping a row opens the detail screen for the item bound at that moment.
 * The showTop flag switches between a pinned-topic look and the normal look, and the position
 * decides the header and separator.
 */
package com.g7233.android.box.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import com.g7233.android.box.R
import com.g7233.android.box.databinding.ItemForumTopicBinding
import com.g7233.android.box.fragment.ForumDetailFragment
import com.g7233.android.box.model.ForumItem
import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class ForumTopicAdapter(
    val list: ObservableArrayList<ForumItem>
    , val showTop: Boolean = false
) : AbstractSubAdapter(268) {

  init {
    list.addOnListChangedCallback(RecyclerViewChangeAdapter(this))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
    val holder = super.onCreateViewHolder(parent, viewType)
    val db = (holder.getViewDataBinding() as ItemForumTopicBinding)
    holder.itemView.setOnClickListener { db.item?.apply { ForumDetailFragment.open(this) } }
    return holder
  }

  override fun render(holder: RecyclerViewHolder, position: Int) {
    val db = (holder.getViewDataBinding() as ItemForumTopicBinding)
    db.item = list[position]
    // With showTop set, no row is a header; otherwise only position 0 is.
    db.isHeader = !showTop&&position == 0
    // The pinned marker follows showTop alone, so it is the same for every row of this adapter.
    db.ding.visibility = if (showTop) View.VISIBLE else View.GONE
    // Only the last row shows the separator: with 5 topics, only position 4 (itemCount - 1) has
    // it.
    db.separator.visibility = if (position == itemCount - 1) View.VISIBLE else View.GONE
  }

  override fun getItemCount() = list.size

  override fun getLayoutId(): Int = R.layout.item_forum_topic

}
