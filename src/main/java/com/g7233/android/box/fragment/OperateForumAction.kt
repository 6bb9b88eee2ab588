/*
 * This callback, given a token, sends operation ac for the post's id. It lets
 * OperateForumSubscriber run callback once the server reports success.
 */
package com.g7233.android.box.fragment

import com.g7233.android.box.model.ForumItem
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork

/**
 * 对帖子执行指定操作
 */
class OperateForumAction(private val item: ForumItem,
                         private val ac: String,
                         private val dialog: LoadingDialogFragment,
                         private val callback: () -> Unit)
    : (String) -> Unit {
    override fun invoke(token: String) {
        doNetwork(GameService.get().operateForum(item.id, ac, token))
                .subscribe(OperateForumSubscriber(callback, dialog))
    }
}
