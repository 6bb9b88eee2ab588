/*
 * Contract for adapters that expose a selection mode and their selected items.
 */
package com.g7233.android.box.fragment

import com.g7233.android.box.model.BaseItem

interface BaseHistoryAdapter {
    var select: Boolean

    fun getSelectItems(): List<BaseItem>

    fun notifySelectItems()
}
