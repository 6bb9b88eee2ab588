/*
 * Response bundling one section with its posts, moderators and topics.
 */
package com.g7233.android.box.model

class ForumSectionModel(
    val section: ForumSection?,
    val data: MutableList<ForumItem>?,
    val banzhu: MutableList<Profile>?,
    val topic: MutableList<ForumItem>?,
) : BaseModel()
