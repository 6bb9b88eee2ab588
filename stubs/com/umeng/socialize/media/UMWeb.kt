// Stand-in for Umeng Share's UMWeb (com.umeng.socialize.media).
package com.umeng.socialize.media

class UMWeb(url: String?) {
    var title: String? = null
    var description: String? = null

    /**
     * Drops the thumb, which the library keeps for sharing.
     */
    fun setThumb(thumb: UMImage) {}
}
