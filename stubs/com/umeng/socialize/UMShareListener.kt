// Stand-in for Umeng Share's UMShareListener (com.umeng.socialize).
package com.umeng.socialize

import com.umeng.socialize.bean.SHARE_MEDIA

interface UMShareListener {
    fun onStart(media: SHARE_MEDIA?)

    fun onResult(media: SHARE_MEDIA?)

    fun onError(media: SHARE_MEDIA?, t: Throwable?)

    fun onCancel(media: SHARE_MEDIA?)
}
