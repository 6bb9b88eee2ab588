/*
 * Shows up to four game sections, each a header over a game list, for the category type given in
 * the launching intent. initVariables shows the loading state and calls loadData, which gets a
 * token and then requests the nav data. The first successful load builds the adapter chain in
 * initRecyclerView, and every successful load sets new lists into the observable fields that the
 * list adapters were built with. Pull-to-refresh comes back through onLoad into the same loadData,
 * and tapping a header opens NavMoreFragment.
 */
package com.g7233.android.box.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.adapter.HomeItemsAdapter
import com.g7233.android.box.adapter.HomeItemsHeaderAdapter
import com.g7233.android.box.databinding.FragmentNavListBinding
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.model.NavItem
import com.g7233.android.box.model.NavModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.app
import io.github.keep2iron.android.adapter.FastCommonListAdapter
import io.github.keep2iron.android.adapter.FastListCreator
import io.github.keep2iron.android.load.Pager
import io.github.keep2iron.android.load.RefreshLoadListener
import io.github.keep2iron.android.load.RefreshWithLoadMoreAdapter
import io.github.keep2iron.android.pomelo.AndroidSubscriber

class NavListFragment : AbstractFragment<FragmentNavListBinding>(), RefreshLoadListener {
  var navModel: NavModel? = null
  private var creator: FastCommonListAdapter? = null
  /**
   * The list adapters are built once, on these four fields, so later loads only set new values
   * here and never rebuild the adapters.
   */
  var data1 = ObservableField<List<GameItem>>()
  var data2 = ObservableField<List<GameItem>>()
  var data3 = ObservableField<List<GameItem>>()
  var data4 = ObservableField<List<GameItem>>()

  /**
   * This value is kept when the intent carries no EXTRA_TYPE.
   */
  private var type = "1"

  override val resId: Int = R.layout.fragment_nav_list

  override fun initVariables(container: View, savedInstanceState: Bundle?) {
    dataBinding.pageStateLayout.displayLoading()
    val title = activity?.intent?.getStringExtra(Intent.EXTRA_TITLE)
    type = activity?.intent?.getStringExtra("EXTRA_TYPE") ?: type
    setHeaderBarTitle(title, true)
    // A null adapter is passed because this first load has no refresh to complete.
    loadData(null)
    HomeItemsAdapter.registDownloadProgressUpdate(this, dataBinding.recyclerView)
  }

  fun initRecyclerView(model: NavModel) {
    creator = FastListCreator.createCommonAdapter(requireContext())
    creator!!
      .addAdapter(HomeItemsHeaderAdapter(model.data1.title) { openMore("1", model.data1) })
      .addAdapter(HomeItemsAdapter(parentFragmentManager, data1))
      .addAdapter(HomeItemsHeaderAdapter(model.data2.title) { openMore("2", model.data2) })
      .addAdapter(HomeItemsAdapter(parentFragmentManager, data2))
      .addAdapter(HomeItemsHeaderAdapter(model.data3.title) { openMore("3", model.data3) })
      .addAdapter(HomeItemsAdapter(parentFragmentManager, data3))
    // data4 may be null. If it is missing from the first response, the fourth section is never
    // added, even when a later refresh includes it, because this method runs only once.
    model.data4?.let {
      creator!!
        .addAdapter(HomeItemsHeaderAdapter(it.title) {
          openMore("4", it)
        })
        .addAdapter(HomeItemsAdapter(parentFragmentManager, data4))
    }
    creator!!
      .setOnLoadListener(this)
      .bind(dataBinding.recyclerView, dataBinding.refreshLayout)
  }

  override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
    loadData(adapters)
  }

  private fun openMore(ac: String, nav: NavItem) {
    CommonActivity.getIntent(app, NavMoreFragment::class.java).apply {
      putExtra("EXTRA_ACTION", ac)
      putExtra("EXTRA_TYPE", this@NavListFragment.type)
      putExtra(Intent.EXTRA_TITLE, nav.title)
      // The rank flag is true only when isranking equals 1.
      putExtra("EXTRA_RANK", nav.isranking == 1)
    }.run {
      startActivity(this)
    }
  }

  private fun loadData(adapters: RefreshWithLoadMoreAdapter?) {
    ApiTool.requestToken {
      GameService.get()
        .getNav(type, it)
        .doNetwork()
        .subscribe(object : AndroidSubscriber<NavModel>() {
          override fun onSuccess(resp: NavModel) {
            super.onSuccess(resp)
            adapters?.refreshComplete()
            dataBinding.pageStateLayout.displayOriginView()
            // A null navModel marks the first success, so the sections are added once and a
            // refresh does not add them again.
            if (navModel == null) {
              initRecyclerView(resp)
            }
            navModel = resp
            data1.set(resp.data1.data)
            data2.set(resp.data2.data)
            data3.set(resp.data3.data)
            // A response without data4 leaves the previous fourth list in place.
            resp.data4?.data?.let {
              data4.set(it)
            }
          }

          override fun onError(throwable: Throwable) {
            super.onError(throwable)
            adapters?.refreshComplete()
            // Once data has loaded, a failed refresh keeps the old content instead of switching to
            // the no-data view.
            if (navModel == null) {
              dataBinding.pageStateLayout.displayNoData()
            }
          }
        })
    }
  }
}
