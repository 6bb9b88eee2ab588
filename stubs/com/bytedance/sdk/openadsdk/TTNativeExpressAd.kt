// Stand-in for the Pangle ads SDK's TTNativeExpressAd (com.bytedance.sdk.openadsdk).
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.view.View

interface TTNativeExpressAd {
    fun setExpressInteractionListener(listener: ExpressAdInteractionListener)

    fun showInteractionExpressAd(activity: Activity?)

    fun render()

    fun destroy()

    interface ExpressAdInteractionListener {
        fun onAdClicked(view: View?, type: Int)

        fun onAdShow(view: View?, type: Int)

        fun onRenderFail(view: View?, msg: String?, code: Int)

        fun onRenderSuccess(view: View?, width: Float, height: Float)
    }
}
