/*
 * Open adapter for native express ad loading whose error and load callbacks do nothing, so
 * subclasses override only what they use.
 */
package com.g7233.android.box.common

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

open class UnifiedBannerADListenerAdapter: TTAdNative.NativeExpressAdListener {


    override fun onError(code: Int, message: String?) {

    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {

    }
}
