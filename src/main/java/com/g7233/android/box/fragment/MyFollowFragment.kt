/*
 * Shows a paged list of forum items from the followed-forum endpoint. initVariables shows a
 * loading state and binds ForumListAdapter to data, then onLoad requests the first page at once. A
 * successful response goes to updateUI. On the first page it replaces data, and on later pages it
 * appends; in both cases it advances the pager and picks the list or the no-data view. The class
 * is open, and a subclass can change the request in onLoad while reusing this list, adapter and
 * paging.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import com.g7233.android.box.R
import com.g7233.android.box.databinding.FragmentMyFollowBinding
import com.g7233.android.box.model.ForumItem
import com.g7233.android.box.model.ForumModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import io.github.keep2iron.android.adapter.FastCommonListAdapter
import io.github.keep2iron.android.adapter.FastListCreator
import io.github.keep2iron.android.load.Pager
import io.github.keep2iron.android.load.RefreshLoadListener
import io.github.keep2iron.android.load.RefreshWithLoadMoreAdapter
import io.github.keep2iron.android.pomelo.AndroidSubscriber

open class MyFollowFragment : AbstractFragment<FragmentMyFollowBinding>(), RefreshLoadListener {

    override val resId: Int = R.layout.fragment_my_follow

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        setHeaderBarTitle("我的关注", true)

        dataBinding.pageStateLayout.displayLoading()

        initRecyclerView()
    }

    private lateinit var creator: FastCommonListAdapter
    /**
     * The adapter is given this same list, so updateUI changes the screen by mutating it in place.
     */
    var data: ObservableArrayList<ForumItem> = ObservableArrayList()

    private fun initRecyclerView() {
        creator = FastListCreator.createCommonAdapter(requireContext())
        creator.addAdapter(ForumListAdapter(parentFragmentManager, data, true, false))
            .setOnLoadListener(this)
            .bind(dataBinding.recyclerView, dataBinding.refreshLayout)
        onLoad(creator.refreshLoadMoreAdapter, creator.refreshLoadMoreAdapter.pager)
    }

    override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
        ApiTool.requestToken {
            // Requests page pager.value + 1; the pager itself is advanced only in updateUI.
            doNetwork(GameService.get().myFollowForum((pager.value as Int) + 1, it)
            ).subscribe(object : AndroidSubscriber<ForumModel>() {
                override fun onSuccess(resp: ForumModel) {
                    super.onSuccess(resp)
                    adapters.refreshComplete()
                    updateUI(pager, resp)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    adapters.refreshComplete()
                    // A failure switches to the no-data view only when nothing is loaded yet;
                    // otherwise the current list stays on screen.
                    if (data.isEmpty()) {
                        dataBinding.pageStateLayout.displayNoData()
                    }
                }
            })
        }
    }

    fun updateUI(pager: Pager, resp: ForumModel) {
        // The pager at its default value means the first page, so earlier items are dropped before
        // the new ones are added.
        if (pager.value == pager.defaultValue) {
            data.clear()
        }
        if (resp.isSuccess && resp.data != null) {
            data.addAll(resp.data!!)
        }
        // Only the first page scrolls back to the top; later pages keep the user's position.
        if (pager.value == pager.defaultValue) {
            dataBinding.recyclerView.scrollToPosition(0)
        }
        // The pager moves forward only on a successful response, so a failed page is asked for
        // again.
        if (resp.isSuccess) {
            pager.value = (pager.value as Int) + 1
        }
        if (data.isEmpty()) {
            dataBinding.pageStateLayout.displayNoData()
        } else {
            dataBinding.pageStateLayout.displayOriginView()
        }
    }

}
