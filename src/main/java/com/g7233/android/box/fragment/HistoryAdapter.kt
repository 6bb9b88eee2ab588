/*
 * Plain RecyclerView adapter for a history list of HomeItem entries, with an optional multi-select
 * mode. When select is true, each row hides its rank number and shows a checkbox. Checkbox changes
 * write back into the item's isChecked and pass the whole list to the callback. Item clicks are
 * wired through HomeItemsAdapter's shared helper.
 */
package com.g7233.android.box.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.g7233.android.box.R
import com.g7233.android.box.adapter.HomeItemsAdapter
import com.g7233.android.box.databinding.ItemHomeSimpleBinding
import com.g7233.android.box.model.BaseItem
import com.g7233.android.box.model.HomeItem
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class HistoryAdapter(val fragmentManager: FragmentManager, val list: List<HomeItem>, val callback: (List<HomeItem>) -> Unit) : RecyclerView.Adapter<RecyclerViewHolder>(), BaseHistoryAdapter {

  /**
   * Changing this does not refresh any rows; rows take on the new mode only when they are rebound.
   */
  override var select: Boolean = false

  /**
   * Passes the full list, not just the checked items, so receivers filter on isChecked.
   */
  override fun notifySelectItems() {
    callback.invoke(list)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
    val binding = DataBindingUtil.bind<ItemHomeSimpleBinding>(LayoutInflater.from(parent.context).inflate(R.layout.item_home_simple, parent, false))!!
    val holder = RecyclerViewHolder(binding)
    val db = holder.viewDataBinding as ItemHomeSimpleBinding
    db.gameCheckMark.setOnCheckedChangeListener { _, isChecked ->
      (db.item as? HomeItem)?.isChecked = isChecked
      notifySelectItems()
    }
    HomeItemsAdapter.bindGameItemClickListener(fragmentManager, holder)
    return holder
  }

  override fun getItemCount(): Int = list.size

  override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
    val db = (holder.viewDataBinding as ItemHomeSimpleBinding)
    // The item is assigned before isChecked is set below, because that assignment can fire the
    // checkbox listener, which writes into whichever item the binding holds at that moment.
    db.item = list[position]
    db.item?.render(this, holder, position)
    // The rank is hidden in both modes, but INVISIBLE in selection mode keeps its space reserved.
    db.gameRankNo.visibility = if (select) {
      View.INVISIBLE
    } else {
      View.GONE
    }
    db.gameCheckMark.visibility = if (select) {
      View.VISIBLE
    } else {
      View.GONE
    }
    db.gameCheckMark.isChecked = list[position].isChecked
  }

  /**
   * Returns every item, whatever its isChecked state.
   */
  override fun getSelectItems(): List<BaseItem> {
    return list
  }
}
