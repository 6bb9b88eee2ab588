/*
 * Gives list items a selection flag that Room and serialization both skip.
 */
package com.g7233.android.box.model

import androidx.room.Ignore

open class BaseItem {
    @Ignore @Transient var isChecked = false
}
