/*
 * Shows whether the deletion succeeded and, if so, finishes the hosting activity. When the
 * fragment has no activity, activity is null and nothing is finished.
 */
package com.g7233.android.box.fragment

import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.ToastUtil

class DeleteForumSubscriber(private val fragment: ForumDetailFragment, t: LoadingDialogFragment)
    : AndroidLoadingSubscriber<BaseModel>(t) {
    override fun onSuccess(resp: BaseModel) {
        ToastUtil.S(if (resp.isSuccess) "删除成功" else "删除失败")
        if (resp.isSuccess) {
            fragment.activity?.finish()
        }
    }
}
