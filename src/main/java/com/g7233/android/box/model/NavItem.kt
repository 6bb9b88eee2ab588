/*
 * Titled group of home items with an isranking value, extending BaseModel.
 */
package com.g7233.android.box.model

class NavItem(val title: String, val isranking: Int, val data: List<HomeItem>) : BaseModel()
