/*
 * Response wrapper carrying a non-null list of comments.
 */
package com.g7233.android.box.model

data class GameCommentModel(val data: List<GameComment>) : BaseModel()
