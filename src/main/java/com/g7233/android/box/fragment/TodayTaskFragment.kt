/*
 * Shows the daily task screen: it starts in a loading state, wires four buttons, and fetches the
 * task data with a token, then shows either the content or an error state depending on the reply.
 * Three buttons leave the screen, by broadcasting a tab change or by opening a game detail page,
 * and then finish the host activity. The fourth button loads a rewarded video ad after a login
 * check. A verified reward reports the "ads" task, which on success bumps a counter on the bound
 * item and rebinds the view.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.g7233.android.box.R
import com.g7233.android.box.activity.GameDetailActivity
import com.g7233.android.box.databinding.FragmentTodayTaskBinding
import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.model.DataModel
import com.g7233.android.box.model.TodayTaskItem
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.UserProfile
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.checkLoginAndRoute
import com.g7233.android.box.utility.app

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.github.keep2iron.android.pomelo.AndroidSubscriber

class TodayTaskFragment : AbstractFragment<FragmentTodayTaskBinding>() {

    override val resId: Int = R.layout.fragment_today_task

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        setHeaderBarTitle("每日任务", true)
        dataBinding.pageStateLayout.displayLoading()
        dataBinding.button1.setOnClickListener {
            // The local broadcast carries tab index 0; the button3 handler sends the same action
            // with index 3, so only the extra differs between the two.
            LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("com.g7233.android.CHANGE_TAB").apply {
                putExtra("EXTRA_INDEX", 0)
            })
            activity?.finish()
        }
        dataBinding.button2.setOnClickListener {
            GameDetailActivity.open("7233", "15")
            activity?.finish()
        }
        dataBinding.button3.setOnClickListener {
           LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("com.g7233.android.CHANGE_TAB").apply {
               putExtra("EXTRA_INDEX", 3)
           })
            activity?.finish()
        }
        dataBinding.button4.setOnClickListener {
            loadVideoAD()
        }
        getTodayTask()
    }

    private fun getTodayTask() {
        // The token arrives in a callback, so the task request can only be built inside it.
        ApiTool.requestToken { token ->
            GameService.get().todayTask(token).doNetwork()
                .subscribe(object : AndroidSubscriber<DataModel<TodayTaskItem>>() {
                    override fun onSuccess(resp: DataModel<TodayTaskItem>) {
                        // A success flag without data still counts as a failure, so the layout
                        // never shows content bound to a null item.
                        if (resp.isSuccess && resp.data != null) {
                            dataBinding.pageStateLayout.displayOriginView()
                            dataBinding.item = resp.data
                        } else {
                            dataBinding.pageStateLayout.displayLoadError()
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        // The base handling runs first, then the page switches to its error state.
                        super.onError(throwable)
                        dataBinding.pageStateLayout.displayLoadError()
                    }
                })
        }
    }

    private fun loadVideoAD() {
        // When checkLoginAndRoute returns false, the method stops before any ad object or loading
        // dialog is created.
        if (!checkLoginAndRoute()) return
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // This dialog is dismissed only in onError and in the cached callback that takes an ad, so
        // it stays up through onRewardVideoAdLoad.
        val progress = LoadingDialogFragment.show(parentFragmentManager)

        val adSlot = AdSlot.Builder()
            .setCodeId("947313024") //广告位id
            .setUserID(UserProfile.load()?.userid ?: "001") //用户id
            .setOrientation(1) //竖屏
            .setAdLoadType(TTAdLoadType.LOAD) //标注此次请求为实时加载
            .build()

        //请求广告
        mTTAdNative.loadRewardVideoAd(
            adSlot, object : TTAdNative.RewardVideoAdListener {
                // The SDK message is shown when present, otherwise a fixed fallback, and the
                // dialog is closed so the screen is usable again.
                override fun onError(code: Int, message: String?) {
                    ToastUtil.S(message ?: "广告加载失败")
                    progress.dismissAllowingStateLoss()
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {

                }

                override fun onRewardVideoCached() {

                }

                // This overload is the only load callback that acts; the other cached overload and
                // onRewardVideoAdLoad are left empty.
                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    progress.dismissAllowingStateLoss()
                    // The safe call skips the listener for a null ad, and the null check below
                    // then shows the failure toast instead.
                    ad?.setRewardAdInteractionListener(object :
                        TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {

                        }

                        override fun onAdVideoBarClick() {

                        }

                        override fun onAdClose() {

                        }

                        override fun onVideoComplete() {

                        }

                        override fun onVideoError() {

                        }

                        override fun onRewardVerify(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String?,
                            code: Int,
                            message: String?
                        ) {
                            // The reward is reported only when the SDK verifies it; the amount,
                            // the name and the code are ignored.
                            if (rewardVerify) {
                                reportAdTask()
                            } else {
                                ToastUtil.S("领取激励失败")
                            }
                        }

                        override fun onSkippedVideo() {

                        }
                    })
                    if (ad == null) {
                        ToastUtil.S("广告加载失败")
                    } else {
                        ad.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES,"")
                    }
                }

            }
        )
    }

    /**
     * The task is reported with a fresh token and the fixed task key "ads".
     */
    fun reportAdTask() {
        ApiTool.requestToken {
            GameService.get().reportTodayTask("ads", it)
                .doNetwork()
                .subscribe(object : AndroidSubscriber<BaseModel>() {
                    override fun onSuccess(resp: BaseModel) {
                        if (resp.isSuccess) {
                            // The counter is changed on the local item instead of being fetched
                            // again; with no bound item nothing changes.
                            dataBinding.item?.apply {
                                idd4++
                            }
                            // Rebinding everything makes the changed counter show up, since only a
                            // field inside the item changed.
                            dataBinding.invalidateAll()
                        }
                        // The server message is shown whether or not the report succeeded, but
                        // only when it is not blank.
                        if (resp.msg?.isNotBlank() == true)
                            ToastUtil.S(resp.msg)
                    }
                })
        }
    }
}
