/*
 * This is a token-taking callback that asks the server to delete a post with editForum's "del"
 * action. It hands the response to DeleteForumSubscriber, which closes the screen on success.
 */
package com.g7233.android.box.fragment

import com.g7233.android.box.model.ForumItem
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork

class DeleteForumAction(private val item: ForumItem,
                        private val dialog: LoadingDialogFragment,
                        private val fragment: ForumDetailFragment)
    : (String) -> Unit {
    override fun invoke(token: String) {
        doNetwork(GameService.get().editForum(item.id, "del", token = token))
                .subscribe(DeleteForumSubscriber(fragment, dialog))
    }
}
