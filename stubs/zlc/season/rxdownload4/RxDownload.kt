// Stand-in for RxDownload4's extensions (zlc.season.rxdownload4): downloads over OkHttp and remembers each url's file.
package zlc.season.rxdownload4

import android.app.ActivityThread
import android.content.Context
import android.os.Environment
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import okhttp3.OkHttpClient
import okhttp3.Request
import zlc.season.rxdownload4.task.Task
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

private val client by lazy { OkHttpClient() }

private val storage by lazy {
    ActivityThread.currentApplication().getSharedPreferences("rxdownload4_tasks", Context.MODE_PRIVATE)
}

private const val PROGRESS_INTERVAL = 200L

/**
 * One connection fetches the whole file, resuming from a leftover .download file, where
 * RxDownload4 by default splits the download into ranges fetched concurrently.
 */
fun Task.download(): Flowable<Progress> = Flowable.create({ emitter ->
    try {
        storage.edit().putString(url, File(savePath, saveName).path).apply()
        val target = File(savePath, saveName)
        val temp = File(savePath, "$saveName.download")
        target.parentFile?.mkdirs()
        val request = Request.Builder().url(url)
            .apply { if (temp.length() > 0) header("Range", "bytes=${temp.length()}-") }
            .build()
        val call = client.newCall(request)
        emitter.setCancellable(call::cancel)
        call.execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body ?: throw IOException("empty body for $url")
            val append = response.code == 206
            var downloaded = if (append) temp.length() else 0L
            val totalSize = if (body.contentLength() < 0) 0L else downloaded + body.contentLength()
            var lastEmit = 0L
            FileOutputStream(temp, append).use { output ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        downloaded += read
                        val now = System.currentTimeMillis()
                        if (now - lastEmit >= PROGRESS_INTERVAL) {
                            emitter.onNext(Progress(downloaded, totalSize))
                            lastEmit = now
                        }
                    }
                }
            }
            if (!temp.renameTo(target)) throw IOException("cannot move $temp to $target")
            emitter.onNext(Progress(downloaded, if (totalSize > 0) totalSize else downloaded))
        }
        emitter.onComplete()
    } catch (e: Throwable) {
        emitter.tryOnError(e)
    }
}, BackpressureStrategy.LATEST)

fun String.file(): File {
    storage.getString(this, null)?.let { return File(it) }
    val dir = ActivityThread.currentApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
    return File(dir, substringAfterLast('/').substringBefore('?'))
}

fun String.delete() {
    val file = file()
    file.delete()
    File(file.path + ".download").delete()
    storage.edit().remove(this).apply()
}
