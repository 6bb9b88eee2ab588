/*
 * Shows a paged list of games whose category comes from the launching activity's intent extras,
 * and loads each page into an observable list that the list adapter displays. initVariables reads
 * the extras and sets up the header, then initRecyclerView builds the list and starts the first
 * load. Refresh and load-more requests come back through onLoad, since the fragment registers
 * itself as the load listener. Without a type extra, pages come from the home-more endpoint and a
 * radio group switches the request type; otherwise they come from the nav-more endpoint.
 */
package com.g7233.android.box.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.ObservableArrayList
import com.g7233.android.box.R
import com.g7233.android.box.adapter.GameListAdapter
import com.g7233.android.box.adapter.HomeItemsAdapter
import com.g7233.android.box.databinding.FragmentCategoryListBinding
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.model.HomeModel
import com.g7233.android.box.model.RankModel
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

/**
 * 分类列表
 */
class NavMoreFragment : AbstractFragment<FragmentCategoryListBinding>(), RefreshLoadListener {
    /**
     * Created in initRecyclerView in the LOADING state, and handed to every response subscriber
     * together with the adapter.
     */
    lateinit var pageState: PageStateObservable

    @get:LayoutRes
    override val resId = R.layout.fragment_category_list
    private var action: String? = null
    private var type: String? = null
    /**
     * Passed to GameListAdapter when it is built, so it must be read before initRecyclerView runs.
     */
    private var isRank: Boolean = false

    private var creator: FastCommonListAdapter? = null
    /**
     * Shared list: GameListAdapter displays it, while onLoad and both doOnSuccess handlers clear
     * it or add to it.
     */
    var data = ObservableArrayList<GameItem>()

    /**
     * Sent as the request type to the home-more endpoint: "list" by default, "topic" for
     * radioJing, "down" for radioDownload.
     */
    var radioType: String = "list"

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        // All extras are read before initRecyclerView, because its first onLoad call already
        // depends on action, type and isRank.
        action = activity?.intent?.getStringExtra("EXTRA_ACTION")
        type = activity?.intent?.getStringExtra("EXTRA_TYPE")
        isRank = activity?.intent?.getBooleanExtra("EXTRA_RANK", false) ?: false

        val title = activity?.intent?.getStringExtra(Intent.EXTRA_TITLE)
        dataBinding.root.findViewById<TextView>(R.id.headerTitle).text = title
        dataBinding.root.findViewById<View>(R.id.headerBack).setOnClickListener {
            activity?.finish()
        }

        initRecyclerView()

        // The String?.equals extension returns false for null, so the radios stay hidden when
        // there is no action.
        dataBinding.radios.visibility = if (action.equals("new")) View.VISIBLE else View.GONE
        HomeItemsAdapter.registDownloadProgressUpdate(this@NavMoreFragment, dataBinding.recyclerView)
        dataBinding.radios.setOnCheckedChangeListener { _, checkId ->
            radioType = when (checkId) {
                R.id.radioJing -> "topic"
                R.id.radioDownload -> "down"
                else -> "list"
            }
            // Resetting the pager first makes onLoad treat this as the first page, so it clears
            // the old list and shows loading before the new request.
            creator!!.refreshLoadMoreAdapter.pager.reset()
            onLoad(creator!!.refreshLoadMoreAdapter, creator!!.refreshLoadMoreAdapter.pager)
        }
    }

    private fun initRecyclerView() {
        pageState = PageStateObservable(dataBinding.pageStateLayout, PageState.LOADING)
        creator = FastListCreator.createCommonAdapter(requireContext())
        // Registering this fragment as the load listener sends refresh and load-more events from
        // the bound refresh layout to onLoad.
        creator!!.addAdapter(GameListAdapter(parentFragmentManager, data, isRank))
            .setOnLoadListener(this@NavMoreFragment)
            .bind(dataBinding.recyclerView, dataBinding.refreshLayout)
        onLoad(creator!!.refreshLoadMoreAdapter, creator!!.refreshLoadMoreAdapter.pager)
    }

    override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
        // Without an action nothing is requested, so the page state keeps its initial LOADING.
        if (action.isNullOrBlank()) {
            return
        }
        if (pager.value == pager.defaultValue) {
            data.clear()
            dataBinding.pageStateLayout.displayLoading()
        }
        if (type.isNullOrBlank()) {
            // Pager values start at zero and the server pages start at one, so a pager value of 0
            // requests page 1.
            val page = pager.value as Int
            // Captured at request time so the response can be compared with the radio choice that
            // is current when it arrives.
            val requestType = radioType
            ApiTool.requestToken {
                GameService.get().getHomeMore(action!!, requestType, page + 1, it).doNetwork()
                    .subscribe(object : RefreshWithLoadMoreAdapter.Subscriber<HomeModel>(adapters, pageState) {
                        // Tells the base subscriber that a reply counts as empty when its data is
                        // null or has no items.
                        override fun testRespEmpty(resp: HomeModel): Boolean = resp.data.isNullOrEmpty()
                        override fun doOnSuccess(resp: HomeModel, pager: Pager) {
                            // A reply for an outdated radio choice is dropped before the base
                            // handler runs. For example, switching from "list" to "topic" discards
                            // a "list" reply that is still pending.
                            if (requestType != radioType) {
                                return
                            }
                            val data = resp.data
                            //如果有数据的话
                            if (!data.isNullOrEmpty()) {
                                // On page 0 the list is cleared again just before adding, so only
                                // this reply's items remain.
                                if (page == 0) {
                                    this@NavMoreFragment.data.clear()
                                }
                                this@NavMoreFragment.data.addAll(data)
                            } else if (pager.defaultValue is Int) {
                                //第一页没有数据
                                if (page == pager.defaultValue) {
                                    this@NavMoreFragment.data.addAll(emptyList())
                                }
                            }
                            super.doOnSuccess(resp, pager)
                        }
                    })
            }
        } else {
            // When a type is given, the radio choice plays no part in the request and replies are
            // not checked for staleness.
            val page = pager.value as Int
            ApiTool.requestToken {
                GameService.get().getNavMore(type!!, it, page + 1, action!!).doNetwork()
                    .subscribe(object : RefreshWithLoadMoreAdapter.Subscriber<RankModel>(adapters, pageState) {
                        override fun testRespEmpty(resp: RankModel): Boolean = resp.data.isNullOrEmpty()

                        override fun doOnSuccess(resp: RankModel, pager: Pager) {
                            val data = resp.data
                            //如果有数据的话
                            if (!data.isNullOrEmpty()) {
                                if (page == 0) {
                                    this@NavMoreFragment.data.clear()
                                }
                                this@NavMoreFragment.data.addAll(data)
                            } else if (pager.defaultValue is Int) {
                                //第一页没有数据
                                if (page == pager.defaultValue) {
                                    this@NavMoreFragment.data.addAll(emptyList())
                                }
                            }
                            super.doOnSuccess(resp, pager)
                        }
                    })
            }
        }
    }
}
