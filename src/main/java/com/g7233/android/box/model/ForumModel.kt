/*
 * Response model holding lists of forum posts, topics, sections and games.
 */
package com.g7233.android.box.model

class ForumModel(
    val data: MutableList<ForumItem>?,
    val topic: MutableList<ForumItem>?,
    val section: List<ForumSection>?,
    val game: MutableList<ForumGame>?,
) : BaseModel()
