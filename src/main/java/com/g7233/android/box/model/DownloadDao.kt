package com.g7233.android.box.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface DownloadDao {
    /**
     * Room stores the Boolean as 0 or 1; newest completed downloads come first.
     */
    @Query("SELECT * FROM DownloadModel WHERE downloadCompleted IS 1 ORDER BY addTime DESC")
    fun getAllCompleted(): List<DownloadModel>

    /**
     * Oldest first, so waiting downloads are listed in the order they were added.
     */
    @Query("SELECT * FROM DownloadModel WHERE downloadCompleted IS 0 ORDER BY addTime ASC")
    fun getAllWaiting(): List<DownloadModel>

    /**
     * REPLACE overwrites any row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg downloadModels: DownloadModel)

    @Update
    fun update(vararg downloadModels: DownloadModel)

    @Delete
    fun delete(vararg downloadModels: DownloadModel)
}
