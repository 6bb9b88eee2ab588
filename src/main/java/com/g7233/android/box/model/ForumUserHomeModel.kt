package com.g7233.android.box.model

//用户主页，最近来访
class ForumUserHomeModel(
    val user: Profile?,
    val visitor: List<Profile>?,
    val comment: List<GameComment>?,
    val data: List<ForumItem>?,
) : BaseModel()
