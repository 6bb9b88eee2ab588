/*
 * Detail response: the item itself, related topic items, dashang Donate entries and comments, each
 * nullable.
 */
package com.g7233.android.box.model

class ForumDetailModel(val data: ForumItem?,
                       val topic: List<ForumItem>?,
                       val dashang: List<Donate>?,
                       val comment: List<GameComment>?)
    : BaseModel()
