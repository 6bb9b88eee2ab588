/*
 * Record of idd, biaoti, color and image strings that also carries the inherited BaseModel status
 * fields.
 */
package com.g7233.android.box.model

data class ClassItem(
        val idd: String, val biaoti: String,
        val color: String,
        val image: String
)
    : BaseModel()
