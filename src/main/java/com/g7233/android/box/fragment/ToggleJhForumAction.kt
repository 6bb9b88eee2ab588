/*
 * Flips the post's jh flag locally, setting 0 when isJH is true and 1 otherwise. It then
 * invalidates the binding so it redraws, and no request is sent.
 */
package com.g7233.android.box.fragment

import com.g7233.android.box.databinding.FragmentForumDetailBinding
import com.g7233.android.box.model.ForumItem

class ToggleJhForumAction(private val item: ForumItem,
                          private val db: FragmentForumDetailBinding)
    : () -> Unit {
    override fun invoke() {
        item.apply {
            jh = if (isJH) 0 else 1
            db.invalidateAll()
        }
    }
}
