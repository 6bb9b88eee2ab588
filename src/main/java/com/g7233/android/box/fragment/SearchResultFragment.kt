/*
 * Lists games that match a search keyword taken from the host activity's intent. Pages are loaded
 * through a refresh/load-more adapter whose listener is onLoad, and the first page is requested
 * directly at setup. Results build up in the observable data list that GameListAdapter displays,
 * while pageState drives the loading, empty and error views. When the intent asks to pick a game,
 * tapping an item returns it as JSON to the calling activity instead.
 */
package com.g7233.android.box.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import com.g7233.android.box.R
import com.g7233.android.box.adapter.GameListAdapter
import com.g7233.android.box.adapter.HomeItemsAdapter
import com.g7233.android.box.databinding.FragmentCategoryListBinding
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.model.RankModel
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

class SearchResultFragment : AbstractFragment<FragmentCategoryListBinding>(), RefreshLoadListener {

    /**
     * Shared with GameListAdapter; doOnSuccess clears it on the first page and appends each later
     * page.
     */
    var data = ObservableArrayList<GameItem>()
    var keyword = ""
    lateinit var pageState: PageStateObservable
    private var creator: FastCommonListAdapter? = null
    private var forPickGame: Boolean = false

    override val resId: Int = R.layout.fragment_category_list

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        // A missing extra or missing activity leaves the screen in normal browsing mode.
        forPickGame = activity?.intent?.getBooleanExtra("EXTRA_PICK_GAME", false) ?: false
        keyword = activity?.intent?.getStringExtra("EXTRA_KEYWORD") ?: keyword

        dataBinding.pageStateLayout.displayLoading()

        dataBinding.root.findViewById<TextView>(R.id.headerTitle).text = keyword
        dataBinding.root.findViewById<View>(R.id.headerBack).setOnClickListener {
            activity?.finish()
        }

        // Must run after keyword is read, because it starts the first search and fills the
        // empty-state views with the keyword.
        initRecyclerView()

        HomeItemsAdapter.registDownloadProgressUpdate(this, dataBinding.recyclerView)
    }

    private fun initRecyclerView() {
        // Assigned before onLoad below, whose subscriber uses it; touching the lateinit field
        // earlier would throw.
        pageState = PageStateObservable(dataBinding.pageStateLayout, PageState.LOADING)

        creator = FastListCreator.createCommonAdapter(requireContext()).also {
            val adapter = GameListAdapter(parentFragmentManager, data).also {
                if (forPickGame) {
                    // The callback is set only in pick mode, so taps return the game to the caller
                    // instead of the default item behaviour.
                    it.callback = { item ->
                        onGamePicked(item)
                    }
                }
            }

            it.addAdapter(adapter)
                .setOnLoadListener(this@SearchResultFragment)
                .bind(dataBinding.recyclerView, dataBinding.refreshLayout)
            // Requests the first page right away using the adapter's own pager.
            onLoad(it.refreshLoadMoreAdapter, it.refreshLoadMoreAdapter.pager)

            // The no-data, load-error and no-network views all get the same keyword text and forum
            // link.
            dataBinding.pageStateLayout.getView(PageState.NO_DATA)?.let {
                setupEmptyDataView(it)
            }
            dataBinding.pageStateLayout.getView(PageState.LOAD_ERROR)?.let {
                setupEmptyDataView(it)
            }
            dataBinding.pageStateLayout.getView(PageState.NO_NETWORK)?.let {
                setupEmptyDataView(it)
            }
        }
    }

    override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
        ApiTool.requestToken {
            // The requested page is one past the pager value, so a pager value of 0 asks the
            // server for page 1.
            doNetwork(GameService.get().searchGame(it, keyword, (pager.value as Int) + 1))
                .subscribe(object : RefreshWithLoadMoreAdapter.Subscriber<RankModel>(
                    adapters,
                    pageState
                ) {
                    override fun testRespEmpty(resp: RankModel): Boolean {
                        // A null list is treated the same as an empty one.
                        return resp.data?.isEmpty() ?: true
                    }

                    override fun doOnSuccess(data: RankModel, pager: Pager) {
                        val list = data.data
                        if (!list.isNullOrEmpty()) {
                            // Pager value 0 is the first page, so a refresh replaces the earlier
                            // results instead of appending to them.
                            if (pager.value == 0) {
                                this@SearchResultFragment.data.clear()
                            }
                            this@SearchResultFragment.data.addAll(list)
                        } else {
                            // 第一次会出现列表为空 则 添加一个空list进去 触发 界面动作
                            if (pager.value == pager.defaultValue) {
                                this@SearchResultFragment.data.addAll(emptyList())
                            }
                        }
                        // The base handling runs only after the list has been updated for this
                        // page.
                        super.doOnSuccess(data, pager)
                    }
                })
        }
    }

    private fun setupEmptyDataView(emptyView: View) {
        // The message is formatted with the current keyword, so keyword must already be set when
        // this runs.
        val text = getApp().getString(R.string.no_search_result, keyword)

        val textView = emptyView.findViewById<TextView>(R.id.tvContent)
        textView?.text = text
        emptyView.findViewById<TextView>(R.id.goForum)?.setOnClickListener {
            ForumSectionFragment.open("25")
        }
    }

    /**
     * Serializes the picked game to JSON under EXTRA_JSON with RESULT_OK, then closes the screen.
     */
    override fun onGamePicked(item: GameItem) {
        activity?.let {
            val data = Intent()
            data.putExtra("EXTRA_JSON", Gson().toJson(item))
            it.setResult(Activity.RESULT_OK, data)
        }
        activity?.finish()
    }

}
