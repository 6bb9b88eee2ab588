/*
 * Open adapter for both the splash ad load listener and the splash ad interaction listener, in
 * which each callback only logs its event name under the SplashAd tag. Subclasses override just
 * the events they need.
 */
package com.g7233.android.box.common

import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd

open class SplashADListenerAdapter: TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {


    /**
     * Neither the error code nor the message goes into the log.
     */
    override fun onError(code: Int, message: String?) {
        Log.e("SplashAd", "onADError")
    }

    override fun onTimeout() {
        Log.e("SplashAd", "onADTimeout")
    }

    override fun onSplashAdLoad(ad: TTSplashAd?) {
        Log.e("SplashAd", "onADLoaded")
    }

    override fun onAdClicked(view: View?, type: Int) {
        Log.e("SplashAd", "onAdClicked")
    }

    override fun onAdShow(view: View?, type: Int) {
        Log.e("SplashAd", "onAdShow")
    }

    override fun onAdSkip() {
        Log.e("SplashAd", "onAdSkip")
    }

    override fun onAdTimeOver() {
        Log.e("SplashAd", "onAdTimeOver")
    }
}
