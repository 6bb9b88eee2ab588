/*
 * Extends BaseModel with the list of help entries.
 */
package com.g7233.android.box.model

data class HelpModel(val data: List<HelpItem>) : BaseModel()
