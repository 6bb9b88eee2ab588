/*
 * Download entry stored under the composite id and idd key. Only the non-@Ignore fields reach the
 * database, so progress, speed, size, the unzip flag and the Disposable are lost when rows are
 * reloaded through DownloadDao.
 */
package com.g7233.android.box.model

import androidx.room.Entity
import androidx.room.Ignore
import com.g7233.android.box.service.DownloadCenter
import io.reactivex.disposables.Disposable

@Entity(tableName = "downloads", primaryKeys = ["id", "idd"])
class DownloadModel : GameItem() {
    @Ignore var downloadCompleted = false
    var fileurl: String? = null

    /**
     * Compared against the DownloadCenter constants; DownloadDao treats 3 as completed.
     */
    var status = 0
    @Ignore var code = -1
    @Ignore var progress = 0f
    @Ignore var beingUnzip = false
    @Ignore var disposable: Disposable? = null

    var addTime = 0L

    @Ignore var downloadSpeed = 0L
    @Ignore var downloadSize = 0L

    /**
     * While unzipping it always shows 100%; otherwise the fraction is truncated, e.g. progress
     * 0.456 gives 45%.
     */
    val percent: String
        get() = if (beingUnzip) "100%" else "${(progress * 100).toInt()}%"

    val isWaiting: Boolean
        get() = status == DownloadCenter.STATUS_WAITING

    val isPause: Boolean
        get() = status == DownloadCenter.STATUS_PAUSE
}
