/*
 * Holds the status and navigation bar settings that activities return from buildImmerseState.
 */
package com.g7233.android.box.activity

import android.graphics.Color

class ImmerseState (
    val value: Int = Color.BLACK,
    val isDarkMode: Boolean = false,
    val isTrans: Boolean = false,
    val isFitSystem: Boolean = true,
    val navigationBarColor: Int = Color.BLACK
)
