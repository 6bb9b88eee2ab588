/*
 * Turns ObservableList callbacks into RecyclerView notifications, so the rows of the wrapped
 * adapter follow any list this callback is registered on. Positions and counts pass through
 * unchanged, which relies on adapter positions matching list indices.
 */
package com.g7233.android.box.adapter

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards change events of an [ObservableList] to a RecyclerView adapter.
 */
open class RecyclerViewChangeAdapter(private val mAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) :
    ObservableList.OnListChangedCallback<ObservableList<*>>() {

    /**
     * This change carries no range, so every row is rebound.
     */
    override fun onChanged(sender: ObservableList<*>) {
        mAdapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(sender: ObservableList<*>, positionStart: Int, itemCount: Int) {
        mAdapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeInserted(sender: ObservableList<*>, positionStart: Int, itemCount: Int) {
        mAdapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun onItemRangeMoved(sender: ObservableList<*>, fromPosition: Int, toPosition: Int, itemCount: Int) {
        // Only fromPosition and toPosition are passed on; itemCount is not used.
        mAdapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemRangeRemoved(sender: ObservableList<*>, positionStart: Int, itemCount: Int) {
        mAdapter.notifyItemRangeRemoved(positionStart, itemCount)
    }
}
