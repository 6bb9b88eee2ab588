/*
 * Reuses MyFollowFragment's list, adapter and updateUI to show the user's own posts, changing only
 * the header title and the endpoint that onLoad calls.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import com.g7233.android.box.model.ForumModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import io.github.keep2iron.android.load.Pager
import io.github.keep2iron.android.load.RefreshWithLoadMoreAdapter
import io.github.keep2iron.android.pomelo.AndroidSubscriber

open class MyForumsFragment : MyFollowFragment() {
    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        super.initVariables(container, savedInstanceState)
        // Runs after super, so this title replaces the one the parent set.
        setHeaderBarTitle("我的帖子", true)
    }

    override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
        ApiTool.requestToken {
            // Same paging as the parent: it sends page pager.value + 1, and updateUI advances the
            // pager on success.
            doNetwork(GameService.get().myForumList((pager.value as Int) + 1, it)
            ).subscribe(object : AndroidSubscriber<ForumModel>() {
                override fun onSuccess(resp: ForumModel) {
                    super.onSuccess(resp)
                    adapters.refreshComplete()
                    updateUI(pager, resp)
                }
            })
        }
    }
}
