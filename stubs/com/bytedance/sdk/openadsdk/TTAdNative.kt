// Stand-in for the Pangle ads SDK's TTAdNative and its load listeners (com.bytedance.sdk.openadsdk).
package com.bytedance.sdk.openadsdk

interface TTAdNative {
    fun loadSplashAd(adSlot: AdSlot, listener: SplashAdListener)

    fun loadRewardVideoAd(adSlot: AdSlot, listener: RewardVideoAdListener)

    fun loadNativeExpressAd(adSlot: AdSlot, listener: NativeExpressAdListener)

    interface SplashAdListener {
        fun onError(code: Int, message: String?)

        fun onTimeout()

        fun onSplashAdLoad(ad: TTSplashAd?)
    }

    interface RewardVideoAdListener {
        fun onError(code: Int, message: String?)

        fun onRewardVideoAdLoad(ad: TTRewardVideoAd?)

        fun onRewardVideoCached()

        fun onRewardVideoCached(ad: TTRewardVideoAd?)
    }

    interface NativeExpressAdListener {
        fun onError(code: Int, message: String?)

        fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?)
    }
}
