// Stand-in for Umeng Share's ShareBoardConfig (com.umeng.socialize.shareboard): the board is never shown, so nothing is kept.
package com.umeng.socialize.shareboard

class ShareBoardConfig {
    fun setShareboardBackgroundColor(color: Int) {}

    fun setMenuItemBackgroundColor(normalColor: Int, pressedColor: Int) {}

    fun setTitleTextColor(color: Int) {}

    fun setMenuItemTextColor(color: Int) {}

    fun setCancelButtonBackground(color: Int) {}

    fun setCancelButtonTextColor(color: Int) {}

    fun setIndicatorVisibility(visible: Boolean) {}
}
