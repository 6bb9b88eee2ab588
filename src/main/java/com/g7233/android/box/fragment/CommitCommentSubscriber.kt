/*
 * Reports the result of posting a comment on the forum detail screen. On success it drops the
 * pending image, empties the text box and closes the input through the cancel button's own click
 * handling. It then reloads the detail data so the new comment shows.
 */
package com.g7233.android.box.fragment

import com.g7233.android.box.model.GameCommentModel
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.ToastUtil

class CommitCommentSubscriber(private val fragment: ForumDetailFragment,
                              t: LoadingDialogFragment)
    : AndroidLoadingSubscriber<GameCommentModel>(t) {
    override fun onSuccess(resp: GameCommentModel) {
        super.onSuccess(resp)
        ToastUtil.S(if (resp.isSuccess) "发表成功" else "发表失败")
        if (resp.isSuccess) {
            fragment.uploadImageFile = null
            fragment.dataBinding.etContent.setText("")
            fragment.dataBinding.cancel.performClick()
            fragment.reloadData()
        }
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        ToastUtil.S("发表失败")
    }
}
