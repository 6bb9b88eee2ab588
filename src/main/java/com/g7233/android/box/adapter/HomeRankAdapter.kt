/*
 * Reuses HomeItemsAdapter's rendering of the same list, with its showRankNo flag switched on.
 */
package com.g7233.android.box.adapter

import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager

import com.g7233.android.box.model.GameItem

class HomeRankAdapter(
    fm: FragmentManager,
    list: ObservableField<List<GameItem>>
) : HomeItemsAdapter(fm, list) {
    override val showRankNo: Boolean = true
}
