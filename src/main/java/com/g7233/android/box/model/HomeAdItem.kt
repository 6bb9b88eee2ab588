/*
 * Ad entry with title, image and link, each null by default.
 */
package com.g7233.android.box.model

data class HomeAdItem(val biaoti: String? = null, val image: String? = null, val url: String? = null)
