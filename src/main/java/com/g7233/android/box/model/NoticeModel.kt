/*
 * Holds two integer counters on top of the base response model.
 */
package com.g7233.android.box.model

class NoticeModel : BaseModel() {
    var vernum: Int = 0
    var smsnum: Int = 0
}
