/*
 * Shows a forum feed whose layout and data depend on a selected mode, sent to the server as the
 * action string. Picking a radio button changes that mode and calls initRecyclerView, which builds
 * a new set of adapters and a new page-state object, resets paging and loads the first page
 * through onLoad. onLoad asks for a token, requests the page and appends the response's parts to
 * four shared observable lists that the adapters display. The page-state object doubles as a
 * request marker, so a reply from an earlier mode is dropped.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import com.g7233.android.box.R
import com.g7233.android.box.adapter.DataLoadMoreAdapter
import com.g7233.android.box.adapter.ForumGameAdapter
import com.g7233.android.box.adapter.ForumSectionsAdapter
import com.g7233.android.box.adapter.ForumTopicAdapter
import com.g7233.android.box.databinding.FragmentForumHomeBinding
import com.g7233.android.box.model.ForumGame
import com.g7233.android.box.model.ForumItem
import com.g7233.android.box.model.ForumModel
import com.g7233.android.box.model.ForumSection
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.widget.UIHeaderBar
import io.github.keep2iron.android.adapter.FastCommonListAdapter
import io.github.keep2iron.android.adapter.FastListCreator
import io.github.keep2iron.android.databinding.PageStateObservable
import io.github.keep2iron.android.load.Pager
import io.github.keep2iron.android.load.RefreshLoadListener
import io.github.keep2iron.android.load.RefreshWithLoadMoreAdapter
import io.github.keep2iron.android.widget.PageState

class ForumHomeFragment : AbstractFragment<FragmentForumHomeBinding>(), RefreshLoadListener {
    /**
     * Replaced on every rebuild; onLoad compares it by identity to tell current replies from stale
     * ones.
     */
    lateinit var pageState: PageStateObservable
    /**
     * One of "new", "follow", "my" or "section"; it picks the adapter layout and is the action
     * parameter of the forum request.
     */
    private var action = "new"
    override val resId: Int = R.layout.fragment_forum_home
    /**
     * Filled only from resp.data and shown only in the "my" and "new" layouts.
     */
    internal var dataList = ObservableArrayList<ForumItem>()
    internal var gameList = ObservableArrayList<ForumGame>()
    /**
     * Shown in the "section" and "follow" layouts; "follow" shows it with ForumListAdapter rather
     * than ForumTopicAdapter.
     */
    internal var topicList = ObservableArrayList<ForumItem>()
    internal var sectionList = ObservableArrayList<ForumSection>()
    private lateinit var creator: FastCommonListAdapter

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.headerSearch).hint = "搜索你要找的帖子"
        findViewById<UIHeaderBar>(R.id.headerBar).isSearchForum = true

        initRecyclerView()

        // A checked id outside the four buttons keeps the previous action but still rebuilds and
        // reloads.
        dataBinding.gameRankRadios.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.threadFollow -> {
                    action = "follow"
                }
                R.id.threadMine -> {
                    action = "my"
                }
                R.id.threadNew -> {
                    action = "new"
                }
                R.id.threadSection -> {
                    action = "section"
                }
            }
            initRecyclerView()
        }
    }

    private fun initRecyclerView() {
        pageState = PageStateObservable(
            dataBinding.pageStateLayout
            , PageState.LOADING
        )

        // Each mode gets its own adapter stack over the shared lists; a list missing from the
        // stack is still filled, but nothing shows it.
        creator = FastListCreator.createCommonAdapter(requireContext()).apply {
            when (action) {
                "section" -> {
                    addAdapter(ForumTopicAdapter(topicList)).apply {
                        addAdapter(
                            ForumSectionsAdapter(
                                parentFragmentManager,
                                sectionList
                            )
                        )
                        addAdapter(
                            ForumGameAdapter(
                                parentFragmentManager,
                                gameList
                            )
                        )
                    }
                }
                "follow" -> {
                    addAdapter(
                        ForumSectionsAdapter(
                            parentFragmentManager,
                            sectionList, "关注的板块"
                        )
                    ).apply {
                        addAdapter(
                            ForumListAdapter(
                                parentFragmentManager,
                                topicList, true, true
                            )
                        )
                    }
                }
                "my", "new" -> {
                    addAdapter(
                        ForumListAdapter(
                            parentFragmentManager,
                            dataList, false, false
                        )
                    )
                }
            }
            // The same load-more footer and listener are bound in every mode, so paging always
            // goes through onLoad.
            loadMoreClass(DataLoadMoreAdapter::class.java)
                .setOnLoadListener(this@ForumHomeFragment)
                .useWrapperLayoutManager()
                .bind(dataBinding.recyclerView, dataBinding.refreshLayout)

        }
        // Resetting first makes onLoad see the default pager value, so it clears all four lists
        // before the first request.
        creator.refreshLoadMoreAdapter.pager.reset()
        // Load more is off during the first load.
        creator.refreshLoadMoreAdapter.loadMoreAdapter.isEnableLoadMore = false
        onLoad(
            creator.refreshLoadMoreAdapter,
            creator.refreshLoadMoreAdapter.pager
        )
    }

    /**
     * 加载下一页数据
     */
    override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
        // Only a load at the pager's default value clears the lists and shows the loading view;
        // later pages append to what is shown.
        if (pager.value == pager.defaultValue) {
            dataList.clear()
            sectionList.clear()
            gameList.clear()
            topicList.clear()
            dataBinding.pageStateLayout.displayLoading()
        }
        // Captured before the request so the reply can tell whether a rebuild replaced pageState
        // in the meantime.
        val requestPageState = pageState
        // The page sent is the pager value plus one, so a pager holding 0 asks for page 1. The
        // value must be an Int, or the cast throws.
        ApiTool.requestToken {
            GameService.get().forum(
                action, (pager.value as Int) + 1, it
            )
                .doNetwork()
                .subscribe(object : RefreshWithLoadMoreAdapter.Subscriber<ForumModel>(adapters, pageState) {

                    override fun testRespEmpty(resp: ForumModel): Boolean {
                        // A reply counts as empty only when both data and section are null or
                        // empty, even if topic or game entries came back.
                        return resp.data.isNullOrEmpty() && resp.section.isNullOrEmpty()
                    }

                    override fun doOnSuccess(resp: ForumModel, pager: Pager) {
                        // After a mode switch, a reply for the old mode returns here without
                        // touching the lists or the paging state.
                        if (requestPageState !== this@ForumHomeFragment.pageState) return
                        resp.data?.let { dataList.addAll(it) }
                        resp.section?.let { sectionList.addAll(it) }
                        resp.topic?.let { topicList.addAll(it) }
                        resp.game?.let { gameList.addAll(it) }
                        // Called after the lists are filled, so the state it updates follows the
                        // new items.
                        super.doOnSuccess(resp, pager)
                    }
                })
        }
    }
}
