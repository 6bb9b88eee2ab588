/*
 * Room access to the downloads table. Reads split rows by status into completed and unfinished,
 * and the writes accept any number of rows in one call.
 */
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
     * Completed downloads (status 3), newest first.
     */
    @Query("SELECT * FROM downloads where status=3 order by addTime DESC")
    fun getAllCompleted(): List<DownloadModel>

    /**
     * Every download not completed, in no defined order.
     */
    @Query("SELECT * FROM downloads where status <> 3")
    fun getAllWaiting(): List<DownloadModel>

    /**
     * REPLACE overwrites a row with the same id and idd key, so saving an existing download again
     * replaces its stored status and addTime.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg downloadModels: DownloadModel)

    /**
     * Rows are matched by the id and idd key; a model with no matching row changes nothing.
     */
    @Update
    fun update(vararg downloadModels: DownloadModel)

    /**
     * Deletes by the id and idd key; rows that are absent are ignored.
     */
    @Delete
    fun delete(vararg downloadModels: DownloadModel)
}
