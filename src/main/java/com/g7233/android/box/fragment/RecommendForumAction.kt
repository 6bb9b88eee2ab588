/*
 * Toggles the item's lock flag, turning 1 into 0 and any other value into 1, then rebinds every
 * detail view.
 */
package com.g7233.android.box.fragment

import com.g7233.android.box.databinding.FragmentForumDetailBinding
import com.g7233.android.box.model.ForumItem

class RecommendForumAction(private val item: ForumItem, private val db: FragmentForumDetailBinding) : () -> Unit{
    override fun invoke() {
        item.lock = if (item.lock == 1) 0 else 1
        db.invalidateAll()
    }
}
