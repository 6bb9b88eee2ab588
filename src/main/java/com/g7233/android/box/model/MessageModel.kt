/*
 * Response carrying a message list that may be null, not just empty.
 */
package com.g7233.android.box.model

data class MessageModel(val data: List<MessageItem>?) : BaseModel()
