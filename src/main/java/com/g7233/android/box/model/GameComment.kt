/*
 * Comment model with display getters; addReplyData puts a new reply in front of the existing ones.
 */
package com.g7233.android.box.model

open class GameComment(
    val commentid: String = "",
    val userid: String? = null,
    val headimg: String? = null,
    val username: String? = null,
    val content: String = "",
    val img: String? = null,
    var zan: Int = 0,
    val iszan: Int = 0,
    val uptime: String = "",
    var replycount: Int = 0,
    var replydata: List<ReplyData>? = null,
) : HomeItem() {
    var isForumComment = false
    val zanText: String
        get() = "$zan"
    val firstReplyText: String
        get() = replydata?.firstOrNull()?.let { "${it.username}：${it.content}" } ?: ""
    val replyCountText: String
        get() = "$replycount"

    /**
     * Builds a new list so the added reply comes first and shows in firstReplyText; replycount is
     * not changed.
     */
    fun addReplyData(username: String, content: String) {
        val data = ReplyData(username = username, content = content)
        val list = mutableListOf<ReplyData>()
        list.add(data)
        replydata?.let {
            list.addAll(it)
        }
        replydata = list
    }
}
