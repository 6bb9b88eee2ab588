/*
 * Shows the friend review list by reusing the fans screen with a different item type and with its
 * search field and button hidden. open() launches it inside CommonActivity from the application
 * context. onLoad gets a token first, then requests the page after the pager's current value with
 * the "listor" action, ends the refresh indicator and passes the response to updateUI.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View

import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.databinding.FragmentMyFansBinding
import com.g7233.android.box.model.ProfileListModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.getApp
import com.g7233.android.box.utility.gone

import io.github.keep2iron.android.load.Pager
import io.github.keep2iron.android.load.RefreshWithLoadMoreAdapter
import io.github.keep2iron.android.pomelo.AndroidSubscriber

class MyFriendsAskFragment : MyFansFragment() {
    companion object {
        fun open() {
            getApp().startActivity(
                CommonActivity.getIntent(
                    getApp(),
                    MyFriendsAskFragment::class.java
                )
            )
        }
    }

    override val type: Int = FanListAdapter.TYPE_VERIFY_FRIEND

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        super.initVariables(container, savedInstanceState)
        // The parent setup runs first, and the header title and hidden search controls are then
        // applied on top of it.
        setHeaderBarTitle("好友审核", true)
        (dataBinding as FragmentMyFansBinding).etSearch.gone()
        (dataBinding as FragmentMyFansBinding).ivSearch.gone()
    }

    override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
        ApiTool.requestToken {
            // The request page is one past the pager value, so a pager at 0 asks for page 1.
            doNetwork(GameService.get().myFriends("listor", pager.value as Int + 1, it))
                .subscribe(object : AndroidSubscriber<ProfileListModel>() {
                    override fun onSuccess(resp: ProfileListModel) {
                        super.onSuccess(resp)
                        // The refresh indicator is stopped here only on success, before the list
                        // is updated.
                        adapters.refreshComplete()
                        updateUI(pager, resp)
                    }
                })
        }
    }
}
