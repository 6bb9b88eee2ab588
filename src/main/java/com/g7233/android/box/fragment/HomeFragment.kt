/*
 * Builds the home screen as one scrolling list of game sections and fills it from a single home
 * request. Setup shows a loading state and fires the request. The first successful response builds
 * the chain of section adapters, and every success refills the observable lists those adapters
 * were given. Pull-to-refresh comes back through onLoad and reruns the same request. homeModel
 * doubles as the "loaded once" flag, so it decides both when the list is built and whether an
 * error shows the no-data page.
 */
package com.g7233.android.box.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.adapter.HomeAdAdapter
import com.g7233.android.box.adapter.HomeBannerLoopAdapter
import com.g7233.android.box.adapter.HomeItemsAdapter
import com.g7233.android.box.adapter.HomeItemsHeaderAdapter
import com.g7233.android.box.adapter.HomeNavAdapter
import com.g7233.android.box.adapter.HomeRankAdapter
import com.g7233.android.box.adapter.HomeRankHeaderAdapter
import com.g7233.android.box.adapter.HomeRankMoreAdapter
import com.g7233.android.box.databinding.FragmentHomeBinding
import com.g7233.android.box.model.ForumItem
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.model.HomeItem
import com.g7233.android.box.model.HomeModel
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

class HomeFragment : AbstractFragment<FragmentHomeBinding>(), RefreshLoadListener {

  override val resId: Int = R.layout.fragment_home

  val bannerList = ObservableArrayList<HomeItem>()
  val navList = ObservableField<List<HomeItem>>()
  val newsList = ObservableField<List<GameItem>>()
  val offlineList = ObservableField<List<GameItem>>()
  val phoneList = ObservableField<List<GameItem>>()
  val rankList = ObservableField<List<GameItem>>()
  val forumList = ObservableArrayList<ForumItem>()

  var homeModel: HomeModel? = null

  private var creator: FastCommonListAdapter? = null

  private lateinit var homeAdAdapter: HomeAdAdapter
  private var bannerAdapter: HomeBannerLoopAdapter? = null

  /**
   * Remembers the last chosen rank tab so the "more" page and each refresh show the same ranking;
   * starts at "zong", the list shown on the first load.
   */
  private var rankType: String = "zong"

  override fun initVariables(container: View, savedInstanceState: Bundle?) {
    // Must exist before any response, since initRecyclerView adds it to the list and onSuccess
    // writes ads into its model.
    homeAdAdapter = HomeAdAdapter(this)
    dataBinding.pageStateLayout.displayLoading()
    // Null because no refresh is in progress on the first load, so there is nothing to complete.
    requestHomeModel(null)
    HomeItemsAdapter.registDownloadProgressUpdate(this, dataBinding.recyclerView)
  }

  /**
   * The order of addAdapter calls is the top-to-bottom order of sections on screen. This is called
   * only from the first successful response, while homeModel is still null.
   */
  fun initRecyclerView() {
    creator = FastListCreator.createCommonAdapter(requireContext())
    bannerAdapter = HomeBannerLoopAdapter(this, bannerList)
    creator!!
      .addAdapter(bannerAdapter!!)
      .addAdapter(HomeNavAdapter(navList))
      .addAdapter(HomeItemsHeaderAdapter("最新上线") {
        openMorePage("new", "最新上线")
      })
      .addAdapter(HomeItemsAdapter(parentFragmentManager, newsList))
      .addAdapter(homeAdAdapter)
      .addAdapter(HomeItemsHeaderAdapter("手机网游") {
        openMorePage("shouji", "手机网游")
      })
      .addAdapter(HomeItemsAdapter(parentFragmentManager, phoneList))
      .addAdapter(HomeItemsHeaderAdapter("单机游戏") {
        openMorePage("danji", "单机游戏")
      })
      .addAdapter(HomeItemsAdapter(parentFragmentManager, offlineList))
      .addAdapter(HomeRankHeaderAdapter {
        when (it) {
          R.id.gameZRank -> {
            rankType = "zong"
            rankList.set(homeModel?.zrankdata)
          }
          R.id.gameWRank -> {
            rankType = "wangyou"
            rankList.set(homeModel?.wrankdata)
          }
          R.id.gameDRank -> {
            rankType = "danji"
            rankList.set(homeModel?.drankdata)
          }
          else -> {
          }
        }
      })
      .addAdapter(HomeRankAdapter(parentFragmentManager, rankList))
      .addAdapter(HomeRankMoreAdapter {
        // Opens the rank more page on whichever tab was last chosen, zong if none was.
        startActivity(
          CommonActivity.getIntent(
            app, RankMoreFragment::class.java
          ).apply {
            putExtra("EXTRA_TYPE", rankType)
          })
      })
      .setOnLoadListener(this).bind(dataBinding.recyclerView, dataBinding.refreshLayout)
  }

  private fun openMorePage(action: String, title: String) {
    // Hands NavMoreFragment, hosted by CommonActivity, the section key under EXTRA_ACTION and the
    // title under Intent.EXTRA_TITLE.
    val intent = CommonActivity.getIntent(app, NavMoreFragment::class.java)
    intent.putExtra("EXTRA_ACTION", action)
    intent.putExtra(Intent.EXTRA_TITLE, title)
    startActivity(intent)
  }

  override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
    // Each refresh reloads the whole home model; the adapters are passed on so the response can
    // end the refresh indicator.
    requestHomeModel(adapters)
  }

  private fun requestHomeModel(adapters: RefreshWithLoadMoreAdapter?) {
    // The home call is made only inside the token callback, using the token it supplies.
    ApiTool.requestToken {
      doNetwork(GameService.get().getHome(token = it))
        .subscribe(object : AndroidSubscriber<HomeModel>() {
          override fun onSuccess(resp: HomeModel) {
            super.onSuccess(resp)
            adapters?.refreshComplete()
            dataBinding.pageStateLayout.displayOriginView()
            // A null homeModel means this is the first success, so the list is built now, before
            // the fields below are filled.
            if (homeModel == null) {
              initRecyclerView()
            }

            // When ads is null, the previous ads stay in place.
            resp.ads?.also { ads ->
              homeAdAdapter.model.clear()
              homeAdAdapter.model.addAll(ads)
            }

            // Stored before the lists are refilled so later tab clicks read this response's rank
            // data.
            homeModel = resp

            bannerList.clear()
            bannerList.addAll(resp.banner)
            navList.set(resp.nav)
            newsList.set(resp.newsdata)
            offlineList.set(resp.sjdata)
            phoneList.set(resp.wydata)
            // Every refresh shows the rank list of the chosen tab (rankType).
            rankList.set(when (rankType) {
              "wangyou" -> resp.wrankdata
              "danji" -> resp.drankdata
              else -> resp.zrankdata
            })
            // Cleared even when forumdata is null, so a refresh without forum data empties the
            // list, unlike ads.
            forumList.clear()
            resp.forumdata?.also {
              forumList.addAll(it)
            }
          }

          override fun onError(throwable: Throwable) {
            super.onError(throwable)
            adapters?.refreshComplete()
            // After an earlier success the old content stays on screen; only a failed first load
            // switches to the no-data state.
            if (homeModel == null) {
              dataBinding.pageStateLayout.displayNoData()
            }
          }
        })
    }
  }
}
