/*
 * Shared response envelope; code starts at -1, so an unset response is neither success (200) nor
 * unauthorized (402).
 */
package com.g7233.android.box.model

open class BaseModel {
    val msg: String? = null
    var code: Int = -1
    val count: Int = 0

    val isSuccess: Boolean
        get() = code == 200

    val isUnauthorized: Boolean
        get() = code == 402
}
