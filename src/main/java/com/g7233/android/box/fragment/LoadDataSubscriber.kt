/*
 * Receives one page of forum detail data. The first response that carries a post stores it on the
 * fragment, and later responses only add comments. The bottom bar and content containers are shown
 * once a post exists. The pager advances after every successful response, and the loading flag is
 * then cleared.
 */
package com.g7233.android.box.fragment

import android.view.View

import com.g7233.android.box.model.ForumDetailModel
import com.g7233.android.box.model.GameComment

import io.github.keep2iron.android.pomelo.AndroidSubscriber

class LoadDataSubscriber(private val fragment: ForumDetailFragment)
    : AndroidSubscriber<ForumDetailModel>() {
    override fun onSuccess(resp: ForumDetailModel) {
        fragment.apply {
            if (resp.isSuccess) {
                // The total is shown in brackets only when it is positive. For example, count 12
                // gives 发表评论(12), while count 0 gives plain 发表评论.
                dataBinding.writeComment.text = "发表评论${if (resp.count > 0) "(${resp.count})" else ""}"
            }
            if (item == null) {
                // The response's dashang is copied onto the post before it is stored, so the donor
                // list travels with item.
                resp.data?.dasang = resp.dashang
                resp.data?.let { item = it }
            }
            //加载了完整的ForumDetail才显示布局
            dataBinding.bottomBar.visibility = if (item == null) View.INVISIBLE else View.VISIBLE
            dataBinding.container1.visibility = if (item == null) View.INVISIBLE else View.VISIBLE
            dataBinding.container2.visibility = if (item == null) View.INVISIBLE else View.VISIBLE
            dataBinding.container3.visibility = if (item == null) View.INVISIBLE else View.VISIBLE

            item?.apply {
                commentAdapter.forum = this
            }
            // A null or empty comment page marks the list as fully loaded.
            if (resp.comment.isNullOrEmpty()) {
                isLoadEnd = true
                if (pager.value == pager.defaultValue) {
                    dataList.addAll(mutableListOf<GameComment>())
                }
            } else {
                // Page 0 replaces the current list, and later pages append to it.
                if (pager.value == 0) dataList.clear()
                // The adapter's total is only taken from the response when order is 0.
                if (order == 0) commentAdapter.count = resp.count
                dataList.addAll(resp.comment!!)
            }
            dataBinding.emptyLayout.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
            // The page number advances even when the page was empty. It stays null if it was null.
            pager.value = pager.value?.plus(1)
            setLoading(false)
        }
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        fragment.setLoading(false)
    }
}
