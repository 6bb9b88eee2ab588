/*
 * Lists coin shop items in a two-column grid and opens a detail screen for the tapped item. The
 * adapter reads the shared dataList field, which loadData fills once after fetching a token, while
 * the page layout shows loading until the first response. Tapping an item starts CommonActivity
 * hosting CoinShopDetailFragment with the item's id under EXTRA_ID, the key that fragment reads.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.GridLayoutManager
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.databinding.FragmentCoinShopBinding
import com.g7233.android.box.model.CoinShopItem
import com.g7233.android.box.model.CoinShopModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.getApp
import io.github.keep2iron.android.pomelo.AndroidSubscriber

class CoinShopFragment : AbstractFragment<FragmentCoinShopBinding>() {
    override val resId: Int = R.layout.fragment_coin_shop

    internal var dataList: ObservableField<List<CoinShopItem>?> = ObservableField()

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        setHeaderBarTitle("金币商城", true)
        dataBinding.recyclerView.layoutManager = GridLayoutManager(container.context, 2)
        dataBinding.recyclerView.adapter = CoinShopItemsAdapter(dataList) { binding ->
            openDetail(binding.item)
        }
        dataBinding.pageStateLayout.displayLoading()
        loadData()
    }

    private fun openDetail(item: CoinShopItem?) {
        // A null item or a null id opens nothing.
        val id: String = item?.id ?: return
        val intent = CommonActivity.getIntent(
            getApp(this),
            CoinShopDetailFragment::class.java
        )
        intent.putExtra("EXTRA_ID", id)
        startActivity(intent)
    }

    private fun loadData() {
        ApiTool.requestToken { token ->
            doNetwork(GameService.get().getCoinShopList(token))
                .subscribe(object : AndroidSubscriber<CoinShopModel>() {
                    override fun onSuccess(resp: CoinShopModel) {
                        super.onSuccess(resp)
                        // The loading state is cleared on any successful response, even one whose
                        // data is null, in which case the list is left unchanged.
                        dataBinding.pageStateLayout.displayOriginView()
                        val data = resp.data
                        if (data != null) {
                            dataList.set(data)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        // A failed request shows the no-data state only when nothing was loaded
                        // before, so an existing list stays visible.
                        if (dataList.get().isNullOrEmpty()) {
                            dataBinding.pageStateLayout.displayNoData()
                        }
                    }
                })
        }
    }
}
