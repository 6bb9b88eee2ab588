/*
 * Holds one game's catalogue record and the logic that turns that record into download, install
 * and launch actions and into list-row text. File locations and install state are derived on
 * demand from id, idd, banben, filetype and baoming rather than stored, so changing those fields
 * changes which file or package is checked. downloadApk is the click handler: it inspects the same
 * state that renderDownload displays, and re-renders the DownloadButton after it changes a task.
 * Fields marked with Room's @Ignore are not persisted by Room.
 */
package com.g7233.android.box.model

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Ignore

import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.databinding.ItemDownloadBinding
import com.g7233.android.box.databinding.ItemHomeSimpleBinding
import com.g7233.android.box.dialog.CommonAlertDialog
import com.g7233.android.box.fragment.DownloadsFragment
import com.g7233.android.box.fragment.LoadingDialogFragment
import com.g7233.android.box.service.DownloadCenter
import com.g7233.android.box.utility.AppStatus
import com.g7233.android.box.utility.SPUtils
import com.g7233.android.box.utility.SpanUtils
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.app
import com.g7233.android.box.utility.appName
import com.g7233.android.box.utility.formatFileSize
import com.g7233.android.box.utility.getAttributeColor
import com.g7233.android.box.utility.isAppInstalled
import com.g7233.android.box.utility.isWifiConnected
import com.g7233.android.box.utility.openBrowser
import com.g7233.android.box.utility.startActivitySafety
import com.g7233.android.box.utility.uninstall
import com.g7233.android.box.widget.DownloadButton
import com.tbruyelle.rxpermissions2.RxPermissions

import io.github.keep2iron.android.adapter.RecyclerViewHolder

import java.io.File

import kotlin.concurrent.thread

/**
 * Four-digit year, then month and day with one or two digits each; group 1 holds only the
 * month-day part, so "2021-3-15 10:00" gives a full match "2021-3-15" and group 1 "3-15".
 */
private val dateReg = Regex("[0-9]{4}-([0-9]{1,2}-[0-9]{1,2})")

open class GameItem : BaseItem() {
    /**
     * 游戏ID
     */
    var id = ""

    /**
     * 资源ID
     */
    var idd: String = ""

    /**
     * 游戏标题
     */
    var biaoti: String = ""

    /**
     * logo图标
     */
    var logo: String = ""

    /**
     * 游戏版本号
     */
    var banben: String = ""

    /**
     * 老版本
     */
    @Ignore var laobanben: String? = null

    /**
     * 安装包大小
     */
    var daxiao: Long = 0

    /**
     * 创建时间
     */
    var retime: String? = ""

    /**
     * 游戏名称
     */
    var ming: String = ""

    /**
     * 包名
     */
    var baoming: String? = null

    /**
     * 收藏id
     */
    @Ignore var favid: String? = null

    /**
     * h5游戏链接
     */
    var url: String? = null

    /**
     * 游戏文件类型
     */
    var filetype: String? = null

    // Built from id, idd and banben, so id "12", idd "34", banben "1.0" gives "12-34-1.0"; a
    // version change through updateBanben points every file lookup at a new name.
    val downloadFileName: String
        get() = "$id-$idd-$banben"

    // The extension falls back to "apk" when filetype is null, and the file lives in the
    // app-specific external "Downloads" directory.
    val downloadFile: File
        get() = File(app.getExternalFilesDir("Downloads"), "$downloadFileName.${filetype ?: "apk"}")

    // Shares the base name with downloadFile but always ends in ".zip".
    val downloadZipFile: File
        get() = File(app.getExternalFilesDir("Downloads"), "$downloadFileName.zip")

    // Either form counts; downloadApk prefers the plain file when both exist.
    val isDownloaded: Boolean get() {
        return downloadFile.exists() || downloadZipFile.exists()
    }

    val isInstalled: Boolean get() {
        return app.isAppInstalled(baoming ?: "a")
    }

    val appStatus: AppStatus get() {
        // getPackageInfo throws when the package is absent, which is mapped to null and so to
        // AppStatus.none.
        val packageInfo = try {
            app.packageManager.getPackageInfo(baoming ?: "a", 0)
        } catch (exp: Throwable) {
            null
        }
        if (packageInfo == null) return AppStatus.none
        // Only as many characters of the installed versionName as banben has are compared:
        // installed "1.2.3" against banben "1.2" compares "1.2" and yields install, while
        // installed "1.1" against "1.2.0" compares "1.1" and yields update.
        val currVer = packageInfo.versionName.substring(0, Math.min(packageInfo.versionName.length, banben.length))
        return if (currVer != banben) {
            AppStatus.update
        } else {
            AppStatus.install
        }
    }

    // Gives month-day only: "2021-03-15 10:00:00" matches the regex and returns "03-15". Without a
    // match, strings longer than 14 chars drop the last 9 and first 5 chars, so "2021/03/15
    // 10:00:00" becomes "03/15"; a null retime yields "-".
    val retdate: String
        get() {
            val retdate = retime ?: "-"
            val result = dateReg.find(retdate)
            if (result != null && result.groupValues.size == 2) {
                return result.groupValues[1]
            }
            return if (retdate.length > 14) {
                retdate.substring(0, retdate.length - 9).substring(5)
            } else {
                retdate
            }
        }

    // Same rules as retdate but keeps the year: the whole regex match, or the fallback without the
    // leading substring(5).
    val retdate2: String
        get() {
            val retdate = retime ?: "-"
            val result = dateReg.find(retdate)
            if (result != null && result.groupValues.size == 2) {
                return result.groupValues[0]
            }
            return if (retdate.length > 14) {
                retdate.substring(0, retdate.length - 9)
            } else {
                retdate
            }
        }

    val sizeText: String
        get() {
            return daxiao.formatFileSize()
        }

    // Any url starting with "http", including "https", marks the game as played in a browser
    // instead of installed.
    val isH5Game: Boolean
        get() {
            return (url ?: "").startsWith("http")
        }

    // Copies only the listed fields; laobanben, favid, url and filetype keep this object's own
    // values.
    fun copy(item: GameItem) {
        this.id = item.id
        this.idd = item.idd
        this.biaoti = item.biaoti
        this.logo = item.logo
        this.banben = item.banben
        this.daxiao = item.daxiao
        this.retime = item.retime
        this.ming = item.ming
        this.baoming = item.baoming
    }

    // Any failure from the uninstall call is swallowed by runCatching.
    fun uninstall() {
        val packageName = baoming ?: return
        runCatching {
            app.uninstall(packageName)
        }
    }

    // A package without a launch intent is left alone without feedback.
    fun openGame() {
        val packageName = baoming ?: return
        val intent = try {
            app.packageManager.getLaunchIntentForPackage(packageName)
        } catch (exp: Throwable) {
            null
        }
        if (intent != null) {
            app.startActivitySafety(intent)
        }
    }

    // Blank input is ignored; otherwise the old version is kept in laobanben before banben, and
    // with it downloadFileName, changes.
    fun updateBanben(banben: String?) {
        if (banben.isNullOrBlank()) return
        this.laobanben = this.banben
        this.banben = banben
    }

    // Choice order: browser for H5 games, launch when the installed version matches, install when
    // a file exists, otherwise storage-permission and Wi-Fi checks before starting or pausing a
    // download.
    fun downloadApk(fm: FragmentManager, viewDown: DownloadButton, warning: Boolean = true) {
        if (isH5Game) {
            // isH5Game is true only when url starts with "http", so url is non-null here.
            app.openBrowser(url!!)
            return
        }
        if (this.appStatus == AppStatus.install) {
            openGame()
        } else if (this.isDownloaded) {
            val file = if (downloadFile.exists()) downloadFile else downloadZipFile
            var progressDialog: LoadingDialogFragment? = null
            // The callback reads progressDialog when it runs, so a dialog assigned after
            // installApk returns false is the one it dismisses.
            if (!Utils.installApk(app, file, baoming) {
                    progressDialog?.dismissAllowingStateLoss()
                }) {
                progressDialog = LoadingDialogFragment.show("解压中，请耐心等待...", fm).apply {
                    isCancelable = false
                }
            }
        } else {
            // A hosting fragment is needed for the permission requests; with no fragment in fm the
            // click does nothing.
            val fragment = fm.fragments.firstOrNull() ?: return
            if (Build.VERSION.SDK_INT >= 30) {
                if (!Environment.isExternalStorageManager()) {
                    //判断当前版本是否R或R以上版本，跳转到设置页开启所有文件访问的权限
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.data = Uri.parse("package:${app.packageName}")
                    // The click ends here; downloading needs another tap once the access is
                    // granted.
                    fragment.startActivityForResult(intent, 1099)
                    return
                }
            } else {
                //判断当前系统版本是否有WRITE_EXTERNAL_STORAGE权限,没有则申请权限
                val hasStorage = RxPermissions(fragment).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (!hasStorage) {
                    //动态申请权限
                    CommonAlertDialog.show(
                        fm, message = app.getString(R.string.storage_warning, appName)
                    ).setConfirmListener {
                        // The request result is not acted on, so the user must tap again after
                        // granting.
                        RxPermissions(fragment).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe()
                    }
                    return
                }
            }
            // The confirm listener re-enters with warning = false, which skips only this check;
            // permission checks run again.
            if (warning && SPUtils.getInstance().getBoolean("PK_WARN_NONWIFI")) {
                if (!app.isWifiConnected()) {
                    CommonAlertDialog.show(
                        fm, message = app.getString(R.string.network_warning), title = "网络提醒"
                    ).setConfirmListener {
                        downloadApk(fm, viewDown, warning = false)
                    }
                    return
                }
            }
            val model = DownloadCenter.get().find(id, idd)
            // A paused task counts as stopped. Any other existing task is stopped here, and a
            // stopped task restarts through startDownload.
            if (model != null && model.status != DownloadCenter.STATUS_PAUSE) {
                // 已有下载任务时点击则停止该任务
                model.disposable?.dispose()
                // The pause is persisted off the main thread, while the view refresh and progress
                // broadcast follow at once.
                model.status = DownloadCenter.STATUS_PAUSE
                thread { DatabaseCenter.get().downloadDao().update(model) }
                this.renderDownload(viewDown)
                LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("com.g7233.android.DOWNLOAD_PROGRESS"))
            } else {
                // Once the task is queued the callback opens the downloads screen and refreshes
                // this button.
                DownloadCenter.startDownload(this) {
                    app.startActivity(CommonActivity.getIntent(app, DownloadsFragment::class.java))
                    this.renderDownload(viewDown)
                }
            }
        }
    }

    // Progress display and text colour are reset first so a reused view never keeps the previous
    // item's state.
    fun renderDownload(view: DownloadButton, binding: ItemDownloadBinding? = null, detail: Boolean = false) {
        view.showProgress = false
        view.setTextColor(Color.WHITE)
        if (isH5Game) {
            view.setText("开始玩")
            return
        }

        val downloading = DownloadCenter.get().find(id, idd)
        if (downloading != null) {
            if (binding != null) {
                // progress is scaled by 100, so 0.42 shows as 42.
                binding.gameProgress.setProgress((downloading.progress * 100).toInt())
                binding.gameDownloadSpeed.text = if (downloading.beingUnzip) {
                    "解压中..."
                } else {
                    "${downloading.downloadSpeed.formatFileSize()}/S"
                }
                // The downloaded amount is drawn in the theme's primary text colour, followed by
                // "/" and the total size.
                binding.gameDownloadSize.text = SpanUtils(binding.app).append((downloading.downloadSize / 1024).formatFileSize(1024f))
                    .setForegroundColor(view.context.getAttributeColor(android.R.attr.textColorPrimary)).append("/$sizeText")
                    .create()
            }
            view.setText(
                if (downloading.isWaiting) {
                    "等待中"
                } else if (downloading.isPause) {
                    "继续"
                } else {
                    downloading.percent
                }
            )
            // Waiting tasks keep the plain white label without a progress bar.
            if (!downloading.isWaiting) {
                view.progress = downloading.progress
                view.showProgress = true
                view.setTextColor(app.getColor(R.color.primary_green))
            }
        } else if (this.appStatus == AppStatus.update) {
            view.setText("更新")
        } else {
            // The size is appended to the download label only on detail screens.
            val text = if (isInstalled) {
                "打开"
            } else if (isDownloaded) {
                "安装"
            } else {
                "下载 ${if (detail) sizeText else ""}"
            }
            view.setText(text)
        }
    }

    fun render(
        adapter: RecyclerView.Adapter<RecyclerViewHolder>, holder: RecyclerViewHolder, position: Int, showRankNo: Boolean = false
    ) {
        // The holder's binding is cast to the home-list row type; other layouts would fail here.
        var binding = holder.viewDataBinding as ItemHomeSimpleBinding
        this.renderDownload(binding.gameDownload)

        Utils.displayGameLogo(binding.gameIcon, logo)

        binding.item = this
        binding.gameTitle.text = biaoti
        binding.gameDesc.text = "$ming | $retdate | $sizeText"

        // The rank shown is position + 1; the first three positions each get their own colour and
        // all later ones share one.
        binding.gameRankNo.text = (position + 1).toString()
        binding.gameRankNo.visibility = if (showRankNo) View.VISIBLE else View.GONE
        if (showRankNo) {
            val colorString = when (position) {
                0 -> "#FFF12D2D"
                1 -> "#FFF1882D"
                2 -> "#FFF5B90E"
                else -> "#FFA4A6AD"
            }
            binding.gameRankNo.setTextColor(Color.parseColor(colorString))
        }
    }

}
