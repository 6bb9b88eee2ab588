/*
 * Singleton helpers for installing game packages and for app-wide UI, logging and HTML chores. A
 * ".zip" package goes from installApk to unzipPackage, which extracts it into a sibling
 * "<zip>.unzip" directory with unzip, or with unzipFallback if that fails or finds no APK. The
 * extracted APK is then passed back into installApk, which opens the system installer or the
 * install-permission screen. After installation, afterAppInstalled copies extracted resource
 * directories with copyMod before deleteApkFile removes the extraction directory they are read
 * from. State is shared through AgentApplication.installMap and SPUtils preference keys.
 */
package com.g7233.android.box.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.core.content.FileProvider

import com.g7233.android.box.AgentApplication
import com.g7233.android.box.FILE_PROVIDER_AUTHOR
import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.activity.GameDetailActivity
import com.g7233.android.box.activity.ImageGalleryActivity
import com.g7233.android.box.activity.PermissionActivity
import com.g7233.android.box.common.SoftKeyboardListener
import com.g7233.android.box.network.doNetwork
import com.gyf.barlibrary.ImmersionBar
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig

import io.reactivex.Observable

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlin.math.max

import org.apache.commons.compress.archivers.zip.ZipFile
import org.apache.commons.compress.utils.IOUtils
import org.apache.commons.io.FileUtils

import okhttp3.internal.closeQuietly

object Utils {

    /**
     * Resolves an entry name under toDir and rejects any name whose canonical path leaves it. For
     * example, toDir /d/x with name "../y" resolves to /d/y and throws. Appending the separator
     * stops a sibling such as /d/xy from passing the prefix check against /d/x.
     */
    private fun entryFile(toDir: File, name: String): File {
        val targetFile = File(toDir, name)
        val base = toDir.canonicalFile
        val canonical = targetFile.canonicalFile
        if (canonical != base && !canonical.path.startsWith(base.path + File.separator)) {
            throw IOException("zip entry outside target directory: $name")
        }
        return targetFile
    }

    @Synchronized
    private fun unzip(file: File, toDir: File): File? {
        var installFile: File? = null

        val buffer = ByteArray(64 * 1024)
        val fis = FileInputStream(file)
        val encode = EncodeUtil.getEncode(file.absolutePath, true)
        val zis = ZipInputStream(BufferedInputStream(fis), Charset.forName(encode))
        var entry: ZipEntry?
        while (zis.nextEntry.also { entry = it } != null) {
            val target = entry!!.name
            val targetFile = entryFile(toDir, target)

            // File entries do not create their parent directories here. A file listed before its
            // directory makes FileOutputStream throw, and unzipPackage then retries with
            // unzipFallback.
            if (entry!!.isDirectory) {
                if (!targetFile.exists())
                    targetFile.mkdirs()
            } else {
                // Skips an entry whose existing file has the same length. In stream mode
                // ZipEntry.size is -1 when the size is not in the local header, so such entries
                // are always rewritten.
                if (!targetFile.exists() || entry!!.size != targetFile.length()) {
                    FileUtils.deleteQuietly(targetFile)
                    val fos = FileOutputStream(targetFile)
                    val bos = BufferedOutputStream(fos, 64 * 1024)
                    // read returns -1 at the end of the current entry, which ends this loop.
                    var n = zis.read(buffer)
                    while (n > 0) {
                        bos.write(buffer, 0, n)
                        n = zis.read(buffer)
                    }
                    fos.flush()
                    bos.closeQuietly()
                    fos.closeQuietly()
                }
                if (target.endsWith(".apk")) {
                    installFile = targetFile
                }
            }
        }
        fis.closeQuietly()
        zis.closeQuietly()
        return installFile
    }

    // fallback
    private fun unzipFallback(file: File, toDir: File): File? {
        var installFile: File? = null

        val encode: String = EncodeUtil.getEncode(file.absolutePath, true)
        ZipFile(file, encode).use { zip ->
            val tmpDir = toDir.absolutePath

            zip.entries.toList().forEach { entry ->
                val currentFile = entryFile(File(tmpDir), entry.name)

                if (entry.isDirectory) {
                    if (!currentFile.isDirectory && !currentFile.mkdirs()) {
                        throw IOException("failed to create directory $currentFile")
                    }
                } else {
                    val parent = currentFile.parentFile
                    if (!parent.isDirectory && !parent.mkdirs()) {
                        throw IOException("failed to create directory $parent")
                    }

                    FileOutputStream(currentFile).use { fso ->
                        IOUtils.copy(zip.getInputStream(entry), fso)
                    }

                    if (entry.name.endsWith(".apk")) {
                        installFile = currentFile
                    }
                }
            }
        }
        return installFile
    }

    /**
     * copyMod must run before deleteApkFile, because deletion removes the extraction directory
     * that copyMod copies from. getApplicationInfo throws if pkgname is not installed, and
     * runCatching then skips the toast.
     */
    fun afterAppInstalled(file: File, pkgname: String) {
        copyMod(file)
        deleteApkFile(file, SPUtils.getInstance().getBoolean("PK_AUTO_DELETE_APK"))
        kotlin.runCatching {
            val applicationInfo = app.packageManager.getApplicationInfo(pkgname, 0)
            ToastUtil.L("《${app.packageManager.getApplicationLabel(applicationInfo)}》安装完成，祝您游戏愉快")
        }
    }

    /**
     * Handles two layouts. For /d/g.zip.unzip/g.apk, the whole g.zip.unzip directory is removed,
     * and /d/g.zip is removed too when deleteApk is set. For a file outside such a directory,
     * nothing happens unless deleteApk is set; then the file goes, and for a ".zip" so does its
     * ".unzip" sibling.
     */
    fun deleteApkFile(file: File, deleteApk: Boolean) {
        val parent = file.parentFile ?: return
        if (parent.name.endsWith(".unzip")) {
            FileUtils.deleteQuietly(parent)
            if (deleteApk) {
                FileUtils.deleteQuietly(File(parent.path.removeSuffix(".unzip")))
            }
        } else if (deleteApk) {
            FileUtils.deleteQuietly(file)
            if (file.name.endsWith(".zip")) {
                FileUtils.deleteQuietly(File(file.path + ".unzip"))
            }
        }
    }

    /**
     * Acts only on an APK inside a ".unzip" directory. Each sibling directory is copied to the
     * external storage root under the same name, without preserving file dates, and loose files
     * are ignored.
     */
    fun copyMod(file: File) {
        val parentFile = file.parentFile ?: return

        if (!parentFile.name.endsWith(".unzip")) return
        ToastUtil.L("正在为您解压资源文件，请不要打开游戏")

        val des = Environment.getExternalStorageDirectory()
        val resFileList = file.parentFile?.listFiles { it -> it.path != file.path }
        resFileList?.forEach {
            if (it.isDirectory) {
                FileUtils.copyDirectory(it, File(des, it.name), false)
            }
        }
    }

    fun unzipPackage(file: File, callback: (File?) -> Unit) {
        Observable.create<File> { ob ->
            val toDir = File("${file.path}.unzip").apply {
                if (!exists()) mkdirs()
            }
            // unzip returning null without throwing also triggers the fallback. Any exception from
            // the fallback, or a null result, reaches the error handler below, which logs and
            // calls back with null.
            val apkFile = kotlin.runCatching { unzip(file, toDir) }.getOrNull()
                ?: unzipFallback(file, toDir)
            if (apkFile != null) ob.onNext(apkFile) else throw FileNotFoundException("解压安装包失败")
        }.doNetwork().subscribe({
            callback.invoke(it)
        }, {
            Utils.writeErrorLog(it, "解压文件出错")
            callback.invoke(null)
        })
    }

    /**
     * For a ".zip", extraction runs asynchronously and false is returned at once. The callback
     * gets the extracted APK or null, and the APK is then installed by a recursive call with no
     * callback. Every other path returns true.
     */
    fun installApk(context: Context, file: File, pkgname: String?, callback: ((File?) -> Unit)? = null): Boolean {
        if (file.name.endsWith(".zip")) {
            unzipPackage(file) {
                callback?.invoke(it)
                it?.run {
                    installApk(context, this, pkgname)
                }
            }
            return false
        }
        // Records which file was installed for this package name in the application's installMap.
        if (!pkgname.isNullOrBlank()) {
            (app as AgentApplication).installMap[pkgname] = file
        }
        val uri = FileProvider.getUriForFile(
            context, FILE_PROVIDER_AUTHOR, file
        )
        // From API 26, installing needs the install-unknown-apps permission; without it,
        // PermissionActivity receives the content URI in "EXTRA_URL".
        return if (Build.VERSION.SDK_INT >= 26 && !context.packageManager.canRequestPackageInstalls()) {
            Intent(context, PermissionActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("EXTRA_URL", uri)
                context.startActivity(this)
            }
            true
        } else {
            installApk(context, uri)
            true
        }
    }

    /**
     * NEW_TASK allows starting from a non-Activity context. The grant flags let the installer open
     * the FileProvider URI.
     */
    fun installApk(context: Context, uri: Uri) {
        Intent().apply {
            this.action = Intent.ACTION_VIEW
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            this.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            this.setDataAndType(
                uri, "application/vnd.android.package-archive"
            )
            context.startActivity(this)
        }
    }

    fun translateWhenKeyboardVisibleChanged(activity: Activity, anchorView: View? = null) {
        val view = anchorView ?: activity.window.decorView
        SoftKeyboardListener.setListener(activity, object : SoftKeyboardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardVisibleChanged(height: Int, show: Boolean) {
                // Moves the view up by the keyboard height while it is shown and back to 0 when it
                // hides.
                view.translationY = (if (show) -height.toFloat() else 0f)
            }
        })
    }

    fun hideInputMethod(view: View) {
        app.getSystemService(InputMethodManager::class.java)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showInputMethod(view: View) {
        with(view) {
            // Focus is requested first because the input method attaches to the focused view.
            requestFocus()
            app.getSystemService(InputMethodManager::class.java)
                .showSoftInput(this, 0)
        }
    }

    fun authorize(): UMShareAPI = UMShareAPI.get(app).apply {
        setShareConfig(UMShareConfig().isNeedAuthOnGetUserInfo(true))
    }

    /**
     * Writes to logcat, then appends a timestamped entry to log.txt in the external cache. Once
     * the file passes 5 MB it is deleted before the append, so the log starts over. runCatching
     * swallows any failure, for example a null externalCacheDir.
     */
    fun writeErrorLog(t: Throwable?, text: String? = null) {
        text?.let {
            Log.e("WriteErrorLog", it)
        }
        t?.let {
            Log.e("WriteErrorLog", Log.getStackTraceString(it))
        }
        runCatching {
            val file = File(app.externalCacheDir, "log.txt")
            if (file.exists() && file.length() > 5 * 1024 * 1024) {
                file.delete()
            }

            val stringBuilder = StringBuilder()
                .append(Date(System.currentTimeMillis()).toLocaleString())
                .append('\n')
                .append(if (text.isNullOrBlank()) "" else "$text\n")
                .append(Log.getStackTraceString(t)).append("\n\n")
            FileUtils.writeStringToFile(file, stringBuilder.toString(), Charset.defaultCharset(), true)
        }
    }

    fun getStatusBarHeight(activity: Activity): Int {
        return ImmersionBar.getStatusBarHeight(activity).run {
            // Uses dp(24) when ImmersionBar reports zero or a negative height.
            if (this <= 0) dp(24) else this
        }
    }

    fun displayGameLogo(view: ImageView, logo: Any?) {
        GlideApp.with(view.context)
            .load(logo)
            .placeholder(R.drawable.shape_placeholder)
            .transform(RoundedCornersTransformation(dp(15), 0))
            .into(view)
    }

    fun isDarkMode(): Boolean = SPUtils.getInstance().getBoolean("PK_DARK_MODE", false)

    // Versions are compared part by part as numbers, so 2.10 is newer than 2.4.
    fun isNewerVersion(current: String, remote: String): Boolean {
        // Each part keeps only its leading digits after trimming, and a part without digits counts
        // as 0, so "1.2beta" gives [1, 2] and "1.x" gives [1, 0].
        fun parts(version: String) = version.split('.').map { p -> p.trim().takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
        val a = parts(current)
        val b = parts(remote)
        // The shorter list is padded with zeros, so "1.0" against "1" returns false. For "2.4"
        // against "2.10", index 1 compares 4 with 10 and returns true.
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return y > x
        }
        return false
    }

    fun getForumCss(): String {
        return "file:///android_asset/forum${if (isDarkMode()) "_night" else ""}.css"
    }

    fun parseHtmlImageUrls(content: String): List<String> {
        // The dot matches any one character after "img", usually a space, so src must be the first
        // attribute and double-quoted. The lazy group stops at the first quote, so <img
        // src="a.jpg"> gives "a.jpg".
        return "<img.src=\"(.*?)\"".toRegex().findAll(content).mapNotNull {
            it.groupValues.lastOrNull()
        }.toList()
    }

    fun parseHtmlVideoUrls(content: String): List<String> {
        return "<video.src=\"(.*?)\"".toRegex().findAll(content).mapNotNull {
            it.groupValues.lastOrNull()
        }.toList()
    }

    fun getHtmlText(editor: EditText, forEdit: Boolean): String {
        // For "see link here" with a URLSpan to u on "link", the result is: see <a
        // href="u">link</a> here. When forEdit is set, newlines become <br>.
        return with(editor.text) {
            var result = ""

            var end = 0
            // Spans are visited in order of their start position. Text between spans is copied
            // plain, and each URLSpan becomes an anchor tag. The characters after the last span
            // are appended below.
            getSpans(0, length, URLSpan::class.java)?.sortedBy { span -> getSpanStart(span) }?.forEach {
                getSpanStart(it).run {
                    if (this > end) {
                        result += subSequence(end, this).toString()
                    }
                    end = getSpanEnd(it)
                    result += "<a href=\"${it.url}\">${subSequence(this, end)}</a>"
                }
            }

            result += subSequence(end, this.length).toString()

            if (forEdit) result.replace("\n", "<br>") else result
        }
    }

    fun doOfficialLinkAction(url: Uri, html: String) {
        // Ignores any URL whose host lacks the given domain, including URLs with no host.
        if (url.host?.contains("gamebox.example") != true) return

        val gameId = url.getQueryParameter("id")
        val appPkgId = url.getQueryParameter("idd")
        // A link carrying both id and idd opens the game's detail page; otherwise the path is
        // checked for an image.
        if (!gameId.isNullOrBlank() && !appPkgId.isNullOrBlank()) {
            GameDetailActivity.open(gameId, appPkgId)
            return
        }

        val path = url.path ?: return
        if (path.endsWith(".jpg") || path.endsWith(".gif")) {
            val urls = parseHtmlImageUrls(html)
            // Opens a gallery of every image in the HTML, starting at this URL's position. If the
            // URL is not in the list, indexOf gives -1 and max clamps it to 0.
            app.startActivity(ImageGalleryActivity.open(urls.toTypedArray(), max(0, urls.indexOf(url.toString()))))
            return
        }
    }

}
