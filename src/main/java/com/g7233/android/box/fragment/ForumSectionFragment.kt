/*
 * Shows one forum section as a single scrolling list made of three parts: a section header, the
 * topics and the paged posts. It reads the section id that open puts in the intent, builds the
 * list adapters, and loads pages from the network, each request using a fresh token. Changing a
 * sort filter in the header, or returning successfully from the write screen, resets the pager and
 * reloads the first page. The first response fills the header and the title, and later pages add
 * posts. reloadData needs creator, so it must not run before initRecyclerView has finished.
 */
package com.g7233.android.box.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.adapter.DataLoadMoreAdapter
import com.g7233.android.box.adapter.ForumTopicAdapter
import com.g7233.android.box.databinding.FragmentForumSectionBinding
import com.g7233.android.box.model.ForumItem
import com.g7233.android.box.model.ForumSection
import com.g7233.android.box.model.ForumSectionModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.getApp
import com.google.gson.Gson
import io.github.keep2iron.android.adapter.FastCommonListAdapter
import io.github.keep2iron.android.adapter.FastListCreator
import io.github.keep2iron.android.databinding.PageStateObservable
import io.github.keep2iron.android.load.Pager
import io.github.keep2iron.android.load.RefreshLoadListener
import io.github.keep2iron.android.load.RefreshWithLoadMoreAdapter
import io.github.keep2iron.android.widget.PageState

class ForumSectionFragment : AbstractFragment<FragmentForumSectionBinding>(), RefreshLoadListener {
    companion object {
        /**
         * Starts the host activity for this fragment and passes the section id as EXTRA_IDD, which
         * initVariables reads back.
         */
        fun open(idd: String) {
            getApp().startActivity(
                CommonActivity.getIntent(getApp(), ForumSectionFragment::class.java)
                    .apply {
                        putExtra("EXTRA_IDD", idd)
                    }
            )
        }
    }

    /**
     * Request code used when starting the write screen; onActivityResult checks it before
     * reloading.
     */
    private val RQ_WRITE_FORUM: Int = 0x01

    private lateinit var creator: FastCommonListAdapter
    /**
     * Sort filter sent as ordering. Every assignment, even of the same value, resets paging and
     * reloads the first page.
     */
    private var ordering: Int = 0
        set(value) {
            field = value
            reloadData()
        }
    /**
     * Time filter sent as ordertime. It reloads the same way as ordering.
     */
    private var ordertime: Int = 0
        set(value) {
            field = value
            reloadData()
        }
    /**
     * Section id. It stays empty unless the launching intent carries EXTRA_IDD.
     */
    private var idd = ""

    /**页面状态*/
    lateinit var pageState: PageStateObservable

    /**话题*/
    var topicList = ObservableArrayList<ForumItem>()

    /**版块区*/
    var items = ObservableArrayList<ForumSection>()

    /**帖子列表*/
    var dataList = ObservableArrayList<ForumItem>()

    override val resId: Int = R.layout.fragment_forum_section

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        setHeaderBarTitle("", true)

        // Keeps the current id when there is no activity or no extra.
        idd = activity?.intent?.getStringExtra("EXTRA_IDD") ?: idd

        initRecyclerView()

        bindActions()
    }

    private fun bindActions() {
        dataBinding.write.setOnClickListener {
            // The write screen needs the loaded section as JSON, so taps before the first response
            // do nothing.
            items.firstOrNull()?.let { section ->
                val json = Gson().toJson(section)

                startActivityForResult(
                    CommonActivity.getIntent(getApp(), ForumWriteFragment::class.java, false)
                        .apply {
                            putExtra("EXTRA_FORUM_SECTION", json)
                        }, RQ_WRITE_FORUM)
            }
        }
        dataBinding.goTop.setOnClickListener {
            dataBinding.recyclerView.scrollToPosition(0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK return from the write screen triggers a reload. All other results go to
        // the base class.
        if (requestCode == RQ_WRITE_FORUM && resultCode == Activity.RESULT_OK) {
            reloadData()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun initRecyclerView() {
        pageState = PageStateObservable(dataBinding.pageStateLayout, PageState.LOADING)

        creator = requireContext().run {
            FastListCreator.createCommonAdapter(this)
        }
        // Adapter order sets row order: section header, then topics, then posts. The header
        // callbacks assign the sort fields, and those setters trigger a reload.
        creator.addAdapter(ForumSectionInfoAdapter(parentFragmentManager, items).apply {
            filterCallback = {
                ordering = it
            }
            orderCallback = {
                ordertime = it
            }
        }).addAdapter(ForumTopicAdapter(topicList, true))
            .addAdapter(ForumListAdapter(parentFragmentManager, dataList, showHeader = false))
            .loadMoreClass(DataLoadMoreAdapter::class.java)
            .setOnLoadListener(this)
            .useWrapperLayoutManager()
            .bind(dataBinding.recyclerView, dataBinding.refreshLayout)

        // Loads the first page once the list is bound.
        reloadData()
    }

    private fun reloadData() {
        // Moves the pager back to its default value so the response is handled as a first page.
        creator.refreshLoadMoreAdapter.pager.reset()
        // Turns off load-more while the first page is loading.
        creator.refreshLoadMoreAdapter.loadMoreAdapter.setEnableLoadMore(false)
        onLoad(creator.refreshLoadMoreAdapter, creator.refreshLoadMoreAdapter.pager)
    }

    override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
        // Shows the full-page loading view only for a first page before any header exists. Later
        // refreshes keep the current content on screen.
        if (pager.value == pager.defaultValue && items.isEmpty()) {
            dataBinding.pageStateLayout.displayLoading()
        }
        val page = pager.value as Int

        ApiTool.requestToken { key ->
            GameService.get()
                .run {
                    // The request sends the pager value plus one, so a pager value of 0 asks for
                    // page 1.
                    forumSectionList(idd, pageValue = page + 1, ordering = ordering, ordertime = ordertime, key = key)
                }
                .doNetwork()
                .subscribe(object : RefreshWithLoadMoreAdapter.Subscriber<ForumSectionModel>(adapters, pageState) {
                    // No response is treated as empty here. End-of-list is handled after
                    // super.doOnSuccess.
                    override fun testRespEmpty(resp: ForumSectionModel): Boolean {
                        return false
                    }

                    override fun doOnSuccess(resp: ForumSectionModel, pager: Pager) {
                        // The header section and the title are set only once. Later responses
                        // update only banzhu.
                        if (items.isEmpty()) {
                            resp.section?.run {
                                items.add(this)
                            }

                            // 该模块是否允许发表话题
                            checkCanWrite(resp.section)

                            setHeaderBarTitle(items.firstOrNull()?.biaoti ?: "", setBack = false)
                        }
                        resp.banzhu?.let {
                            items.firstOrNull()?.banzhu = it
                        }

                        // 话题
                        if (topicList.isEmpty() || pager.value == pager.defaultValue) {
                            // Topics are replaced on the first page, or when none are loaded yet.
                            // Later pages leave them as they are.
                            topicList.clear()
                            resp.topic?.run {
                                topicList.addAll(this)
                            }
                        }

                        // 第一页清空
                        if (pager.defaultValue is Int && page == pager.defaultValue) {
                            // Compares the default with the page captured when the request was
                            // built.
                            dataList.clear()
                        }
                        resp.data?.run {
                            dataList.addAll(this)
                        }

                        // Lets the base subscriber update the pager and page state after the lists
                        // have changed.
                        super.doOnSuccess(resp, pager)

                        // A missing or empty posts page ends load-more.
                        if (resp.data.isNullOrEmpty()) {
                            adapters.loadMoreEnd()
                        }
                    }
                })
        }
    }

    fun checkCanWrite(section: ForumSection?) {
        // A null section or null isbanzhu returns without changing the button's visibility.
        val isCanWrite = section?.isbanzhu ?: return

        // Only section "16" hides the write button, when isbanzhu is not 1. For example, isbanzhu
        // 0 hides it there, while every other section shows it.
        dataBinding.write.visibility = if (idd == "16" && isCanWrite != 1) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }
}
