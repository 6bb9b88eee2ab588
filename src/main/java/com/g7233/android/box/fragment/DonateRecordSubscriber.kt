/*
 * Handles the outcome of one page request for the donation record list, stopping the refresh
 * indicator either way and passing successful responses to the fragment's updateUI.
 */
package com.g7233.android.box.fragment

import com.g7233.android.box.model.ProfileListModel

import io.github.keep2iron.android.load.Pager
import io.github.keep2iron.android.load.RefreshWithLoadMoreAdapter
import io.github.keep2iron.android.pomelo.AndroidSubscriber

class DonateRecordSubscriber(private val adapters: RefreshWithLoadMoreAdapter, private val fragment: ForumDonateRecordFragment, private val pager: Pager) : AndroidSubscriber<ProfileListModel>() {
    override fun onSuccess(resp: ProfileListModel) {
        super.onSuccess(resp)
        adapters.refreshComplete()
        fragment.updateUI(pager, resp)
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        adapters.refreshComplete()
        // An error keeps any rows already shown; the empty state appears only when no page has
        // loaded yet.
        if (fragment.data.isEmpty()) {
            fragment.dataBinding.pageStateLayout.displayNoData()
        }
    }
}
