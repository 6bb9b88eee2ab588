/*
 * On a successful request, it flips the post's follow flag locally: 0 when isfollowed is true,
 * otherwise 1. It then invalidates the binding so the follow state redraws. An unsuccessful
 * response changes nothing.
 */
package com.g7233.android.box.fragment

import com.g7233.android.box.databinding.FragmentForumDetailBinding
import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.model.ForumItem
import com.g7233.android.box.utility.AndroidLoadingSubscriber

class FollowForumSubscriber(private val item: ForumItem,
                            private val db: FragmentForumDetailBinding,
                            t: LoadingDialogFragment)
    : AndroidLoadingSubscriber<BaseModel>(t) {
    override fun onSuccess(resp: BaseModel) {
        if (resp.isSuccess) {
            item.apply {
                isfollow = if (isfollowed) 0 else 1
                db.invalidateAll()
            }
        }
    }
}
