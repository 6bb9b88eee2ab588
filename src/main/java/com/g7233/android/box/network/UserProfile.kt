/*
 * Keeps the current Profile in memory, backed by JSON under PK_USER_PROFILE in user_profile
 * preferences. load reads storage only while memory is empty and returns null for blank data; save
 * and delete change both copies.
 */
package com.g7233.android.box.network

import com.g7233.android.box.model.Profile
import com.g7233.android.box.utility.SPUtils
import com.google.gson.Gson

object UserProfile {
    private const val PK_USER_PROFILE = "PK_USER_PROFILE"
    private var profile: Profile? = null
    private val sp = SPUtils.getInstance("user_profile")
    fun load(): Profile? {
        if (profile != null) return profile
        val data: String? = sp.getString(PK_USER_PROFILE)
        if (data.isNullOrBlank()) return null
        profile = Gson().fromJson(data, Profile::class.java)
        return profile
    }

    fun save(p: Profile) {
        profile = p
        sp.put(PK_USER_PROFILE, Gson().toJson(p))
    }

    fun delete() {
        profile = null
        sp.remove(PK_USER_PROFILE)
    }
}
