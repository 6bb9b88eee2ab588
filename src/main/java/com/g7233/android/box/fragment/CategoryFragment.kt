/*
 * Shows a list of class items fetched from the server in one request. classList is an
 * ObservableField shared with ClassItemAdapter, so setting it from a response updates the list.
 * The page shows a loading state until the first result arrives. Pull-to-refresh and load-more are
 * both disabled, so the list normally comes only from the request made at setup. An error switches
 * to the no-data view only when nothing has been loaded yet.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import com.g7233.android.box.R
import com.g7233.android.box.adapter.ClassItemAdapter
import com.g7233.android.box.databinding.FragmentCategoryBinding
import com.g7233.android.box.model.ClassItem
import com.g7233.android.box.model.ClassModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import io.github.keep2iron.android.adapter.FastCommonListAdapter
import io.github.keep2iron.android.adapter.FastListCreator
import io.github.keep2iron.android.load.Pager
import io.github.keep2iron.android.load.RefreshLoadListener
import io.github.keep2iron.android.load.RefreshWithLoadMoreAdapter
import io.github.keep2iron.android.pomelo.AndroidSubscriber

class CategoryFragment : AbstractFragment<FragmentCategoryBinding>(), RefreshLoadListener {

    override val resId = R.layout.fragment_category

    /**
     * Written only by requestHomeModel's success path and read by ClassItemAdapter.
     */
    val classList = ObservableField<List<ClassItem>>()

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        dataBinding.pageStateLayout.displayLoading()
        initRecyclerView()
        // Passing null means the initial load has no refresh indicator to complete.
        requestHomeModel(adapter = null)
    }

    private var creator: FastCommonListAdapter? = null
    private fun initRecyclerView() {
        creator = FastListCreator.createCommonAdapter(requireContext())
        creator!!
            .addAdapter(ClassItemAdapter(classList))
            .setOnLoadListener(this)
            .bind(dataBinding.recyclerView, dataBinding.refreshLayout)
        dataBinding.refreshLayout.run {
            // With both gestures disabled, onLoad is not triggered by the user pulling the list.
            setEnableLoadMore(false)
            setEnableRefresh(false)
        }
    }

    override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
        // The pager is ignored; every load fetches the full list again.
        requestHomeModel(adapters)
    }

    private fun requestHomeModel(adapter: RefreshWithLoadMoreAdapter?) {
        ApiTool.requestToken {
            GameService.get().getClass(token = it).doNetwork()
                .subscribe(object : AndroidSubscriber<ClassModel>() {
                    override fun onSuccess(resp: ClassModel) {
                        super.onSuccess(resp)
                        // Ends the refresh indicator only when the request came through onLoad; it
                        // is null for the initial load.
                        adapter?.refreshComplete()
                        classList.set(resp.data)
                        dataBinding.pageStateLayout.displayOriginView()
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        adapter?.refreshComplete()
                        // Data already shown stays visible on a failed reload; the no-data view
                        // appears only when the list is null or empty.
                        if (classList.get().isNullOrEmpty()) {
                            dataBinding.pageStateLayout.displayNoData()
                        }
                    }
                })
        }
    }

}
