/*
 * Sets toping from isTop rather than from toping itself, flipping the top state, then rebinds
 * every detail view.
 */
package com.g7233.android.box.fragment

import com.g7233.android.box.databinding.FragmentForumDetailBinding
import com.g7233.android.box.model.ForumItem

class TopForumAction(private val item: ForumItem, private val db: FragmentForumDetailBinding) : () -> Unit{
    override fun invoke() {
        item.toping = if (item.isTop) 0 else 1
        db.invalidateAll()
    }
}
