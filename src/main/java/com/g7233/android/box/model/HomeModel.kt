/*
 * Home screen response grouping several HomeItem lists with optional forum and ad lists.
 */
package com.g7233.android.box.model

data class HomeModel(val banner: List<HomeItem>,
                     val nav: List<HomeItem>,
                     val newsdata: List<HomeItem>,
                     val sjdata: List<HomeItem>,
                     val wydata: List<HomeItem>,
                     val zrankdata: List<HomeItem>,
                     val drankdata: List<HomeItem>,
                     val wrankdata: List<HomeItem>,
                     val data: List<HomeItem>,
                     val forumdata: List<ForumItem>?,
                     val ads: List<HomeAdItem>? = null
) : BaseModel() {
    companion object {
        /**
         * A getter, so each access builds a new instance; forumdata gets an empty list while ads
         * keeps its null default.
         */
        val default get():HomeModel = HomeModel(emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    }
}
