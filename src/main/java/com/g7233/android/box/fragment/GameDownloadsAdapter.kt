/*
 * Binds download-list rows in one of three modes, fixed at construction by the checked radio id:
 * radioDownload, radioInstall or radioUpdate. onCreateViewHolder wires the row buttons once. In
 * download mode they remove or install, and in the other modes they uninstall or open. render sets
 * button labels, the separator and the visibility of the progress and more controls for that mode.
 * Actions the adapter does not handle itself go to the caller through callback with an action
 * code.
 */
package com.g7233.android.box.fragment

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.g7233.android.box.R
import com.g7233.android.box.adapter.HomeItemsAdapter
import com.g7233.android.box.databinding.ItemDownloadBinding
import com.g7233.android.box.model.DownloadModel
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.utility.Utils
import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class GameDownloadsAdapter(
    val fragmentManager: FragmentManager,
    val list: MutableList<GameItem>,
    val checkedRadio: Int,
    val callback: (GameItem, Int) -> Unit
                           )
    : AbstractSubAdapter(258) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val bind = holder.viewDataBinding as ItemDownloadBinding
        bind.gameUninstall.setOnClickListener {
            if (checkedRadio == R.id.radioDownload) {
                // Action code 0 comes from the left button in download mode only; cancelDownload
                // below sends 1.
                bind.item?.let { callback(it, 0) }
            } else {
                bind.item?.uninstall()
            }
        }
        bind.gameOpen.setOnClickListener {
            if (checkedRadio == R.id.radioDownload) {
                bind.item?.downloadApk(fragmentManager, bind.gameDownload)
            } else {
                bind.item?.openGame()
            }
        }
        bind.cancelDownload.setOnClickListener {
            bind.item?.let { callback(it, 1) }
        }
        HomeItemsAdapter.bindGameItemClickListener(fragmentManager, holder)
        return holder
    }

    override fun render(holder: RecyclerViewHolder, position: Int) {
        val bind = holder.viewDataBinding as ItemDownloadBinding
        // Hides the separator on the last row only: with 3 items, position 2 gives 2 < 2, which is
        // false.
        bind.separator.isVisible = position < itemCount - 1
        when (checkedRadio) {
            R.id.radioDownload -> {
                bind.gameUninstall.text = "删除"
                bind.gameOpen.text = "安装"
            }
            else               -> {
                bind.gameUninstall.text = "卸载"
                bind.gameOpen.text = "打开"
            }
        }
        // An out-of-range position leaves the previous item and its download state on the binding.
        val item = list.getOrNull(position)
        if (item != null) {
            item.renderDownload(bind.gameDownload, bind)
            Utils.displayGameLogo(bind.gameIcon, item.logo)
            bind.gameDesc.text = "${item.sizeText} | V${item.banben}"
            bind.item = item
        }
        when (checkedRadio) {
            R.id.radioDownload -> {
                // Items that are not DownloadModel are treated as not completed, so the more
                // button stays hidden and progress stays visible.
                bind.gameMore.isVisible = ((item as? DownloadModel)?.downloadCompleted == true)
                bind.isDownloaded = (item as? DownloadModel)?.downloadCompleted == true
                bind.gameDownload.isInvisible = (item as? DownloadModel)?.downloadCompleted == true
            }
            R.id.radioInstall  -> {
                bind.gameDownload.isInvisible = true
                bind.gameMore.isVisible = true
                bind.isDownloaded = true
            }
            // Update mode keeps progress visible because an update runs a new download of an
            // already installed game.
            R.id.radioUpdate   -> {
                bind.gameDownload.isInvisible = false
                bind.gameMore.isVisible = false
                bind.isDownloaded = true
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getLayoutId(): Int = R.layout.item_download
}
