/*
 * Home list item that is also a history table row; the ignored fields are not stored.
 */
package com.g7233.android.box.model

import androidx.room.Entity
import androidx.room.Ignore

@Entity(tableName = "history", primaryKeys = ["id", "idd"])
open class HomeItem : GameItem() {
    /**
     * Stored column that orders history, largest value first.
     */
    var viewTime: Long = 0
    @Ignore var wy: Int = 0
    @Ignore var tongji: String = ""
    @Ignore var baidu: String = ""
    @Ignore var dwj: String = ""
    @Ignore var time1: String = ""
    @Ignore var fileurl2: String = ""
    @Ignore var image: String = ""
    @Ignore var type: String = ""
}
