/*
 * Handles the result of a reply to a single comment. On success it clears and closes the reply
 * box, then updates that comment in place and redraws only its row instead of reloading. Errors
 * are left to the base subscriber, because onError is not overridden.
 */
package com.g7233.android.box.fragment

import com.g7233.android.box.model.GameComment
import com.g7233.android.box.model.GameCommentModel
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.ToastUtil

/**
 * 处理回复提交的结果
 */
class CommitReplySubscriber(private val fragment: ForumDetailFragment,
                            private val comment: GameComment,
                            private val username: String,
                            private val content: String,
                            private val position: Int,
                            t: LoadingDialogFragment)
    : AndroidLoadingSubscriber<GameCommentModel>(t) {
    override fun onSuccess(resp: GameCommentModel) {
        super.onSuccess(resp)
        ToastUtil.S(if (resp.isSuccess) "发表成功" else "发表失败")
        if (resp.isSuccess) {
            //清除ET内容
            fragment.dataBinding.etReplyContent.setText("")
            fragment.dataBinding.replyBackground.performClick()
            //更新当前在列表展示的item
            comment.apply {
                // The count is raised by one and the new reply is added on the passed-in comment.
                // notifyItemChanged then redraws only the row at position, so both must still
                // refer to the same list entry when the response arrives.
                replycount = replycount + 1
                addReplyData(this@CommitReplySubscriber.username, this@CommitReplySubscriber.content)
            }
            //通知对应item发生改变
            fragment.dataBinding.recyclerView.adapter?.notifyItemChanged(position)
        }
    }
}
