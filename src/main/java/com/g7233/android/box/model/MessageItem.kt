/*
 * Message entry; reador is mutable, and user sits outside equals and copy.
 */
package com.g7233.android.box.model

data class MessageItem(val id: Int, var reador: Int, val content: String?, val biaoti: String?, val mark: Int, val retime: String, val uptime: String) {
    var user: Profile? = null
}
