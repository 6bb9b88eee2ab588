package com.g7233.android.box.model

/**
 * Three nav sections and an optional fourth.
 */
data class NavModel(
    val data1: NavItem,
    val data2: NavItem,
    val data3: NavItem,
    val data4: NavItem?
) : BaseModel()
