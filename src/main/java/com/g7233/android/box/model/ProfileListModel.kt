/*
 * Wraps a nullable list of profiles in the base response model.
 */
package com.g7233.android.box.model

class ProfileListModel(val data: List<Profile>?) : BaseModel()
