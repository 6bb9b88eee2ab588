/*
 * Downloads an update apk into the app's external "Downloads" files directory and shows progress
 * on the OK button of an optional VersionUpdateDialog. On failure the dialog buttons are enabled
 * again, the button text goes back to the update label and the error message appears as a toast.
 * On completion the file from url.file() goes to Utils.installApk with no package name. The
 * subscription is kept in disposable and disposed in both ending callbacks.
 */
package com.g7233.android.box.service

import com.g7233.android.box.dialog.VersionUpdateDialog
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.app
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.task.Task

class InnerDownloader {
    /**
     * Holds the current subscription; each downloadApk call overwrites it.
     */
    var disposable: Disposable? = null

    /**
     * 下载apk
     */
    fun downloadApk(url: String, baoming: String, fileName: String, dialog: VersionUpdateDialog?) {
        // getExternalFilesDir returns null when shared storage is unavailable, and then this
        // throws before any download starts.
        val path = app.getExternalFilesDir("Downloads")!!.path
        // Every dialog access is null-checked, so with a null dialog the apk is still downloaded
        // and installed.
        disposable = Task(url = url, saveName = fileName, savePath = path).download()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    dialog?.buttonOK?.isEnabled = true
                    dialog?.buttonCancel?.isEnabled = true
                    dialog?.buttonOK?.text = "立即更新"
                    ToastUtil.S(it.message)
                    disposable?.dispose()
                },
                onComplete = {
                    disposable?.dispose()
                    Utils.installApk(app, url.file(), null)
                },
                onNext = {
                    dialog?.buttonOK?.text = "下载(${it.percent()})"
                }
            )
    }
}
