package com.g7233.android.box.model

open class HomeItem : GameItem() {
    /**
     * Zero means never viewed; set when the item is recorded in history.
     */
    var viewTime: Long = 0
    var wy: Int = 0
    var tongji: String = ""
    var baidu: String = ""
    var dwj: String = ""
    var time1: String = ""
    var fileurl2: String = ""
    var image: String = ""
    var type: String = ""
}
