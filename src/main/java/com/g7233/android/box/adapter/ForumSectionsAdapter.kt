/*
 * Shows forum sections as list rows, each with a logo, a follow button and an optional header
 * text. The rows are backed by an observable list that gets a change callback holding this adapter
 * when the adapter is built. Click handlers are attached once per created holder and read the
 * binding's current item when clicked, so a recycled row acts on whatever it shows now. Following
 * goes through the item itself, which receives the fragment manager and a callback that rebinds
 * the row.
 */
package com.g7233.android.box.adapter

import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentManager
import com.g7233.android.box.R
import com.g7233.android.box.databinding.ItemForumSectionBinding
import com.g7233.android.box.fragment.ForumSectionFragment
import com.g7233.android.box.model.ForumSection
import com.g7233.android.box.utility.Utils
import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class ForumSectionsAdapter(
        val fragmentManager: FragmentManager
        , val list: ObservableArrayList<ForumSection>
        , val header: String? = null
) : AbstractSubAdapter(267) {

    init {
        list.addOnListChangedCallback(RecyclerViewChangeAdapter(this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val db = (holder.getViewDataBinding() as ItemForumSectionBinding)
        // Both handlers look up db.item at click time rather than capturing it, and do nothing if
        // no item has been bound yet.
        db.follow.setOnClickListener { db.item?.let { follow(db, it) } }
        holder.itemView.setOnClickListener { db.item?.idd?.let{ForumSectionFragment.open(it)} }
        return holder
    }

    override fun render(holder: RecyclerViewHolder, position: Int) {
        val db = (holder.getViewDataBinding() as ItemForumSectionBinding)
        val item = list[position]
        db.item = item
        Utils.displayGameLogo(db.logo, item.logo)
        // When no header was passed, the header view's text is left untouched.
        if(header!=null) {
            db.header.text = header
        }
        // Only the first row is marked as a header, whatever the header text is.
        db.isHeader = position == 0
    }

    override fun getItemCount() = list.size

    fun follow(db: ItemForumSectionBinding, item: ForumSection) {
        // Rebinding all fields once the follow call finishes makes the row re-read the item, so
        // its follow state is redrawn.
        item.follow(fragmentManager) {
            db.invalidateAll()
        }
    }

    override fun getLayoutId(): Int = R.layout.item_forum_section

}
