// Stand-in for Umeng Share's ShareAction (com.umeng.socialize): no share platform is available, so open reports an error.
package com.umeng.socialize

import android.app.Activity
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig

class ShareAction(activity: Activity) {
    private var callback: UMShareListener? = null

    fun withMedia(media: UMWeb): ShareAction = this

    fun setDisplayList(vararg list: SHARE_MEDIA): ShareAction = this

    fun setCallback(listener: UMShareListener): ShareAction = apply { callback = listener }

    fun open(config: ShareBoardConfig) {
        // Calls onError at once instead of showing the library's share board.
        callback?.onError(null, UnsupportedOperationException("share platform not available"))
    }
}
