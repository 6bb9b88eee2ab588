/*
 * Response pairing a nullable list of HomeItem with the inherited BaseModel status fields.
 */
package com.g7233.android.box.model

data class FavModel(val data: List<HomeItem>?) : BaseModel()
