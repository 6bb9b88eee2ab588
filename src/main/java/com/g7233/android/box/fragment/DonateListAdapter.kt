/*
 * Lists profiles from an observable array list, showing each one's avatar and a plus-prefixed
 * amount, and opens that user's home page when the avatar is tapped. A RecyclerViewChangeAdapter
 * wrapping this adapter is registered as the list's change callback.
 */
package com.g7233.android.box.fragment

import android.view.ViewGroup

import androidx.databinding.ObservableArrayList

import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.adapter.RecyclerViewChangeAdapter
import com.g7233.android.box.databinding.ItemMyFansBinding
import com.g7233.android.box.model.Profile
import com.g7233.android.box.utility.visible

import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

open class DonateListAdapter(val list: ObservableArrayList<Profile>) : AbstractSubAdapter(258) {

    init {
        list.addOnListChangedCallback(RecyclerViewChangeAdapter(this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            getViewDataBinding<ItemMyFansBinding>().also { binding ->
                binding.avatar.setOnClickListener {
                    // The item is read at tap time, so a reused holder opens the user of its
                    // current row, and nothing happens if the item or its useid is null.
                    binding.item?.useid?.let {
                        UserHomeFragment.open(it)
                    }
                }
            }
        }
    }

    override fun render(holder: RecyclerViewHolder, position: Int) {
        val binding = holder.getViewDataBinding<ItemMyFansBinding>()
        // Unlike getItemCount, this indexing has no bounds guard, so position must stay below
        // list.size.
        list[position].run {
            binding.item = this
            GlideApp.with(binding.root.context)
                    .load(this.headimg)
                    .circleCrop()
                    .placeholder(R.drawable.head_none)
                    .into(binding.avatar)
            // For example, mm of 5 shows as "+5", and the label is made visible on every bind.
            binding.coin.text = "+${mm}"
            binding.coin.visible()
        }
    }

    override fun getItemCount() = list.size

    override fun getLayoutId(): Int {
        return R.layout.item_my_fans
    }
}
