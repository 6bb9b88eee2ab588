/*
 * Renders help entries that either expand to show an answer or, when the answer is blank, act as
 * navigation links. Each holder wires its clicks once at creation and reads the currently bound
 * item on every tap. render gives each item an expand flag before binding it.
 */
package com.g7233.android.box.fragment

import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.databinding.ItemHelpBinding
import com.g7233.android.box.model.HelpItem
import com.g7233.android.box.utility.getApp
import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class HelpItemsAdapter(val list: ObservableField<List<HelpItem>>, val callback: (ItemHelpBinding) -> Unit) : AbstractSubAdapter(262) {

  init {
    list.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        notifyDataSetChanged()
      }
    })
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
    val holder = super.onCreateViewHolder(parent, viewType)
    val db = holder.viewDataBinding as ItemHelpBinding
    db.submit.setOnClickListener {
      callback.invoke(db)
    }
    holder.itemView.setOnClickListener {
      // Items with a blank daan are links chosen by position. With 10 items, position 8 opens the
      // feedback screen, position 9 opens a forum section, and other blank items do nothing.
      val item = db.item ?: return@setOnClickListener
      if (item.daan.isBlank()) {
        if (holder.adapterPosition == itemCount - 2) {
          getApp().startActivity(CommonActivity.getIntent(getApp(), GameFeedbackFragment::class.java))
        }else if(holder.adapterPosition == itemCount - 1){
          ForumSectionFragment.open("25")
        }
      } else {
        // Flips the item's observable expand flag. render creates the flag before any item is
        // bound.
        item.expand?.set(!item.expand!!.get()!!)
      }
    }
    return holder
  }

  override fun render(holder: RecyclerViewHolder, position: Int) {
    val db = holder.viewDataBinding as ItemHelpBinding
    list.get()?.getOrNull(position)?.let {
      // The flag is created on the first bind and kept on the item, so the expanded state survives
      // recycling and rebinding.
      if (it.expand == null) {
        it.expand = ObservableField(false)
      }
      db.item = it
    }
  }

  override fun getItemCount(): Int {
    return list.get()?.size ?: 0
  }

  override fun getLayoutId(): Int = R.layout.item_help
}
