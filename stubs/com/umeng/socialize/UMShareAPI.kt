// Stand-in for Umeng Share's UMShareAPI (com.umeng.socialize): no social platform is available, so logins fail.
package com.umeng.socialize

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.umeng.socialize.bean.SHARE_MEDIA

class UMShareAPI private constructor() {
    fun setShareConfig(config: UMShareConfig) {}

    fun getPlatformInfo(activity: Activity?, media: SHARE_MEDIA, listener: UMAuthListener) {
        // Fails at once, inside the call, where the library opens the platform's login.
        listener.onError(
            media, UMAuthListener.ACTION_GET_PROFILE,
            UnsupportedOperationException("platform not available: $media")
        )
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    companion object {
        private val instance = UMShareAPI()

        @JvmStatic
        fun get(context: Context): UMShareAPI = instance
    }
}
