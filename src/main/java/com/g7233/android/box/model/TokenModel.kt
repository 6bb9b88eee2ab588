/*
 * Pairs a nullable access token with its expires_in value, both strings.
 */
package com.g7233.android.box.model

data class TokenModel(
    val access_token: String?,
    val expires_in: String?
) : BaseModel()
