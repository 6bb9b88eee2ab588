/*
 * Shows a list of Google service packages fetched with getGpsList and lets the user download or
 * install one or all of them, uninstall all of them, and see the share already installed. gpsList
 * holds the fetched items and is shared by the adapter, the install and uninstall actions, and
 * checkAllInstalled. Download-progress broadcasts and onResume re-render the visible rows through
 * GpsItemsAdapter.renderDownload. onResume also recounts installed packages, since installs finish
 * outside this screen. Install checks use the package name baoming, falling back to "a" when it is
 * null.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.ObservableField
import com.g7233.android.box.R
import com.g7233.android.box.databinding.FragmentGpsBinding
import com.g7233.android.box.databinding.ItemGpsBinding
import com.g7233.android.box.dialog.CommonAlertDialog
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.model.HomeItem
import com.g7233.android.box.model.HomeModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.service.DownloadCenter
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.RxBroadcast
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.getApp
import com.g7233.android.box.utility.isAppInstalled
import com.g7233.android.box.utility.uninstall
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class GpsFragment : AbstractFragment<FragmentGpsBinding>() {
    override val resId: Int get() = R.layout.fragment_gps

    /**
     * Stays null until loadGoogleList succeeds, so uninstallAll, installAll and checkAllInstalled
     * return early before then.
     */
    internal val gpsList = ObservableField<List<HomeItem>>()

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        container.findViewById<TextView>(R.id.headerTitle).text = "谷歌安装"
        container.findViewById<View>(R.id.headerBack).setOnClickListener {
            activity?.finish()
        }
        container.findViewById<ImageView>(R.id.headerRight).also {
            it.isVisible = true
            it.setOnClickListener {
                uninstallAll()
            }
        }

        dataBinding.recyclerView.adapter =
            GpsItemsAdapter(gpsList) {
                install(it)
            }

        dataBinding.install.setOnClickListener {
            installAll()
        }

        loadGoogleList()

        // Each progress broadcast redraws the visible rows; the receiver is tied to this fragment.
        RxBroadcast(this).register("com.g7233.android.DOWNLOAD_PROGRESS")
            .subscribe {
                refreshListView()
            }
    }

    override fun onResume() {
        super.onResume()
        checkAllInstalled()
        refreshListView()
    }

    private fun refreshListView() {
        // Walks only the attached child views, not the whole data set. Rows that are not bound to
        // an ItemGpsBinding, or whose binding has no item, are skipped.
        for (i in 0 until dataBinding.recyclerView.childCount) {
            val view = dataBinding.recyclerView.getChildAt(i)
            val holder = dataBinding.recyclerView.findContainingViewHolder(view)
            val holderBinding = (holder as? RecyclerViewHolder)?.viewDataBinding as? ItemGpsBinding
                ?: continue
            if (holderBinding.item == null) continue
            GpsItemsAdapter.renderDownload(holderBinding)
        }
    }

    private fun uninstallAll() {
        val items = gpsList.get() ?: return
        CommonAlertDialog.show(parentFragmentManager, message = "确认卸载谷歌服务？")
            .setConfirmListener {
                for (item in items) {
                    // After confirmation, uninstall is requested for each item that has a package
                    // name; items without one are skipped.
                    val baoming = item.baoming ?: continue
                    getApp().uninstall(baoming)
                }
            }
    }

    private fun installAll() {
        val items = gpsList.get() ?: return
        // count starts at the item total and drops for each item that is already installed or
        // downloaded, and for each download callback; the dialog closes when it reaches zero.
        // Example: with 3 items and 1 installed, count is 2 after the loop and the dialog closes
        // after both download callbacks.
        var count = items.size
        val dialog = LoadingDialogFragment.show(parentFragmentManager)
        for (item in items) {
            val baoming = item.baoming ?: "a"

            val isInstalled = isAppInstalled(getApp(this), baoming)
            if (isInstalled || item.isDownloaded) {
                count--
                continue
            } else {
                DownloadCenter.startDownload(item as GameItem) {
                    count--
                    if (count == 0) {
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }
        }
        // If no item needed a download, the callbacks never fire, so the dialog is dismissed here.
        if (count == 0) {
            dialog.dismissAllowingStateLoss()
        }
    }

    private fun install(item: HomeItem) {
        if (isAppInstalled(getApp(this), item.baoming ?: "a")) return
        // An already downloaded file is installed directly; otherwise a download starts with an
        // empty callback, and its progress reaches the row through the broadcast.
        if (item.isDownloaded) {
            Utils.installApk(
                getApp(this),
                item.downloadFile,
                item.baoming
            )
        } else {
            DownloadCenter.startDownload(item as GameItem) {

            }
        }
    }

    internal fun checkAllInstalled() {
        val items = gpsList.get() ?: return
        var count = 0
        for (item in items) {
            val baoming = item.baoming ?: "a"
            val isInstalled = isAppInstalled(getApp(this), baoming)
            if (isInstalled) count++
        }
        // The install button is disabled once every item is installed.
        dataBinding.install.isEnabled = count != items.size
        // Example: 2 of 3 installed gives 66.66…, shown as "66%" because toInt truncates. An empty
        // list gives 0/0, NaN, which toInt turns into 0, and the button is disabled.
        val percent = (count.toFloat() / items.size) * 100
        dataBinding.percent.text = "${percent.toInt()}%"
    }

    private fun loadGoogleList() {
        val dialog = LoadingDialogFragment.show(childFragmentManager)
        ApiTool.requestToken {
            doNetwork(
                GameService.get()
                    .getGpsList(it)
            )
                .subscribe(object : AndroidLoadingSubscriber<HomeModel>(dialog) {
                    override fun onSuccess(resp: HomeModel) {
                        super.onSuccess(resp)
                        // The installed count is recomputed as soon as the list arrives, so the
                        // percent and button state match the new data.
                        gpsList.set(resp.data)
                        checkAllInstalled()
                    }
                })
        }
    }
}
