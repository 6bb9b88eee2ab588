/*
 * This callback, given a token, sends followForum with id, idd and ac. It routes the reply to
 * FollowForumSubscriber along with the post and the binding that subscriber refreshes on success.
 * The loading dialog is passed through to the subscriber unchanged.
 */
package com.g7233.android.box.fragment

import com.g7233.android.box.databinding.FragmentForumDetailBinding
import com.g7233.android.box.model.ForumItem
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork

class FollowForumAction(private val id: String,
                        private val idd: String,
                        private val ac: String,
                        private val dialog: LoadingDialogFragment,
                        private val item: ForumItem,
                        private val db: FragmentForumDetailBinding)
    : (String) -> Unit {
    override fun invoke(token: String) {
        doNetwork(GameService.get().followForum(id, idd, ac, token))
                .subscribe(FollowForumSubscriber(item, db, dialog))
    }
}
