/*
 * Serves as the result handler for OperateForumAction. A failed response only shows the server's
 * message.
 */
package com.g7233.android.box.fragment

import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.ToastUtil

/**
 * 成功时执行回调，并提示返回的信息
 */
class OperateForumSubscriber(private val callback: () -> Unit,
                             t: LoadingDialogFragment)
    : AndroidLoadingSubscriber<BaseModel>(t) {
    override fun onSuccess(resp: BaseModel) {
        if (resp.isSuccess) {
            callback()
        }
        // The server message is shown whether or not the call succeeded, but only when it is not
        // blank.
        if (!resp.msg.isNullOrBlank()) ToastUtil.S(resp.msg)
    }
}
