// Stand-in for the Pangle ads SDK's TTSplashAd (com.bytedance.sdk.openadsdk).
package com.bytedance.sdk.openadsdk

import android.view.View

interface TTSplashAd {
    val splashView: View?

    fun setSplashInteractionListener(listener: AdInteractionListener)

    interface AdInteractionListener {
        fun onAdClicked(view: View?, type: Int)

        fun onAdShow(view: View?, type: Int)

        fun onAdSkip()

        fun onAdTimeOver()
    }
}
