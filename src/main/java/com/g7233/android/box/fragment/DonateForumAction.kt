/*
 * This callback, given a token, sends a donation of coin to post id. It passes the same coin
 * amount to DonateSubscriber so that the local post can be updated without a reload.
 */
package com.g7233.android.box.fragment

import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork

class DonateForumAction(private val id: String,
                        private val coin: Int,
                        private val dialog: LoadingDialogFragment,
                        private val fragment: ForumDetailFragment)
    : (String) -> Unit {
    override fun invoke(token: String) {
        doNetwork(GameService.get().donateForum(id, coin, token = token))
                .subscribe(DonateSubscriber(fragment, coin, dialog))
    }
}
