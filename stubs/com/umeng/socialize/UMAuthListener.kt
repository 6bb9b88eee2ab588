// Stand-in for Umeng Share's UMAuthListener (com.umeng.socialize).
package com.umeng.socialize

import com.umeng.socialize.bean.SHARE_MEDIA

interface UMAuthListener {
    fun onStart(media: SHARE_MEDIA?)

    fun onComplete(media: SHARE_MEDIA, action: Int, data: Map<String, String>?)

    fun onError(media: SHARE_MEDIA?, action: Int, t: Throwable?)

    fun onCancel(media: SHARE_MEDIA?, action: Int)

    companion object {
        const val ACTION_GET_PROFILE = 2
    }
}
