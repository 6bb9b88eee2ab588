/*
 * Shows one full game ranking list whose category comes from the host activity's "EXTRA_TYPE"
 * intent extra. initVariables reads that type, shows the loading view, sets the header title and
 * back button, then builds the list and starts the first load. Each onLoad gets a token, requests
 * one rank page for rankType and adds the rows to data in doOnSuccess before calling the base
 * Subscriber with pageState. rankType is set only once during setup, so unlike a switchable list
 * there is no check for responses from another category.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import com.g7233.android.box.R
import com.g7233.android.box.adapter.DataLoadMoreAdapter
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

class RankMoreFragment : AbstractFragment<FragmentCategoryListBinding>(), RefreshLoadListener {

  override val resId: Int
    get() = R.layout.fragment_category_list

  lateinit var pageState: PageStateObservable
  /**
   * Assigned in initRecyclerView and read with !! after that, so it must not be used before
   * initVariables runs.
   */
  private var creator: FastCommonListAdapter? = null
  var data = ObservableArrayList<GameItem>()
  private var rankType = "zong"

  override fun initVariables(container: View, savedInstanceState: Bundle?) {
    // Keeps "zong" when there is no activity, intent or extra.
    rankType = activity?.intent?.getStringExtra("EXTRA_TYPE") ?: rankType
    dataBinding.pageStateLayout.displayLoading()

    // Every type other than "zong" and "danji" gets the third title, including unknown values.
    dataBinding.root.findViewById<TextView>(R.id.headerTitle).text = when (rankType) {
      "zong" -> {
        "总排行榜"
      }
      "danji" -> {
        "单机排行"
      }
      else -> {
        "手机网游"
      }
    }

    dataBinding.root.findViewById<View>(R.id.headerBack).setOnClickListener {
      // The back button closes the whole host activity, not just this fragment.
      activity?.finish()
    }

    initRecyclerView()

    HomeItemsAdapter.registDownloadProgressUpdate(this, dataBinding.recyclerView)
  }

  private fun initRecyclerView() {
    // Must exist before the onLoad call below, since each Subscriber takes pageState.
    pageState = PageStateObservable(dataBinding.pageStateLayout, PageState.LOADING)

    creator = FastListCreator.createCommonAdapter(requireContext())
    creator!!.addAdapter(GameListAdapter(parentFragmentManager, data, true))
      .hasConsistItemType()
      .loadMoreClass(DataLoadMoreAdapter::class.java)
      .setOnLoadListener(this)
      .useWrapperLayoutManager()
      .bind(dataBinding.recyclerView, dataBinding.refreshLayout)

    onLoad(creator!!.refreshLoadMoreAdapter, creator!!.refreshLoadMoreAdapter.pager)
  }


  override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
    // Nothing is cleared before the request; the rows are replaced only in doOnSuccess when a page
    // 0 result arrives.
    ApiTool.requestToken() {
      // the server counts pages from 1
      val observable = GameService.get().getRank(rankType, it, (pager.value as Int) + 1).doNetwork()
      observable.subscribe(object : RefreshWithLoadMoreAdapter.Subscriber<RankModel>(adapters, pageState) {
        override fun testRespEmpty(resp: RankModel): Boolean {
          return resp.data.isNullOrEmpty()
        }

        override fun doOnSuccess(resp: RankModel, pager: Pager) {
          if (!resp.data.isNullOrEmpty()) {
            // Page 0 replaces the rows and later pages append, e.g. pager value 2 requests page 3
            // and adds it at the end.
            if (pager.value == 0) {
              data.clear()
            }
            data.addAll(resp.data!!)
          } else {
            // An empty first page leaves data unchanged; testRespEmpty tells the Subscriber the
            // response was empty.
            if (pager.value == pager.defaultValue) {
              data.addAll(emptyList())
            }
          }
          super.doOnSuccess(resp, pager)
        }
      })
    }
  }

}
