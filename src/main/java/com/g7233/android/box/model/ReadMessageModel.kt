/*
 * Pairs one nullable message item with a nullable user profile.
 */
package com.g7233.android.box.model

data class ReadMessageModel(
    val data: MessageItem?,
    val user: Profile?,
) : BaseModel()
