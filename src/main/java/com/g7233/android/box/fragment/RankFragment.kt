/*
 * Shows a paged game ranking list whose category is picked with radio buttons. initVariables
 * builds the list in initRecyclerView, which binds a GameListAdapter over rankList to the recycler
 * and refresh layouts, registers this fragment as the load listener and starts the first load.
 * Each onLoad gets a token, requests one rank page for the current action and fills rankList in
 * doOnSuccess before handing the response to the base Subscriber along with pageState. Checking a
 * radio changes action, resets paging and reloads, and responses for an earlier category are
 * dropped.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import com.g7233.android.box.R
import com.g7233.android.box.adapter.DataLoadMoreAdapter
import com.g7233.android.box.adapter.GameListAdapter
import com.g7233.android.box.adapter.HomeItemsAdapter
import com.g7233.android.box.databinding.FragmentRankBinding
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

class RankFragment : AbstractFragment<FragmentRankBinding>(), RefreshLoadListener {


  override val resId: Int
    get() = R.layout.fragment_rank

  /**
   * Passed to every Subscriber, so it must be set in initRecyclerView before the first onLoad.
   */
  lateinit var pageState: PageStateObservable
  private lateinit var creator: FastCommonListAdapter
  /**
   * Backs the GameListAdapter, so whatever is added or cleared here is what the list shows.
   */
  var rankList = ObservableArrayList<GameItem>()
  /**
   * Category key sent to getRank: "danji", "wangyou" or "zong".
   */
  private var action = "danji"



  override fun initVariables(container: View, savedInstanceState: Bundle?) {
    initRecyclerView()

    dataBinding.gameRankRadios.setOnCheckedChangeListener { group, checkedId ->
      action = when (checkedId) {
        R.id.gameDRank -> "danji"
        R.id.gameWRank -> "wangyou"
        R.id.gameZRank -> "zong"
        else -> action
      }

      // Resetting the pager and turning load more off before reloading makes the next request
      // start the new category's paging instead of continuing the old one.
      creator.refreshLoadMoreAdapter.pager.reset()
      creator.refreshLoadMoreAdapter.loadMoreAdapter.enableLoadMore = false
      onLoad(creator.refreshLoadMoreAdapter, creator.refreshLoadMoreAdapter.pager)
    }

    HomeItemsAdapter.registDownloadProgressUpdate(this, dataBinding.recyclerView)
  }

  private fun initRecyclerView() {
    pageState = PageStateObservable(dataBinding.pageStateLayout, PageState.LOADING)

    creator = FastListCreator.createCommonAdapter(requireContext())
    creator.addAdapter(GameListAdapter(parentFragmentManager, rankList, true))
      .hasConsistItemType()
      .loadMoreClass(DataLoadMoreAdapter::class.java)
      .setOnLoadListener(this)
      .useWrapperLayoutManager()
      .bind(dataBinding.recyclerView, dataBinding.refreshLayout)

    // The first load runs right after binding, because onLoad reads creator's adapter and pager.
    onLoad(creator.refreshLoadMoreAdapter, creator.refreshLoadMoreAdapter.pager)
  }


  override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
    // On the first page the old rows are cleared and the loading view shown, so one category's
    // rows do not stay under the next one's.
    if (pager.value == pager.defaultValue) {
      rankList.clear()
      dataBinding.pageStateLayout.displayLoading()
    }
    // Captures the category at request time, so doOnSuccess can tell whether the user switched
    // while the request was in flight.
    val requestAction = action
    ApiTool.requestToken() {
      // the server counts pages from 1
      val observable = GameService.get().getRank(requestAction, it, (pager.value as Int) + 1).doNetwork()
      observable.subscribe(object : RefreshWithLoadMoreAdapter.Subscriber<RankModel>(adapters, pageState) {
        override fun testRespEmpty(resp: RankModel): Boolean {
          return resp.data.isNullOrEmpty()
        }

        override fun doOnSuccess(resp: RankModel, pager: Pager) {
          // A stale response returns before super.doOnSuccess, so it changes neither rankList nor
          // the pager or page state handled by the newer request.
          if (requestAction != action) {
            return
          }
          if (!resp.data.isNullOrEmpty()) {
            // At pager value 0 the response replaces the rows; later pages append, e.g. value 1
            // requests page 2 and adds it after page 1.
            if (pager.value == 0) {
              rankList.clear()
            }
            rankList.addAll(resp.data!!)
          } else {
            // An empty first page adds nothing; emptiness reaches the Subscriber through
            // testRespEmpty.
            if (pager.value == pager.defaultValue) {
              rankList.addAll(emptyList())
            }
          }
          super.doOnSuccess(resp, pager)
        }
      })
    }
  }

}
