// Stand-in for the Pangle ads SDK's TTRewardVideoAd (com.bytedance.sdk.openadsdk).
package com.bytedance.sdk.openadsdk

import android.app.Activity

interface TTRewardVideoAd {
    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener)

    fun showRewardVideoAd(activity: Activity?, scenes: TTAdConstant.RitScenes, customScene: String)

    interface RewardAdInteractionListener {
        fun onAdShow()

        fun onAdVideoBarClick()

        fun onAdClose()

        fun onVideoComplete()

        fun onVideoError()

        fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, code: Int, message: String?)

        fun onSkippedVideo()
    }
}
