/*
 * Lists the user's friends on the fans screen and adds a header button that opens
 * MyFriendsAskFragment. A red dot shows when the application's notice model reports a positive
 * vernum. Any broadcast with the reload action calls refreshData, so other code can make this list
 * reload. Loading uses the same token-then-request path as the review screen, but with the "list"
 * action.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.g7233.android.box.AgentApplication
import com.g7233.android.box.R
import com.g7233.android.box.model.ProfileListModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.RxBroadcast
import com.g7233.android.box.utility.getApp
import com.g7233.android.box.utility.visible

import io.github.keep2iron.android.load.Pager
import io.github.keep2iron.android.load.RefreshWithLoadMoreAdapter
import io.github.keep2iron.android.pomelo.AndroidSubscriber

class MyFriendsFragment : MyFansFragment() {

    override val type: Int = FanListAdapter.TYPE_FRIEND

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        super.initVariables(container, savedInstanceState)
        // The subscription lasts beyond this method. Each broadcast with this action triggers
        // refreshData, not only the first one.
        RxBroadcast(this)
            .register("com.g7233.android.RELOAD_FRIENDS")
            .subscribe {
                refreshData()
            }
        setHeaderBarTitle("我的好友", true)
        // The call is null-safe, so a layout without headerRight2 simply gets no review button.
        dataBinding.root.findViewById<TextView>(R.id.headerRight2)?.let { textView ->
            textView.text = "好友审核"
            textView.visible()
            textView.setOnClickListener {
                MyFriendsAskFragment.open()
            }
        }
    }

    /**
     * The red dot is checked again on every resume, so it follows the notice model after returning
     * from another screen.
     */
    override fun onResume() {
        super.onResume()
        // A missing notice model or vernum counts as 0 and hides the dot, while vernum 3 shows it.
        val verNum = (getApp() as AgentApplication).noticeModel?.vernum ?: 0
        dataBinding.root.findViewById<View>(R.id.headerRedPoint)?.let {
            it.visibility = if (verNum > 0) View.VISIBLE else View.GONE
        }
    }

    override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
        ApiTool.requestToken {
            // With the pager at 0, this requests page 1 of the "list" action.
            doNetwork(GameService.get().myFriends("list", pager.value as Int + 1, it))
                .subscribe(object : AndroidSubscriber<ProfileListModel>() {
                    override fun onSuccess(resp: ProfileListModel) {
                        super.onSuccess(resp)
                        adapters.refreshComplete()
                        updateUI(pager, resp)
                    }
                })
        }
    }
}
