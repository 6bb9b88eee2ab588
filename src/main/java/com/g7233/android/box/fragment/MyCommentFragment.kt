/*
 * Shows the signed-in user's own comments in a paged, pull-to-refresh list, switchable between two
 * comment types by a radio group. Changing the type clears the list, resets the pager and loads
 * again, and the library's load listener calls onLoad for further pages. Each onLoad gets a token,
 * requests the page for the current type, and appends the results to the shared observable list
 * that the adapter watches. A type-and-page key in loadPage stops duplicate requests, and
 * responses that arrive after the type has changed are dropped.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import com.g7233.android.box.R
import com.g7233.android.box.databinding.FragmentMyCommentBinding
import com.g7233.android.box.model.GameComment
import com.g7233.android.box.model.GameCommentModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import io.github.keep2iron.android.adapter.FastCommonListAdapter
import io.github.keep2iron.android.adapter.FastListCreator
import io.github.keep2iron.android.databinding.PageStateObservable
import io.github.keep2iron.android.load.Pager
import io.github.keep2iron.android.load.RefreshLoadListener
import io.github.keep2iron.android.load.RefreshWithLoadMoreAdapter
import io.github.keep2iron.android.widget.PageState

class MyCommentFragment : AbstractFragment<FragmentMyCommentBinding>(), RefreshLoadListener {

    /**
     * Sent to the service as the type argument; TYPE_FORUM also marks loaded comments as forum
     * comments.
     */
    private val TYPE_GAME = "list"
    private val TYPE_FORUM = "topiclist"

    /**
     * An empty string means no request is in flight.
     */
    private var loadPage = ""
    private lateinit var creator: FastCommonListAdapter
    private var data = ObservableArrayList<GameComment>()
    lateinit var pageState: PageStateObservable

    /**
     * Each assignment reloads from the first page, even when the value is unchanged.
     */
    private var type = TYPE_GAME
        set(value) {
            field = value
            refreshData()
        }

    override val resId: Int = R.layout.fragment_my_comment

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        container.findViewById<View>(R.id.headerBack).setOnClickListener {
            activity?.finish()
        }

        container.findViewById<TextView>(R.id.headerTitle).text = "我的评论"

        dataBinding.pageStateLayout.displayLoading()

        dataBinding.filterRadios.setOnCheckedChangeListener { radioGroup, id ->
            when (id) {
                R.id.filterGame -> type = TYPE_GAME
                R.id.filterForum -> type = TYPE_FORUM
            }
        }

        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Starts in LOADING and is handed to every request's subscriber.
        pageState = PageStateObservable(dataBinding.pageStateLayout, PageState.LOADING)

        creator = FastListCreator.createCommonAdapter(requireContext())
        creator.addAdapter(MyCommentListAdapter(data))
            .setOnLoadListener(this)
            .bind(dataBinding.recyclerView, dataBinding.refreshLayout)
        // Triggers the first load by hand, using the pager's current value.
        onLoad(creator.refreshLoadMoreAdapter, creator.refreshLoadMoreAdapter.pager)
    }

    private fun refreshData() {
        loadPage = ""
        data.clear()
        // Resets the pager so onLoad reads its starting value and the new type loads from the
        // first page.
        creator.refreshLoadMoreAdapter.pager.reset()
        onLoad(creator.refreshLoadMoreAdapter, creator.refreshLoadMoreAdapter.pager)
    }

    /**
     * Serializes concurrent onLoad calls so that checking and setting loadPage happens as one
     * step.
     */
    @Synchronized
    override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
        val page = pager.getValue<Int>()
        // skip a request already issued for the same type and page
        if ("$type-$page" == loadPage) {
            return
        }
        // The key combines type and page, so switching type with the same page number still issues
        // a request; it is set before the async call so a second onLoad for the same page returns
        // early while the first is in flight, and cleared when it ends.
        loadPage = "$type-$page"
        // Captured so the async callbacks compare against the type in effect when the request was
        // made, not whatever type is current later.
        val requestType = type

        ApiTool.requestToken { token ->
            GameService.get()
                .myCommentList(page + 1, type, token)
                .doNetwork()
                .doFinally { if (loadPage == "$requestType-$page") loadPage = "" }
                .subscribe(object : RefreshWithLoadMoreAdapter.Subscriber<GameCommentModel>(adapters, pageState) {
                    override fun testRespEmpty(resp: GameCommentModel): Boolean = resp.data.isNullOrEmpty()

                    override fun doOnSuccess(resp: GameCommentModel, pager: Pager) {
                        // The user switched type while this request was in flight; the new type's
                        // refresh has already cleared the list, so this response is discarded.
                        if (requestType != type) {
                            return
                        }
                        if (resp.data.isNotEmpty()) {
                            // A first-page response replaces the list instead of appending to it.
                            if (page == 0) {
                                data.clear()
                            }

                            // Each comment is tagged with the type in effect when the request
                            // was issued, which decides whether a click opens the forum or the game
                            // detail.
                            resp.data.forEach { it.isForumComment = requestType == TYPE_FORUM }

                            data.addAll(resp.data)
                        } else {
                            if (pager.getValue<Any>() == pager.defaultValue) {
                                data.addAll(emptyList())
                            }
                        }
                        super.doOnSuccess(resp, pager)

                        // Advances only after success: page 0 is requested as 1, the pager becomes
                        // 1, and the next load requests 2.
                        pager.setValue(page + 1)
                    }
                })
        }
    }

}
