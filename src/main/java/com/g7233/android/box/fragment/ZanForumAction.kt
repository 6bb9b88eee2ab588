/*
 * Toggles iszan and moves zan with it: 1 becomes 0 with zan minus one, and any other value becomes
 * 1 with zan plus one.
 */
package com.g7233.android.box.fragment

import com.g7233.android.box.databinding.FragmentForumDetailBinding
import com.g7233.android.box.model.ForumItem

class ZanForumAction(private val item: ForumItem, private val db: FragmentForumDetailBinding) : () -> Unit{
    override fun invoke() {
        item.iszan = if (item.iszan == 1) 0 else 1
        item.zan += if (item.iszan == 1) 1 else -1
        db.invalidateAll()
    }
}
