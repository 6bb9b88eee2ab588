/*
 * Shows one coin shop item, identified by the launching intent's EXTRA_ID extra, and lets the user
 * exchange it. Setup loads the item and wires the submit button, and both the detail request and
 * the exchange request fetch a token first. A successful detail response fills the binding, the
 * button text and the cover image, and a successful exchange shows the server's message as a toast
 * when it is not blank.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.databinding.FragmentCoinShopDetailBinding
import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.model.CoinShopDetail
import com.g7233.android.box.model.CoinShopItem
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.UserProfile
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.ToastUtil
import io.github.keep2iron.android.pomelo.AndroidSubscriber

class CoinShopDetailFragment : AbstractFragment<FragmentCoinShopDetailBinding>() {
    override val resId: Int = R.layout.fragment_coin_shop_detail

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        setHeaderBarTitle("商品详情", true)
        // Without an id the method returns here, so nothing is loaded and the submit button gets
        // no listener.
        val id = activity?.intent?.getStringExtra("EXTRA_ID") ?: return
        loadData(id)
        dataBinding.buttonSubmit.setOnClickListener {
            // The stored mobile number is read at each click, and an empty string is sent when no
            // profile is stored.
            submit(id, UserProfile.load()?.mobile ?: "")
        }
    }

    private fun updateUI(item: CoinShopItem) {
        dataBinding.item = item
        // Only the label depends on ismm: 1 picks the first text, any other value the second, and
        // the click listener set in initVariables stays in place either way.
        dataBinding.buttonSubmit.text = if(item.ismm == 1) {
            "立即兑换"
        } else {
            "金币不足"
        }
        GlideApp.with(dataBinding.cover)
            .load(item.logo)
            .placeholder(R.drawable.shape_placeholder)
            .into(dataBinding.cover)
    }

    private fun loadData(id:String) {
        ApiTool.requestToken { token ->
            doNetwork(GameService.get().getCoinShopDetail(token, id))
                .subscribe(object : AndroidSubscriber<CoinShopDetail>() {
                    override fun onSuccess(resp: CoinShopDetail) {
                        super.onSuccess(resp)
                        val data = resp.data
                        // A response without data leaves the screen as it was.
                        data?.let {
                            updateUI(it)
                        }
                    }
                })
        }
    }

    private fun submit(id: String, phone: String) {
        ApiTool.requestToken { token ->
            doNetwork(GameService.get().exchangeCoinShop(token, id, phone))
                .subscribe(object : AndroidSubscriber<BaseModel>() {
                    override fun onSuccess(resp: BaseModel) {
                        super.onSuccess(resp)
                        val msg = resp.msg
                        if (!msg.isNullOrBlank()) {
                            ToastUtil.S(msg)
                        }
                    }
                })
        }
    }
}
