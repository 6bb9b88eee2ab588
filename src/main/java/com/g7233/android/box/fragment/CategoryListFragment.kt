/*
 * Shows a paged list of games for one category, whose id comes from the launching intent's
 * EXTRA_IDD extra and falls back to "4". Setup shows the loading state, wires the header, builds
 * the list adapter over the shared data list with this fragment as its load listener, and requests
 * the first page at once. Each onLoad fetches a token, requests the next page for idd, and writes
 * the results into data, which GameListAdapter was given to display.
 */
package com.g7233.android.box.fragment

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
import io.github.keep2iron.android.adapter.FastCommonListAdapter
import io.github.keep2iron.android.adapter.FastListCreator
import io.github.keep2iron.android.databinding.PageStateObservable
import io.github.keep2iron.android.load.Pager
import io.github.keep2iron.android.load.RefreshLoadListener
import io.github.keep2iron.android.load.RefreshWithLoadMoreAdapter
import io.github.keep2iron.android.widget.PageState

class CategoryListFragment: AbstractFragment<FragmentCategoryListBinding>(), RefreshLoadListener {
    override val resId: Int = R.layout.fragment_category_list

    /**
     * Must be assigned before onLoad runs, because every request's subscriber is built with it;
     * initRecyclerView sets it before the first load.
     */
    lateinit var pageState: PageStateObservable

    private var creator:FastCommonListAdapter ?=null

    internal var data: ObservableArrayList<GameItem> = ObservableArrayList()

    internal var idd:String = "4"

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        idd = activity?.intent?.getStringExtra("EXTRA_IDD")?:idd
        val title = activity?.intent?.getStringExtra("android.intent.extra.TITLE")
        dataBinding.pageStateLayout.displayLoading()
        dataBinding.root.findViewById<View>(R.id.headerBack).setOnClickListener { activity?.finish() }
        dataBinding.root.findViewById<TextView>(R.id.headerTitle).text = title
        initRecyclerView()
        HomeItemsAdapter.registDownloadProgressUpdate(this, dataBinding.recyclerView)
    }

    private fun initRecyclerView() {
        pageState = PageStateObservable(
            dataBinding.pageStateLayout,
            PageState.LOADING
        )
        creator = FastListCreator.createCommonAdapter(requireContext()).addAdapter(GameListAdapter(parentFragmentManager, data)).setOnLoadListener(this)
        creator!!.bind(dataBinding.recyclerView, dataBinding.refreshLayout)
        // Triggers the first page load immediately with the adapter's own pager; creator was
        // assigned just above, so the non-null assertions hold here.
        onLoad(creator!!.refreshLoadMoreAdapter, creator!!.refreshLoadMoreAdapter.pager)
    }

    override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
        // The request is sent only once a token is delivered, and the requested page is one higher
        // than pager.value, so a pager value of 0 asks for page 1.
        ApiTool.requestToken { token ->
            doNetwork(
                GameService.get()
                    .getListForClass(idd, (pager.value as Int) + 1, token)
            )
                .subscribe(object :
                    RefreshWithLoadMoreAdapter.Subscriber<RankModel>(
                        adapters,
                        pageState
                    ) {
                    // Null and empty data both count as an empty response for the subscriber base
                    // class.
                    override fun testRespEmpty(resp: RankModel): Boolean {
                        return resp.data.isNullOrEmpty()
                    }

                    override fun doOnSuccess(
                        resp: RankModel,
                        pager: Pager
                    ) {
                        if (!resp.data.isNullOrEmpty()) {
                            // A pager value of 0 marks a fresh first load, so old items are
                            // dropped before the new page is appended; later pages only append.
                            if (pager.value == 0) {
                                data.clear()
                            }
                            data.addAll(resp.data!!)
                        } else if (pager.value == pager.defaultValue) {
                            data.addAll(listOf())
                        }
                        super.doOnSuccess(resp, pager)
                    }
                })
        }
    }
}
