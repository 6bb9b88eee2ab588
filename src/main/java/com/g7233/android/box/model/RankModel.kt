/*
 * Carries ranked home items with a page size, title and isranking value.
 */
package com.g7233.android.box.model

data class RankModel(
    val data: List<HomeItem>?,
    var pagesize: Int = 0,
    var title: String,
    var isranking: Int,
) : BaseModel()
