/*
 * Room access to the forum table, read back ordered by viewTime, with batch insert, update and
 * delete.
 */
package com.g7233.android.box.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ForumDao {
    /**
     * Most recently viewed first.
     */
    @Query("SELECT * FROM forum order by viewTime DESC")
    fun getAll(): List<ForumItem>

    /**
     * REPLACE overwrites an item with the same primary key instead of failing, so saving it again
     * replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg forumItems: ForumItem)

    /**
     * Items with no matching row are skipped without error.
     */
    @Update
    fun update(vararg forumItems: ForumItem)

    @Delete
    fun delete(vararg forumItems: ForumItem)
}
