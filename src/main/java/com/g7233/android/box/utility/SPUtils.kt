/*
 * Wraps a private SharedPreferences file named in getInstance, spUtils by default. Every write
 * goes through apply, which updates memory at once and saves to disk in the background.
 */
package com.g7233.android.box.utility

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value store over one SharedPreferences file of the application.
 */
class SPUtils private constructor(private val sp: SharedPreferences) {

    fun getBoolean(key: String, default: Boolean = false): Boolean = sp.getBoolean(key, default)

    fun getString(key: String): String? = sp.getString(key, null)

    /** An absent key gives an empty set. */
    fun getStringSet(key: String): Set<String> = sp.getStringSet(key, null) ?: emptySet()

    fun put(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun put(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun put(key: String, value: Set<String>) = sp.edit().putStringSet(key, value).apply()

    fun remove(key: String) = sp.edit().remove(key).apply()

    fun clear() = sp.edit().clear().apply()

    companion object {
        // Builds a new wrapper on every call; wrappers for the same name share one preferences
        // object, so a write through one is seen by all.
        fun getInstance(name: String = "spUtils"): SPUtils =
            SPUtils(ApplicationProxy.getApp().getSharedPreferences(name, Context.MODE_PRIVATE))
    }
}
