/*
 * Keeps a process-wide, in-memory queue of download tasks mirrored in a database table, and starts
 * downloads for game items. load seeds the queue from stored waiting rows, oldest first, and next
 * picks the task to run. The add, remove and completion paths change the list at once and write
 * the database on background threads. startDownload skips installed or already queued items,
 * fetches a token and a download URL, queues the result, starts DownloadService, and reports
 * through the callback. Most queue methods lock on the singleton instance.
 */
package com.g7233.android.box.service

import android.content.Intent
import android.os.Build
import com.g7233.android.box.model.DatabaseCenter
import com.g7233.android.box.model.DownloadModel
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.AppStatus
import com.g7233.android.box.utility.SPUtils
import com.g7233.android.box.utility.getApp
import io.github.keep2iron.android.pomelo.AndroidSubscriber

class DownloadCenter {


    /**
     * Entries are matched by their id and idd pair, not by object identity.
     */
    private val downloadQueue = ArrayList<DownloadModel>()

    fun load() {
        // Appends to whatever is already queued, and every loaded row is then marked waiting
        // whatever its stored status.
        downloadQueue.addAll(DatabaseCenter.get().downloadDao().getAllWaiting())

        downloadQueue.forEach {
            it.status = STATUS_WAITING
        }
        downloadQueue.sortBy { it.addTime }
    }

    //找到要下载的任务
    @Synchronized
    fun next(): DownloadModel? {
        // With the multi-download preference set, only waiting tasks among the first three
        // qualify; otherwise the head of the queue is returned whatever its status, or null when
        // the queue is empty.
        return if (SPUtils.getInstance().getBoolean("PK_MULTI_DOWNLOAD")) findNext() else downloadQueue.firstOrNull()
    }

    private fun findNext(): DownloadModel? {
        for ((i, v) in downloadQueue.withIndex()) {
            // Example: the statuses [downloading, downloading, downloading, waiting] give null
            // because index 3 is outside the window, while [downloading, waiting] give the second
            // entry.
            if (i >= 3) return null
            if (v.status == STATUS_WAITING) return v
        }
        return null
    }

    @Synchronized
    fun has(id: String, idd: String): Boolean {
        return downloadQueue.any { it.id == id && it.idd == idd }
    }

    @Synchronized
    fun find(id: String, idd: String): DownloadModel? {
        return downloadQueue.find { it.id == id && it.idd == idd }
    }

    @Synchronized
    fun add(model: DownloadModel) {
        downloadQueue.add(model)
    }

    @Synchronized
    fun remove(model: DownloadModel) {
        // Drops every entry with the same pair, then deletes the row off the calling thread;
        // runCatching swallows any database failure.
        downloadQueue.removeIf { it.id == model.id && it.idd == model.idd }

        kotlin.concurrent.thread {
            runCatching {
                DatabaseCenter.get().downloadDao().delete(model)
            }
        }
    }

    @Synchronized
    fun downloadComplete(model: DownloadModel) {
        // Completion removes the task from the queue but updates its row rather than deleting it,
        // so the stored record stays.
        downloadQueue.removeIf { it.id == model.id && it.idd == model.idd }

        kotlin.concurrent.thread {
            runCatching {
                DatabaseCenter.get().downloadDao().update(model)
            }
        }
    }

    fun all(): List<DownloadModel> {
        val list = ArrayList<DownloadModel>()
        // Copies the entries, so later queue changes don't alter the returned list.
        list.addAll(downloadQueue)

        return list
    }

    companion object {
        private var instance: DownloadCenter? = null

        /**
         * Creates the instance lazily on the first call, with the lock on the companion.
         */
        @Synchronized
        fun get(): DownloadCenter {
            if (instance == null) {
                instance = DownloadCenter()
            }
            return instance!!
        }

        const val STATUS_FAIL = -1
        const val STATUS_WAITING = 0
        const val STATUS_DOWNLOADING = 1
        const val STATUS_PAUSE = 2
        const val STATUS_OK = 3


        fun startDownload(item: GameItem, callback: (Boolean) -> Unit) {
            // An installed app counts as success, and no request is made.
            if (item.appStatus == AppStatus.install) {
                callback(true)
                return
            }

            if (get().has(item.id, item.idd)) {
                val cache = get().find(item.id, item.idd)

                // A paused task is dropped, and its row deleted, so that a fresh URL is fetched;
                // any other queued task is reported as already handled.
                if (cache != null && cache.isPause) {
                    get().remove(cache)
                } else {
                    callback(true)

                    return
                }
            }

            ApiTool.requestToken {
                doNetwork(GameService.get().getDownloadUrl(item.id, item.idd, token = it))
                    .subscribe(object : AndroidSubscriber<DownloadModel>() {
                        override fun onSuccess(t: DownloadModel) {
                            super.onSuccess(t)
                            // Success needs code 200 and a non-blank fileurl; a code of 404 or an
                            // empty URL reports false.
                            if (t.code == 200 && !t.fileurl.isNullOrBlank()) {
                                t.copy(item)
                                // The timestamp places the task last when load sorts by addTime.
                                t.addTime = System.currentTimeMillis()

                                // Rechecks the queue because another call may have queued the same
                                // pair while the request was in flight.
                                if (!get().has(item.id, item.idd)) {
                                    kotlin.concurrent.thread {
                                        runCatching {
                                            DatabaseCenter.get().downloadDao().insert(t)
                                        }
                                    }
                                    get().add(t)
                                }

                                val intent = Intent(getApp(), DownloadService::class.java)

                                // From Android O on, a service started from the background must
                                // use startForegroundService.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) getApp().startService(intent) else getApp().startForegroundService(
                                    intent
                                )
                                callback(true)

                            } else {
                                callback(false)
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // Network or server errors also report false.
                            callback(false)
                        }
                    })
            }
        }
    }
}
