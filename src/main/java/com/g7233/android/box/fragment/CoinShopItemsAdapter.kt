/*
 * Shows coin-shop items held in an observable field and redraws every row whenever that field
 * changes. Tapping a row hands that row's binding to a callback the caller supplies.
 */
package com.g7233.android.box.fragment

import android.view.ViewGroup

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.databinding.ItemCoinShopBinding
import com.g7233.android.box.model.CoinShopItem

import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

/**
 * The callback gets the row's whole binding rather than an item, so it reads whatever item render
 * last bound to that row.
 */
class CoinShopItemsAdapter(val list: ObservableField<List<CoinShopItem>?>, val callback: (ItemCoinShopBinding) -> Unit) : AbstractSubAdapter(262) {
    init {
        list.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Any change to the field, including setting it to null, redraws all rows, because
                // no finer-grained notifications are sent.
                notifyDataSetChanged()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val binding = holder.getViewDataBinding<ItemCoinShopBinding>()
        // The listener is set once per holder and captures its binding, so it still works when the
        // holder is reused for other positions.
        holder.itemView.setOnClickListener {
            callback.invoke(binding)
        }
        return holder
    }

    override fun render(holder: RecyclerViewHolder, position: Int) {
        val binding = holder.getViewDataBinding<ItemCoinShopBinding>()
        // getOrNull guards against a position past the end of the list, and in that case the row
        // keeps what it showed before.
        val item = list.get()?.getOrNull(position)
        item?.let {
            binding.item = it
            GlideApp.with(binding.cover)
                .load(it.logo)
                .placeholder(R.drawable.shape_placeholder)
                .into(binding.cover)
        }
    }

    override fun getItemCount(): Int {
        return list.get()?.size ?: 0
    }

    override fun getLayoutId() = R.layout.item_coin_shop
}
