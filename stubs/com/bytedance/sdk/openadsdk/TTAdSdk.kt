// Stand-in for the Pangle ads SDK's TTAdSdk (com.bytedance.sdk.openadsdk): an ad manager that never has an ad.
package com.bytedance.sdk.openadsdk

import android.content.Context
import android.os.Handler
import android.os.Looper

object TTAdSdk {
    private val adManager = object : TTAdManager {
        override fun createAdNative(context: Context?): TTAdNative = NoAdNative()
    }

    @JvmStatic
    fun getAdManager(): TTAdManager = adManager
}

private class NoAdNative : TTAdNative {
    private val handler = Handler(Looper.getMainLooper())

    override fun loadSplashAd(adSlot: AdSlot, listener: TTAdNative.SplashAdListener) {
        // Every load fails through a main-looper post with one fixed code, after the call returns.
        // The SDK asks its servers for an ad instead.
        handler.post { listener.onError(NO_AD, null) }
    }

    override fun loadRewardVideoAd(adSlot: AdSlot, listener: TTAdNative.RewardVideoAdListener) {
        handler.post { listener.onError(NO_AD, null) }
    }

    override fun loadNativeExpressAd(adSlot: AdSlot, listener: TTAdNative.NativeExpressAdListener) {
        handler.post { listener.onError(NO_AD, null) }
    }

    private companion object {
        const val NO_AD = 20001
    }
}
