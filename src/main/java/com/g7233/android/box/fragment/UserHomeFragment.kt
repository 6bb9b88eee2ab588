/*
 * Shows one user's home page: a profile header, that user's forum posts and their game comments,
 * all stacked in one list. The header, post and comment adapters share one combined adapter whose
 * pager drives paged requests through onLoad, which gets a token, fetches the user home data and
 * fills the observable lists. Picking a filter in the header changes action, and its setter resets
 * the pager and reloads from the first page. initRecyclerView must run before action is assigned,
 * because the setter reloads through creator.
 */
package com.g7233.android.box.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.adapter.DataLoadMoreAdapter
import com.g7233.android.box.adapter.GameCommentAdapter
import com.g7233.android.box.databinding.FragmentUserHomeBinding
import com.g7233.android.box.model.ForumItem
import com.g7233.android.box.model.ForumUserHomeModel
import com.g7233.android.box.model.GameComment
import com.g7233.android.box.model.Profile
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.getApp
import io.github.keep2iron.android.adapter.FastCommonListAdapter
import io.github.keep2iron.android.adapter.FastListCreator
import io.github.keep2iron.android.databinding.PageStateObservable
import io.github.keep2iron.android.load.Pager
import io.github.keep2iron.android.load.RefreshLoadListener
import io.github.keep2iron.android.load.RefreshWithLoadMoreAdapter
import io.github.keep2iron.android.widget.PageState

class UserHomeFragment : AbstractFragment<FragmentUserHomeBinding>(), RefreshLoadListener {
    /**
     * Forum posts from every loaded page, bound to the post adapter and cleared when the first
     * page is requested.
     */
    val dataList = ObservableArrayList<ForumItem>()
    val commentList = ObservableArrayList<GameComment>()
    /**
     * Holds at most one Profile: doOnSuccess adds one only while the list is empty, so later pages
     * and filter changes keep the first header.
     */
    val items = ObservableArrayList<Profile>()
    private lateinit var creator: FastCommonListAdapter
    private var userid = ""
    private val commentAdapter by lazy{ GameCommentAdapter(
            parentFragmentManager,
            commentList,
            null,
            false
    ) { _, _ -> } }
    private lateinit var pageState: PageStateObservable
    /**
     * Selects what the server returns. The setter reloads at once, so assigning it before creator
     * is set would throw on the lateinit access.
     */
    private var action: String = "list"
        set(value) {
            field = value
            reloadData()
        }
    override val resId: Int = R.layout.fragment_user_home

    companion object {
        /**
         * Starts the hosting activity from the application context, passing the uid that
         * initVariables reads back and a full-screen flag.
         */
        fun open(userid: String) {
            val intent = CommonActivity.getIntent(getApp(), UserHomeFragment::class.java)
            intent.putExtra("EXTRA_FULL_SCREEN", true)
            getApp().startActivity(intent.apply {
                putExtra("EXTRA_UID", userid)
            })
        }
    }

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        // Keeps the field's existing value when the activity has no uid extra.
        userid = activity?.intent?.getStringExtra("EXTRA_UID") ?: userid
        dataBinding.sendMessage.setOnClickListener {
            val item = items.firstOrNull()
            // True only when a profile is loaded and its isAddFriend is true; a missing profile or
            // a null flag shows the toast and stops.
            if (item?.isAddFriend != true) {
                ToastUtil.S("成为好友后，才能发送消息")
                return@setOnClickListener
            }
            items.firstOrNull()?.let { profile -> UserSendMessageFragment.open(profile) }
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val statusBarHeight = Utils.getStatusBarHeight(requireActivity())
        // Pull-to-refresh stays off, so new pages come only from load-more and from reloadData.
        dataBinding.refreshLayout.setEnableRefresh(false)
        pageState = PageStateObservable(dataBinding.pageStateLayout, PageState.LOADING)
        creator = FastListCreator.createCommonAdapter(requireContext())
        val parentFragmentManager = this.parentFragmentManager
        // Adapter order sets the list order: header first, then posts, then comments.
        creator
                .addAdapter(
                        UserHomeHeaderAdapter(
                                parentFragmentManager,
                                items,
                                statusBarHeight
                        ).also {
                            // A header filter choice goes through the action setter, which starts
                            // a fresh first-page load.
                            it.filterCallback = { str ->
                                action = str
                            }
                            it.otherCallback = {
                                activity?.finish()
                            }
                        }
                ).addAdapter(
                        ForumListAdapter(parentFragmentManager, dataList, showHeader = false)
                ).addAdapter(
                        commentAdapter
                )
                .hasConsistItemType()
                .loadMoreClass(DataLoadMoreAdapter::class.java)
                .setOnLoadListener(this@UserHomeFragment)
                .useWrapperLayoutManager()
                .bind(dataBinding.recyclerView, dataBinding.refreshLayout)
        reloadData()
    }

    /**
     * Resetting the pager makes onLoad see the default value, so it clears both lists. Load-more
     * stays off until a response arrives.
     */
    private fun reloadData() {
        creator.refreshLoadMoreAdapter.run {
            pager.reset()
            loadMoreAdapter.isEnableLoadMore = false
        }
        onLoad(
                creator.refreshLoadMoreAdapter,
                creator.refreshLoadMoreAdapter.pager
        )
    }

    override fun onLoad(
            adapters: RefreshWithLoadMoreAdapter,
            pager: Pager
    ) {
        // First-page case. The loading view appears only while no profile is loaded, so switching
        // filters keeps the header on screen.
        if (pager.getValue() == pager.getDefaultValue()) {
            dataList.clear()
            commentList.clear()
            if (items.isEmpty()) {
                dataBinding.pageStateLayout.displayLoading()
            }
        }
        // Copied into a local so the request sends the filter that was current when the load
        // began.
        val action = this.action
        ApiTool.requestToken {
            GameService.get()
                    .getUserHome(
                            userid,
                            page = pager.getValue() as Int + 1,
                            access_token = it,
                            action = action
                    )
                    .doNetwork()
                    .subscribe(object :
                            RefreshWithLoadMoreAdapter.Subscriber<ForumUserHomeModel>(
                                    adapters,
                                    pageState
                            ) {
                        override fun onSuccess(resp: ForumUserHomeModel) {
                            super.onSuccess(resp)
                            // Runs after the base success handling and keeps pull-to-refresh off.
                            adapters.refreshEnabled(false)
                        }

                        override fun doOnSuccess(
                                resp: ForumUserHomeModel,
                                pager: Pager
                        ) {
                            if (items.isEmpty()) {
                                // Copies the visitor field from the response onto the profile
                                // before it becomes the header item.
                                resp.user?.visitors = resp.visitor
                                resp.user?.let { items.add(it) }
                            }
                            // The send-message bar appears only once a profile exists.
                            dataBinding.bottomBar.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
                            // A page with neither posts nor comments ends load-more. Otherwise
                            // both lists get whatever the response carries, whatever the action
                            // is.
                            if (resp.data.isNullOrEmpty() && resp.comment.isNullOrEmpty()) {
                                if (pager.getValue() == pager.getDefaultValue()) {
                                    dataList.addAll(emptyList())
                                    commentList.addAll(emptyList())
                                }
                                adapters.loadMoreEnd()
                                super.doOnSuccess(resp, pager)
                            } else {
                                resp.comment?.let { commentList.addAll(it) }
                                resp.data?.let { dataList.addAll(it) }
                                super.doOnSuccess(resp, pager)
                            }
                        }

                        override fun onError(t: Throwable) {
                            super.onError(t)
                            // Keeps pull-to-refresh off after a failed load too.
                            adapters.refreshEnabled(false)
                        }

                        // The base subscriber never sees a response as empty. An empty result is
                        // handled above through loadMoreEnd.
                        override fun testRespEmpty(resp: ForumUserHomeModel): Boolean {
                            return false
                        }
                    })
        }
    }
}
