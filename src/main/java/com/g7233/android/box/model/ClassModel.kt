/*
 * Response pairing a nullable list of ClassItem with the inherited code, msg and count.
 */
package com.g7233.android.box.model

data class ClassModel(val data: List<ClassItem>?)
    : BaseModel()
