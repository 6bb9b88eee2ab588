/*
 * Room type converters that store a ForumSection column as Gson JSON text and read it back; null
 * converts to null in both directions.
 */
package com.g7233.android.box.model

import androidx.room.TypeConverter
import com.google.gson.Gson

/**
 * Stores a ForumSection as its JSON text.
 */
class SectionConverter {
    @TypeConverter
    fun fromSection(section: ForumSection?): String? = section?.let { Gson().toJson(it) }

    @TypeConverter
    fun toSection(json: String?): ForumSection? = json?.let { Gson().fromJson(it, ForumSection::class.java) }
}
