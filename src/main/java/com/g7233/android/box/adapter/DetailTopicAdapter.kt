/*
 * A plain RecyclerView adapter that shows topic game rows from an observable list. Any change to
 * the list value redraws everything. Each holder gets its click handling once at creation through
 * `HomeItemsAdapter.bindGameItemClickListener`. Binding then sets the item, the download control
 * state and the logo image.
 */
package com.g7233.android.box.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.g7233.android.box.R
import com.g7233.android.box.databinding.ItemTopicBinding
import com.g7233.android.box.model.HomeItem
import com.g7233.android.box.utility.Utils
import io.github.keep2iron.android.adapter.RecyclerViewHolder

open class DetailTopicAdapter(
    val fragmentManager: FragmentManager,
    val list: ObservableField<List<HomeItem>>
) : RecyclerView.Adapter<RecyclerViewHolder>() {
    init {
        list.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                notifyDataSetChanged()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // The `!!` requires `item_topic` to be a data-binding layout, otherwise creation throws.
        val binding = DataBindingUtil.bind<ItemTopicBinding>(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_topic, parent, false)
        )!!
        return RecyclerViewHolder(binding).also {
            // Clicks are wired here rather than in `onBindViewHolder`, so a recycled holder is not
            // given a second listener.
            HomeItemsAdapter.bindGameItemClickListener(fragmentManager, it)
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val realData = list.get()
        if (realData != null) {
            // Positions with no item leave the holder's previous content untouched.
            val item = realData.getOrNull(position)
            if (item != null) {
                val binding = holder.viewDataBinding as ItemTopicBinding
                binding.item = item
                item.renderDownload(binding.gameDownload)
                val imageView = binding.gameIcon
                val logo: String? = item.logo

                // Receives a nullable logo, so the null case is left to `Utils.displayGameLogo`.
                Utils.displayGameLogo(imageView, logo)
            }
        }
    }

    override fun getItemCount(): Int {
        // Zero rows while the list value is null.
        return list.get()?.size ?: 0
    }
}
