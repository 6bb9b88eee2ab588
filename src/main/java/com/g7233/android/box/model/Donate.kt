/*
 * Donation record; copy fills this instance in place from a Profile and a coin amount, then
 * returns the same instance.
 */
package com.g7233.android.box.model

class Donate {
    var headimg: String? = null
    var mm = 0
    var userid: String? = null
    var username: String? = null

    fun copy(p: Profile, coin: Int) = apply {
        headimg = p.headimg
        userid = p.userid
        username = p.username
        this.mm = coin
    }
}
