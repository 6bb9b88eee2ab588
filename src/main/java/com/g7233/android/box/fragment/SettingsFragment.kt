/*
 * Settings screen that shows how much space two app directories use and lets the user delete them,
 * and checks for a newer app version. collectCache measures the "Downloads" external files dir and
 * the external cache dir off the UI thread via doNetwork, then shows the total on the cache row.
 * Clicking the row opens CleanCacheDialog, and confirming hands the chosen dirs to cleanCache,
 * which deletes them and calls collectCache again. checkUpdate gets a token, queries GameService
 * and either offers a download or toasts.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.databinding.FragmentSettingsBinding
import com.g7233.android.box.dialog.CleanCacheDialog
import com.g7233.android.box.dialog.VersionUpdateDialog
import com.g7233.android.box.model.VersionModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.service.InnerDownloader
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.app
import io.reactivex.Observable
import org.apache.commons.io.FileUtils
import java.io.File

class SettingsFragment : AbstractFragment<FragmentSettingsBinding>() {
    override val resId: Int
        get() = R.layout.fragment_settings

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        container.findViewById<TextView>(R.id.headerTitle).text = "功能设置"
        container.findViewById<View>(R.id.headerBack).setOnClickListener { activity?.finish() }
        // Called at setup so the cache row shows a size as soon as the screen opens.
        collectCache()

        dataBinding.update.setOnClickListener { checkUpdate() }
        dataBinding.help.setOnClickListener { startActivity(CommonActivity.getIntent(app, HelpFragment::class.java)) }
        dataBinding.feedback.setOnClickListener { ForumSectionFragment.open("26") }
        dataBinding.about.setOnClickListener { startActivity(CommonActivity.getIntent(app, AboutFragment::class.java)) }
    }

    private fun collectCache() {
        val dir = app.getExternalFilesDir("Downloads")!!
        val cacheDir = app.externalCacheDir
        val observable = Observable.create<Array<Long>> {
            var downSize: Long = 0
            var otherSize: Long = 0
            // A failing size scan counts as 0 bytes rather than ending the stream with an error.
            if (dir.exists()) downSize = runCatching { FileUtils.sizeOfDirectory(dir) }.getOrDefault(0)
            if (cacheDir?.exists() == true) otherSize = runCatching { FileUtils.sizeOfDirectory(cacheDir) }.getOrDefault(0)
            // Index 0 is the downloads size and index 1 the cache size, and the dialog and delete
            // mapping below rely on this order.
            it.onNext(arrayOf(downSize,otherSize))
        }
        observable.doNetwork().subscribe { fileSize ->
            val totalSize = fileSize.sumOf { it }
            with(dataBinding) {
                // The old listener is cleared first, so when the total drops to 0 (for example
                // after both dirs are deleted) the row no longer reacts to clicks.
                cache.setOnClickListener(null)
                cache.setRightText(Formatter.formatFileSize(context, totalSize))
                if (totalSize<=0) return@subscribe
                cache.setOnClickListener {
                    // The middle size slot is always 0, and its checkbox is ignored by the confirm
                    // listener.
                    val neutral = CleanCacheDialog.show(parentFragmentManager, fileSize[0], 0, fileSize[1])
                    // An unchecked box passes null, which FileUtils.deleteQuietly skips without
                    // error.
                    neutral.setConfirmListener { chk1,_, chk3 ->
                        cleanCache(if (chk1) dir else null, if (chk3) cacheDir else null)
                    }
                }
            }
        }
    }

    private fun cleanCache(dir1: File?, dir2: File?) {
        Observable.create<Int> {
            FileUtils.deleteQuietly(dir1)
            FileUtils.deleteQuietly(dir2)
            it.onNext(0)
        }.doNetwork().subscribe { collectCache() }
    }

    private fun checkUpdate() {
        val dialog = LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken { token->
            GameService.get().checkUpdate(token)
                .doNetwork()
                .subscribe(object : AndroidLoadingSubscriber<VersionModel>(dialog) {
                    override fun onSuccess(resp: VersionModel) {
                        // An unsuccessful response returns without any toast.
                        if (!resp.isSuccess) return
                        val downurl = resp.downurl
                        // The dialog appears only if Utils.isNewerVersion rates the server's
                        // banben above the hard-coded "2.4" and downurl is non-blank. A missing
                        // banben is compared as "0", and every other case shows the up-to-date
                        // toast.
                        if (Utils.isNewerVersion("2.4", resp.banben ?: "0") && !downurl.isNullOrBlank())
                        {
                            val infoDialog = VersionUpdateDialog.show(parentFragmentManager, resp.banben.orEmpty(), resp.rizhi.orEmpty())
                            infoDialog.setConfirmListener {
                                // Slashes and backslashes become underscores so the file name
                                // stays a single path segment, e.g. "A/B-2.5.apk" becomes
                                // "A_B-2.5.apk".
                                val apkName = "${resp.biaoti}-${resp.banben}.apk".replace('/', '_').replace('\\', '_')
                                InnerDownloader().downloadApk(downurl, app.packageName, apkName, infoDialog)
                            }
                        } else {
                            ToastUtil.S("当前已是最新版本")
                        }
                    }
                })
        }
    }
}
