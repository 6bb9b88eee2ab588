// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): only the status bar height lookup.
package com.gyf.barlibrary

import android.annotation.SuppressLint
import android.app.Activity

object ImmersionBar {

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
