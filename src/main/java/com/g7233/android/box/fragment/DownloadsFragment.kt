/*
 * Manages downloaded games across three radio tabs: installed games, in-progress or
 * finished-but-not-installed downloads, and installed games that have newer server versions.
 * loadData is the single refresh entry. It updates the storage labels, shows the loading state,
 * and either builds the list from the local database and DownloadCenter or hands off to
 * loadUpdate, which asks the server for current versions. Tab changes, onStart, finished
 * downloads, package removal and the delete and cancel actions all lead back to loadData, and each
 * result replaces the RecyclerView adapter through setDataAdapter. An express ad can be loaded
 * into a closable container.
 */
package com.g7233.android.box.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.g7233.android.box.R
import com.g7233.android.box.adapter.HomeItemsAdapter
import com.g7233.android.box.databinding.FragmentDownloadsBinding
import com.g7233.android.box.dialog.CommonAlertDialog
import com.g7233.android.box.model.DatabaseCenter
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.service.DownloadCenter
import com.g7233.android.box.service.DownloadService
import com.g7233.android.box.utility.AppStatus
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.app
import com.g7233.android.box.utility.gone
import com.g7233.android.box.utility.screenSize
import com.g7233.android.box.utility.visible
import io.reactivex.Observable
import zlc.season.rxdownload4.delete

/**
 * Same values as the 0 and 1 type codes that the callback in setDataAdapter checks for delete and
 * cancel.
 */
private const val ACTION_DELETE = 0
private const val ACTION_CANCEL = 1

class DownloadsFragment : AbstractFragment<FragmentDownloadsBinding>() {
    override val resId = R.layout.fragment_downloads
    /**
     * Replaced with a new instance on every setDataAdapter call.
     */
    private var adapter: GameDownloadsAdapter? = null
    private var receiver: BroadcastReceiver? = null
    /**
     * Kept so destroyAd can release the ad from onDestroy or from the close button.
     */
    private var renderExpressAd: TTNativeExpressAd? = null

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        container.findViewById<TextView>(R.id.headerTitle).text = "下载管理"
        container.findViewById<View>(R.id.headerBack).setOnClickListener {
            activity?.finish()
        }
        // Every tab switch reloads, so each tab's list is rebuilt rather than cached.
        dataBinding.gameRadios.setOnCheckedChangeListener { _, _ -> loadData() }
        // Passing true refreshes only the update badge; the page state and the list stay
        // untouched.
        loadUpdate(true)
        loadData()
        registerBroadcast()

        // The lambda receives the progress intent, and other tabs ignore progress events.
        HomeItemsAdapter.registDownloadProgressUpdate(this, dataBinding.recyclerView) { intent ->
            if (dataBinding.radioDownload.isChecked) {
                // Progress events fire many times per download; the list is rebuilt only once a
                // download reaches 1F (complete), not on every tick.
                if (intent.getFloatExtra("EXTRA_PROGRESS", 0F) < 1F) {
                    return@registDownloadProgressUpdate
                }
                //下载完成刷新一次
                if (dataBinding.radioDownload.isChecked) {
                    loadData()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Downloads may finish or be removed while the screen is hidden, so the download tab
        // reloads on return.
        if (dataBinding.radioDownload.isChecked) {
            loadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyAd()
        // The receiver is unregistered only if registerBroadcast managed to register it.
        receiver?.let { activity?.unregisterReceiver(receiver) }
    }

    private fun loadData() {
        calculateStorage()
        // The tab is read once here and passed on to setDataAdapter, so the list is built for the
        // tab that was checked when loading began.
        val checkedId = dataBinding.gameRadios.checkedRadioButtonId
        dataBinding.pageStateLayout.displayLoading()
        // The update tab reports its own page state from loadUpdate, so the network path below is
        // skipped.
        if (checkedId == R.id.radioUpdate) {
            loadUpdate(false)
            return
        }
        doNetwork(Observable.create<List<GameItem>> { emit ->
            var datas: List<GameItem> = listOf()
            // When no tab is checked, the empty default is emitted and the page shows no data.
            when (checkedId) {
                R.id.radioInstall -> {
                    datas = DatabaseCenter.get().downloadDao().getAllCompleted()
                        .filter { it.isInstalled }
                }
                R.id.radioDownload -> {
                    val downs = DownloadCenter.get().all()
                    // Finished records that DownloadCenter still tracks are excluded, so a game is
                    // not listed twice next to its active entry.
                    val gameItems =
                        DatabaseCenter.get().downloadDao().getAllCompleted()
                            .filter { !isDownloading(it) && it.isDownloaded && !it.isInstalled }
                    // Only these finished entries get the flag, which sets them apart from the
                    // active ones taken from DownloadCenter.
                    gameItems.forEach { it.downloadCompleted = true }
                    val tmps = mutableListOf<GameItem>()
                    // Active downloads are listed first, then finished but not yet installed APKs.
                    tmps.addAll(downs)
                    tmps.addAll(gameItems)
                    datas = tmps
                }
            }
            emit.onNext(datas)
        }).subscribe { setDataAdapter(it, checkedId) }
    }

    private fun isDownloading(it: GameItem): Boolean {
        // A game counts as downloading when DownloadCenter holds an entry for its id and idd pair.
        return DownloadCenter.get().find(it.id, it.idd) != null
    }

    /**
     * Reads installed games from the database, sends their ids to checkDownload with a fresh
     * token, and keeps the games whose status becomes update after comparison. The badge shows
     * that count in both modes, but only a full load replaces the list.
     */
    private fun loadUpdate(forBadgeNumber: Boolean = false) {
        //查询已安装数据库
        val observable = Observable.create<List<GameItem>> { emitter ->
            emitter.onNext(DatabaseCenter.get().downloadDao().getAllCompleted().filter { it.isInstalled })
        }
        doNetwork(observable).subscribe {
            // With no installed games there is nothing to check, so no request is made and the
            // badge is cleared.
            if (it.isEmpty()) {
                dataBinding.radioUpdate.badgeNumber = 0
                if (!forBadgeNumber) {
                    dataBinding.pageStateLayout.displayNoData()
                }
                return@subscribe
            }
            // The server takes one comma-joined id list, e.g. ids 12 and 34 become "12,34".
            val ids = it.joinToString(",") { it.id }
            ApiTool.requestToken { token ->
                val observable1 =
                    GameService.get().checkDownload(access_token = token, id = ids).flatMap { resp ->
                        Observable.create<List<GameItem>> { oe ->
                            val versionMap = hashMapOf<String, String>()
                            // If the response has no data, the map stays empty and every game gets
                            // a null version.
                            resp.data?.forEach { item -> versionMap[item.id] = item.banben }
                            // 比对版本, 将有更新版本的游戏过滤出来
                            it.forEach { item -> item.updateBanben(versionMap[item.id]) }
                            // Only games whose status became update after the comparison are kept;
                            // this count is also the badge number.
                            oe.onNext(it.filter { item -> item.appStatus == AppStatus.update })
                        }
                    }
                doNetwork(observable1).subscribe { data ->
                    dataBinding.radioUpdate.badgeNumber = data.size
                    if (!forBadgeNumber) {
                        setDataAdapter(data, R.id.radioUpdate)
                    }
                }
            }
        }
    }

    /**
     * Shows either the no-data view or the original view, then installs a fresh adapter;
     * toMutableList gives the adapter its own copy of the list.
     */
    fun setDataAdapter(all: List<GameItem>, checkedRadio: Int) {
        if (all.isEmpty()) {
            dataBinding.pageStateLayout.displayNoData()
        } else {
            dataBinding.pageStateLayout.displayOriginView()
        }
        adapter =
            GameDownloadsAdapter(parentFragmentManager, all.toMutableList(), checkedRadio) { game, type ->
                //0是删除，1是取消下载
                if (type == 0) {
                    deleteApk(game)
                } else if (type == 1) {
                    cancelDownload(game)
                }
            }
        dataBinding.recyclerView.adapter = adapter
    }

    /**
     * First called with isDialog true to ask for confirmation, after which the confirm listener
     * calls back with false to do the work.
     */
    private fun cancelDownload(game: GameItem, isDialog: Boolean = true) {
        if (isDialog) {
            CommonAlertDialog.show(parentFragmentManager, null, "确定要取消下载《${game.biaoti}》吗？")
                .setConfirmListener {
                    cancelDownload(game, false)
                }
            return
        }
        // If the game is no longer tracked, every step below is skipped and only the list reloads.
        val downloadModel = DownloadCenter.get().find(game.id, game.idd)
        // Removing the game from DownloadCenter first makes isDownloading false for it in the
        // reload below.
        downloadModel?.let { DownloadCenter.get().remove(downloadModel) }
        // The download is stopped before its file is deleted, so nothing writes to the file
        // afterwards.
        downloadModel?.disposable?.dispose()
        downloadModel?.fileurl?.delete()
        // Broadcasts the removed model so other screens showing this game drop its progress.
        downloadModel?.let { DownloadService.broadcastDownload(downloadModel) }
        loadData()
    }

    /**
     * Uses the same two-step confirm flow as cancelDownload, and the second call deletes the APK
     * file behind a loading dialog.
     */
    private fun deleteApk(game: GameItem, isDialog: Boolean = true) {
        if (isDialog) {
            CommonAlertDialog.show(parentFragmentManager, null, "确定要删除《${game.biaoti}》吗？")
                .setConfirmListener {
                    deleteApk(game, false)
                }
            return
        }
        val dialog = LoadingDialogFragment.show(parentFragmentManager)
        // Not routed through doNetwork, so deletion, broadcast, dialog dismissal and reload run in
        // order on the thread that subscribes.
        Observable.create<Int> { emitter ->
            Utils.deleteApkFile(game.downloadFile, true)
            emitter.onNext(0)
        }.subscribe {
            // Sent without extras, so listeners read their default progress; the list is reloaded
            // here directly instead.
            LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("com.g7233.android.DOWNLOAD_PROGRESS"))
            dialog.dismissAllowingStateLoss()
            loadData()
        }
    }

    private fun calculateStorage() {
        // Any StatFs or storage failure is swallowed, and both labels keep their previous text.
        runCatching {
            val sf = StatFs(Environment.getExternalStorageDirectory().path)
            val availableBytes = sf.availableBytes
            val totalBytes = sf.totalBytes
            // Used space includes blocks reserved from apps, e.g. 64 GB total with 20 GB available
            // shows 44 GB used.
            val usedBytes = totalBytes - availableBytes
            dataBinding.freeStorage.text =
                "剩余空间: ${Formatter.formatFileSize(app, availableBytes)}"
            dataBinding.usedStorage.text =
                "已用空间: ${Formatter.formatFileSize(app, usedBytes)}"
        }
    }

    /**
     * Declared inner so it can read the current tab and call loadData on this fragment.
     */
    private inner class DownLoadBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The list reloads only while the installed tab is shown, since only that tab lists
            // installed games.
            if (intent.action == Intent.ACTION_PACKAGE_REMOVED && dataBinding.radioInstall.isChecked) {
                loadData()
            }
        }
    }

    private fun registerBroadcast() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry a package: URI, so the filter must declare this scheme or it
        // never matches.
        intentFilter.addDataScheme("package")
        // With no attached activity nothing is registered and receiver stays null.
        activity?.let { receiver = DownLoadBroadcast().also { receiver -> it.registerReceiver(receiver, intentFilter) } }
    }

    fun destroyAd() {
        // Any exception thrown by destroy is swallowed.
        runCatching {
            renderExpressAd?.destroy()
        }
    }

    private fun loadAd() {
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(
            AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setExpressViewAcceptedSize(screenSize.x / app.resources.displayMetrics.scaledDensity, 400F)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setIsAutoPlay(true)
                .setOrientation(2)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build(), object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {

                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    // Only the first returned ad is used; a null or empty result is ignored.
                    ads?.firstOrNull()?.let(::onExpressAdLoad)
                }
            })
    }

    private fun onExpressAdLoad(expressAd: TTNativeExpressAd) {
        // Stored before rendering, so destroyAd can release it even if rendering never succeeds.
        renderExpressAd = expressAd
        expressAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {

            }

            override fun onAdShow(view: View?, type: Int) {

            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {

            }

            // Runs after render() below succeeds, showing the container and placing the rendered
            // view in it.
            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                expressAd.showInteractionExpressAd(activity)
                dataBinding.adContainer.visible()
                // Clears any previous ad view so a second render does not stack views.
                dataBinding.expressAdView.removeAllViews()
                dataBinding.closeAd.apply {
                    // The close button appears only 2 seconds after rendering.
                    postDelayed({ dataBinding.closeAd.visible() }, 2000)
                    // Closing destroys the ad, empties the ad view and hides the whole container.
                    setOnClickListener {
                        destroyAd()
                        dataBinding.expressAdView.removeAllViews()
                        dataBinding.adContainer.gone()
                    }
                }
                if (view != null) {
                    dataBinding.expressAdView.addView(view)
                }
            }
        })
        // Starts rendering, and the listener set above must already be in place to receive the
        // result.
        expressAd.render()
    }

}
