/*
 * Reuses the game-list rows as a selectable list. Each row shows a check box instead of its rank
 * number. The box and each item's `isChecked` flag mirror each other: the listener writes user
 * changes into the item, and `render` copies the item's flag back into the box.
 */
package com.g7233.android.box.fragment

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentManager
import com.g7233.android.box.adapter.GameListAdapter
import com.g7233.android.box.databinding.ItemHomeSimpleBinding
import com.g7233.android.box.model.GameItem
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class FavListAdapter(
    fragmentManager: FragmentManager,
    list: ObservableArrayList<GameItem>,
    showRankNo: Boolean = false
) : GameListAdapter(fragmentManager, list, showRankNo) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val db = holder.viewDataBinding as ItemHomeSimpleBinding
        // Set once per holder, so it writes into whichever item the binding currently holds.
        db.gameCheckMark.setOnCheckedChangeListener { buttonView, isChecked ->
            db.item?.isChecked = isChecked
        }
        return holder
    }

    override fun render(holder: RecyclerViewHolder, position: Int) {
        super.render(holder, position)
        val db = holder.viewDataBinding as ItemHomeSimpleBinding
        // INVISIBLE, unlike GONE, keeps the rank slot's space, so the layout does not shift.
        db.gameRankNo.visibility = View.INVISIBLE
        db.gameCheckMark.visibility = View.VISIBLE
        // This runs after the base render, so a recycled row shows this item's state rather than
        // the previous one's.
        db.gameCheckMark.isChecked = list[position].isChecked
    }
}
