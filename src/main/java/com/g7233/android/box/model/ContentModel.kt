/*
 * Response carrying one non-null content string plus the inherited BaseModel status fields.
 */
package com.g7233.android.box.model

data class ContentModel(val content: String)
    : BaseModel()
