/*
 * Wraps a single nullable profile in the base response model.
 */
package com.g7233.android.box.model

class ProfileModel(val data: Profile?) : BaseModel()
