/*
 * Holds one reply's fields, each with a default, so commentid starts at "-1" and the other fields
 * are empty or zero.
 */
package com.g7233.android.box.model

data class ReplyData(
    val commentid: String = "-1",
    val rfatherid: String = "",
    val userid: String = "",
    val username: String = "",
    val headimg: String = "",
    val content: String = "",
    val img: String = "",
    val zan: Int = 0,
    val iszan: Int = 0,
    val time1: String = "",
    val retime: String = "",
    val uptime: String = "",
)
