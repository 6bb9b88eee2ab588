/*
 * Lists forum history items with a checkbox on each row for selection mode. ForumListAdapter
 * renders the rows from a new observable list filled with the given items. Each checkbox change
 * writes isChecked onto the bound item and passes the whole items list to the callback, so the
 * receiver must filter for checked entries itself.
 */
package com.g7233.android.box.fragment

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentManager

import com.g7233.android.box.databinding.ItemForumBinding
import com.g7233.android.box.model.BaseItem
import com.g7233.android.box.model.ForumItem

import io.github.keep2iron.android.adapter.RecyclerViewHolder

class ForumHistoryAdapter constructor(val fm: FragmentManager, val items: List<ForumItem>, val callback: (list: List<ForumItem>) -> Unit) : ForumListAdapter(fm, ObservableArrayList<ForumItem>().apply { addAll(items) }, false, false), BaseHistoryAdapter {

    override var select = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val recyclerViewHolder = super.onCreateViewHolder(parent, viewType)
        val viewDataBinding = recyclerViewHolder.viewDataBinding as ItemForumBinding
        viewDataBinding.gameCheckMark.setOnCheckedChangeListener { _, b ->
            viewDataBinding.item?.isChecked = b
            notifySelectItems()
        }
        return recyclerViewHolder
    }

    override fun notifySelectItems() {
        callback(items)
    }

    override fun render(holder: RecyclerViewHolder, position: Int) {
        super.render(holder, position)
        val viewDataBinding = holder.viewDataBinding as ItemForumBinding
        // The checkbox shows only while select is true, so rows must be rebound after select
        // changes.
        viewDataBinding.gameCheckMark.visibility = if (select) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // When a reused row's checked state differs, this fires the listener set in
        // onCreateViewHolder, which calls the callback again.
        viewDataBinding.gameCheckMark.isChecked = list[position].isChecked
    }

    // Returns every item, checked or not.
    override fun getSelectItems(): List<BaseItem> = items
}
