/*
 * Help entry pairing a title with an answer text, plus an observable UI expand state.
 */
package com.g7233.android.box.model

import androidx.databinding.ObservableField

data class HelpItem(val idd: Int, val biaoti: String, val daan: String) {
    @Transient
    var expand: ObservableField<Boolean>? = null

    /**
     * True when the answer is empty or only whitespace.
     */
    val noAnswer: Boolean
        get() = daan.isBlank()
}
