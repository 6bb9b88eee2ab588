/*
 * Room access to the history table of viewed HomeItem rows, keyed by id and idd together.
 */
package com.g7233.android.box.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface HistoryDao {
    /**
     * Most recently viewed first.
     */
    @Query("SELECT * FROM history order by viewTime DESC")
    fun getAll(): List<HomeItem>

    /**
     * REPLACE makes re-inserting a viewed item overwrite its row, updating viewTime.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg models: HomeItem)

    @Update
    fun update(vararg models: HomeItem)

    @Delete
    fun delete(vararg models: HomeItem)
}
