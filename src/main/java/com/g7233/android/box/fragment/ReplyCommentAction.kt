/*
 * Invoked by the comment list with a comment and its position. It drops any pending image, fades
 * the reply box in over 200 ms and opens the keyboard on the reply field.
 */
package com.g7233.android.box.fragment

import android.view.View

import com.g7233.android.box.model.GameComment
import com.g7233.android.box.utility.Utils

/**
 * 评论列表的回复回调
 * 将回复布局显示出来
 */
class ReplyCommentAction(private val fragment: ForumDetailFragment) : (GameComment, Int) -> Unit {
    override fun invoke(comm: GameComment, i: Int) {
        //清空上传的文件
        fragment.uploadImageFile = null
        //开始动画显示评论框
        fragment.apply {
            dataBinding.replyCommentLayout.visibility = View.VISIBLE
            dataBinding.replyCommentLayout.animate().alpha(1f).setDuration(200).start()
            // The listener is replaced on each call, so a commit always targets the most recently
            // chosen comment and position.
            dataBinding.commitReply.setOnClickListener {
                commitReply(comm, i)
            }
            Utils.showInputMethod(dataBinding.etReplyContent)
        }
    }
}
