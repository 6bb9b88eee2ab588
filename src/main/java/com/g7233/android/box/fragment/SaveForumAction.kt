/*
 * Inserts the post into the local forum table. Any throwable is caught and ignored, so callers
 * never see a failure.
 */
package com.g7233.android.box.fragment

import com.g7233.android.box.model.DatabaseCenter
import com.g7233.android.box.model.ForumItem

class SaveForumAction(private val item: ForumItem) : () -> Unit {
    override fun invoke() {
        try {
            DatabaseCenter.get().forumDao()
                    .insert(item)
        } catch (t: Throwable) {
        }
    }
}
