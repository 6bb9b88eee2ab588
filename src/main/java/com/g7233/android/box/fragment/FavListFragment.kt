/*
 * Shows the user's favourited games in a paged list with pull-to-refresh and load-more, and lets
 * the user delete the checked entries. initVariables sets up the header and shows the loading
 * state, then calls initRecyclerView. That method builds the adapter chain and starts the first
 * onLoad. Each onLoad gets a token, fetches one page and writes the results into the shared
 * observable data list that FavListAdapter displays. A confirmed delete sends the checked favids,
 * then resets the pager and reloads, so it depends on creator having been set by initRecyclerView.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import com.g7233.android.box.R
import com.g7233.android.box.adapter.HomeItemsAdapter
import com.g7233.android.box.databinding.FragmentFavListBinding
import com.g7233.android.box.dialog.CommonAlertDialog
import com.g7233.android.box.model.FavModel
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.ToastUtil
import io.github.keep2iron.android.adapter.FastCommonListAdapter
import io.github.keep2iron.android.adapter.FastListCreator
import io.github.keep2iron.android.databinding.PageStateObservable
import io.github.keep2iron.android.load.Pager
import io.github.keep2iron.android.load.RefreshLoadListener
import io.github.keep2iron.android.load.RefreshWithLoadMoreAdapter
import io.github.keep2iron.android.pomelo.AndroidSubscriber
import io.github.keep2iron.android.widget.PageState

class FavListFragment : AbstractFragment<FragmentFavListBinding>(), RefreshLoadListener {

    override val resId: Int = R.layout.fragment_fav_list

    /**
     * The same list instance is handed to FavListAdapter, so clearing or adding items here is what
     * changes the displayed rows.
     */
    var data = ObservableArrayList<GameItem>()

    /**
     * This is null until initRecyclerView runs. askDelete returns early while it is unset.
     */
    private var favAdapter: FavListAdapter? = null

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        container.findViewById<View>(R.id.headerBack).setOnClickListener {
            activity?.finish()
        }
        container.findViewById<TextView>(R.id.headerTitle).text = "我的收藏"

        dataBinding.pageStateLayout.displayLoading()
        initRecyclerView()

        HomeItemsAdapter.registDownloadProgressUpdate(this, dataBinding.recyclerView)
        dataBinding.delete.setOnClickListener {
            askDelete()
        }
    }

    private fun askDelete() {
        val adapter = favAdapter ?: return
        // The checked items are captured before the dialog opens, so the confirm step deletes only
        // what was selected at that moment. If nothing is checked, no dialog appears.
        val items = adapter.list.filter { it.isChecked }.toTypedArray()
        if (items.isEmpty()) return

        CommonAlertDialog
            .show(parentFragmentManager, message = "确认删除选中的收藏吗？")
            .setConfirmListener {
                // The ids are joined with commas, so favids "5" and "9" become "5,9". A null favid
                // adds an empty segment, as in "5,,9".
                val favids = items.joinToString(",") { it.favid ?: "" }
                ApiTool.requestToken { token ->
                    doNetwork(
                        GameService.get()
                            .myFav(ac = "delfav", favId = favids, token = token)
                    ).subscribe(object : AndroidSubscriber<FavModel>() {
                        override fun onSuccess(resp: FavModel) {
                            if (resp.isSuccess) {
                                dataBinding.pageStateLayout.displayLoading()
                                // The pager is reset before calling onLoad so the requested page
                                // is computed from the reset value, rebuilding the list from the
                                // start after a successful delete.
                                creator.refreshLoadMoreAdapter.pager.reset()
                                onLoad(creator.refreshLoadMoreAdapter, creator.refreshLoadMoreAdapter.pager)
                            } else {
                                ToastUtil.S("删除收藏失败")
                            }
                        }
                    })
                }
            }
    }

    lateinit var pageState: PageStateObservable
    lateinit var creator: FastCommonListAdapter

    private fun initRecyclerView() {
        // This must be assigned before any onLoad call, because every load's subscriber receives
        // it.
        pageState = PageStateObservable(dataBinding.pageStateLayout, PageState.LOADING)

        creator = FastListCreator.createCommonAdapter(requireContext())
        val favAdapter = FavListAdapter(parentFragmentManager, data)
        favAdapter.let {
            this.favAdapter = it
            creator.addAdapter(it).setOnLoadListener(this)
                .bind(dataBinding.recyclerView, dataBinding.refreshLayout)
        }

        this.onLoad(creator.refreshLoadMoreAdapter, creator.refreshLoadMoreAdapter.pager)
    }

    override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
        // The pager value is zero-based and the request page is one-based: a pager value of 0
        // requests page 1, and 2 requests page 3. The value must be an Int or the cast throws.
        val pid = 1
        ApiTool.requestToken { token ->
            val page = (pager.value as Int) + pid
            doNetwork(
                GameService.get()
                    .myFav(page = page, token = token)
            )
                .subscribe(object : RefreshWithLoadMoreAdapter.Subscriber<FavModel>(adapters, pageState) {
                    // A response whose data is null or empty counts as empty for the base
                    // subscriber.
                    override fun testRespEmpty(resp: FavModel): Boolean {
                        val data = resp.data
                        return data == null || data.isEmpty()
                    }

                    override fun doOnSuccess(resp: FavModel, pager: Pager) {
                        val favs = resp.data
                        if (favs == null || favs.isEmpty()) {
                            // An empty response on the first page clears the list; the
                            // base class decides how to show the empty state from testRespEmpty.
                            if (pager.value == pager.defaultValue) {
                                data.clear()
                            }
                        } else {
                            // Only a non-empty result at pager value 0 replaces the list. Later
                            // pages are appended.
                            if (pager.value == 0) {
                                data.clear()
                            }
                            data.addAll(favs)
                        }
                        // The base handling runs only after data has been updated, on both the
                        // empty and the non-empty branch.
                        super.doOnSuccess(resp, pager)
                    }
                })
        }
    }
}
