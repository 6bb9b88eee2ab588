/*
 * Room database over the downloads, HomeItem and forum tables, using SectionConverter for column
 * conversion; each abstract accessor returns the DAO that Room generates.
 */
package com.g7233.android.box.model

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Changing any listed entity's columns needs a higher version, or Room refuses the existing schema
 * on open.
 */
@Database(entities = [DownloadModel::class, HomeItem::class, ForumItem::class], version = 3)
@TypeConverters(SectionConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun downloadDao(): DownloadDao
    abstract fun historyDao(): HistoryDao
    abstract fun forumDao(): ForumDao
}
