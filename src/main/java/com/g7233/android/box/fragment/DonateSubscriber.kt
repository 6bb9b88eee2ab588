/*
 * Shows the donation result. On success it records the coins on the fragment's post and rebuilds
 * the donor view from the post's dasang list. It then invalidates the binding so the bound fields
 * redraw.
 */
package com.g7233.android.box.fragment

import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.ToastUtil

class DonateSubscriber(private val fragment: ForumDetailFragment,
                       private val coin: Int,
                       t: LoadingDialogFragment)
    : AndroidLoadingSubscriber<BaseModel>(t) {

    override fun onSuccess(resp: BaseModel) {
        ToastUtil.S(if (resp.isSuccess) "打赏成功" else "打赏失败")
        if (resp.isSuccess) {
            fragment.item?.donateSuccess(coin)
            fragment.dataBinding.root.context.apply {
                // Falls back to an empty list when item or its dasang is null, so
                // expandDonateLayout always gets a list.
                val data = fragment.item?.dasang ?: listOf()
                fragment.expandDonateLayout(this, data, fragment.dataBinding.donateUsers)
            }
            fragment.dataBinding.invalidateAll()
        }
    }

}
