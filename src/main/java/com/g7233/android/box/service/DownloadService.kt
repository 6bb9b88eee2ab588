/*
 * Runs a foreground service that works through the DownloadCenter queue, downloading each waiting
 * item with an rxdownload4 Task on the IO scheduler and handling callbacks on the main thread.
 * startDownloadApkTask walks the queue and downloadApk subscribes and retries. onDownloadComplete
 * finishes an item and walks the queue again, so every finished or failed download starts the next
 * pass. taskNumber counts downloads in flight and, together with the queue check, decides when the
 * service stops itself. Progress goes out as throttled local broadcasts, while completion, failure
 * and unzip states are always sent.
 */
package com.g7233.android.box.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.g7233.android.box.R
import com.g7233.android.box.model.DownloadModel
import com.g7233.android.box.utility.SPUtils
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.app
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.task.Task


class DownloadService : Service() {

    /**
     * Time in ms of the last progress broadcast sent; 0 lets the first one through.
     */
    private var latestBroadcastTime = 0L
    /**
     * Downloads subscribed but not yet completed or failed; downloadApk adds one per attempt, and
     * onError and onDownloadComplete each take one off.
     */
    private var taskNumber = 0

    override fun onCreate() {
        super.onCreate()

        registerBroadcast()

        // Broadcast PendingIntent for ACTION_VIEW with request code 0, fired when the notification
        // is tapped.
        val intent = Intent(Intent.ACTION_VIEW).let {
            PendingIntent.getBroadcast(this, 0, it, 0)
        }

        // 添加 NotificationChannel for Android O
        val notificationBuilder =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Notification.Builder(this)
            } else {
                // Channels exist only from Android O; creating a channel with an id that already
                // exists changes nothing, so every onCreate can register it.
                val channel = NotificationChannel("download", "Download Channel", NotificationManager.IMPORTANCE_DEFAULT)
                // 注册channel
                getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
                Notification.Builder(this, channel.getId())
            }
        notificationBuilder.setAutoCancel(true)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setTicker(getString(R.string.app_name))
            .setContentTitle(getString(R.string.app_name))
            .setContentText("游戏正在下载中")
            .setWhen(System.currentTimeMillis())
            .setContentIntent(intent)
        // Goes foreground with the "downloading" notification right after creation, keyed by the
        // download_service resource id.
        startForeground(R.id.download_service, notificationBuilder.build())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start request runs another queue pass.
        startDownloadApkTask()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startDownloadApkTask() {
        // The loop ends at the first null or non-WAITING item that next() returns. An item whose
        // file already exists goes to downloadComplete without a download, and one with a null
        // fileurl is skipped.
        var item = DownloadCenter.get().next()//获取下一条任务
        // 如果队列中有任务 并且状态为 0
        while (item != null && item.status == DownloadCenter.STATUS_WAITING) {
            val url = item.fileurl
            if (url != null) {
                val file = item.downloadFile
                if (file.exists()) {
                    DownloadCenter.get().downloadComplete(item)
                } else {
                    item.status = DownloadCenter.STATUS_DOWNLOADING
                    downloadApk(url, file, item)
                }
            }
            item = DownloadCenter.get().next()
        }
        // 没有进行中的任务时停止服务
        if (taskNumber <= 0) {
            stopForeground(true)
            stopSelf()
        }
    }


    /**
     * retryCount starts at 0 and each failure resubscribes with retryCount+1 while it is below 5,
     * so one item gets up to six attempts before it is marked FAIL.
     */
    fun downloadApk(url: String, file: File, item: DownloadModel, retryCount: Int = 0) {
        taskNumber += 1
        val name = file.name
        // Splits the target into the save name and directory the Task needs; a file with no parent
        // directory throws here.
        val path = file.parentFile!!.path
        // Start of the current progress sampling window, reset on every sample.
        var start = System.currentTimeMillis()
        val disposable = Task(url = url, saveName = name, savePath = path).download()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    taskNumber--
                    runCatching { item.disposable?.dispose() }
                    if (retryCount < 5) {
                        //重新下载
                        Utils.writeErrorLog(null, "重试第${retryCount}次")
                        // onError has already taken one off taskNumber and the retry adds it back,
                        // so the count stays at one per item.
                        downloadApk(url, file, item, retryCount + 1)
                    } else {
                        // After the last retry the item is marked failed, the failure broadcast
                        // skips the throttle, and the queue pass moves on to the next item.
                        item.status = DownloadCenter.STATUS_FAIL
                        broadcastDownloadProgress(item, true)
                        startDownloadApkTask()
                    }
                },
                onComplete = {
                    runCatching { item.disposable?.dispose() }
                    Utils.writeErrorLog(null, "下载完成：${url.file().name}(${item.percent})")
                    if (item.filetype == "zip") {
                        item.beingUnzip = true
                        broadcastDownloadProgress(item, true)
                        // Zip packages are unpacked first, and the file the callback gives, which
                        // may be null, goes to onDownloadComplete, so the item keeps its unzip
                        // flag until then.
                        Utils.unzipPackage(url.file()) {
                            onDownloadComplete(item, it)
                        }
                    } else {
                        onDownloadComplete(item, url.file())
                    }
                },
                onNext = {
                    item.status = DownloadCenter.STATUS_DOWNLOADING
                    val current = System.currentTimeMillis()
                    val dt = (current - start) / 1000f
                    if (dt >= 1) {
                        // Samples only once at least 1 s has passed. Example: with 1,500,000 more
                        // bytes than the last sample over dt = 1.5 s, downloadSpeed = 1,500,000 /
                        // 1000 / 1.5 = 1000 thousand bytes per second.
                        item.progress = it.downloadSize * 1f / it.totalSize
                        item.downloadSpeed = ((it.downloadSize - item.downloadSize) / 1000 / dt).toLong()
                        item.downloadSize = it.downloadSize
                        //输出下载进度
                        broadcastDownloadProgress(item, false)
                        start = current
                    }
                }
            )
        // Kept on the item so the callbacks can dispose this subscription once it ends.
        item.disposable = disposable
    }

    /**
     * Ends one in-flight download, so taskNumber drops before the next queue pass decides whether
     * to stop the service.
     */
    internal fun onDownloadComplete(item: DownloadModel, file: File?) {
        taskNumber--
        val autoInstall = SPUtils.getInstance().getBoolean("PK_AUTO_INSTALL")
        // Installs only when the PK_AUTO_INSTALL preference is on and the result is a file whose
        // name ends with "apk"; other results are just marked done.
        if (autoInstall && file != null && file.name.endsWith("apk")) {
            Utils.installApk(app, file, item.baoming)
        }
        item.progress = 1f
        item.beingUnzip = false
        item.status = DownloadCenter.STATUS_OK
        // Status and progress are set before downloadComplete and the forced broadcast, so
        // receivers see the finished state.
        DownloadCenter.get().downloadComplete(item)
        broadcastDownloadProgress(item, true)
        startDownloadApkTask()
    }

    private fun broadcastDownloadProgress(item: DownloadModel, force: Boolean = false) {
        val current = System.currentTimeMillis()
        // Sends at most one broadcast per 1500 ms across all items unless forced; a skipped sample
        // is not resent, and the next one simply carries newer values.
        if (current - latestBroadcastTime > 1500 || force) {
            broadcastDownload(item)
            latestBroadcastTime = current
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterBroadcast()
    }

    private fun registerBroadcast() {
    }

    private fun unregisterBroadcast() {
    }

    /**
     * Started-only service; binding returns no interface.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {

        /**
         * Companion function, so other code can push an item's state without the service instance;
         * only receivers registered with LocalBroadcastManager in this process get it.
         */
        fun broadcastDownload(item: DownloadModel) {
            val intent = Intent("com.g7233.android.DOWNLOAD_PROGRESS")
            intent.putExtra("EXTRA_PROGRESS", item.progress)
            intent.putExtra("EXTRA_ID", item.id)
            intent.putExtra("EXTRA_IDD", item.idd)
            LocalBroadcastManager.getInstance(app).sendBroadcast(intent)
        }
    }


}
