/*
 * Shows HomeItem entries in a RecyclerView sub-adapter and labels each one with its install or
 * download status. The adapter redraws every row when the observable list is replaced and passes
 * the tapped item to the callback. It leaves status display to renderDownload, which sits in the
 * companion and takes only a binding, so it can be called without an adapter instance.
 */
package com.g7233.android.box.fragment

import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.g7233.android.box.R
import com.g7233.android.box.databinding.ItemGpsBinding
import com.g7233.android.box.model.HomeItem
import com.g7233.android.box.service.DownloadCenter
import com.g7233.android.box.utility.getApp
import com.g7233.android.box.utility.isAppInstalled
import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class GpsItemsAdapter(val list: ObservableField<List<HomeItem>>, val callback: (HomeItem) -> Unit) : AbstractSubAdapter(262) {

  /**
   * Replacing the list rebuilds every row; no finer-grained change notifications are sent.
   */
  init {
    list.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        notifyDataSetChanged()
      }
    })
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
    val holder = super.onCreateViewHolder(parent, viewType)
    holder.itemView.setOnClickListener {
      // The item is read from the binding at tap time, so a recycled holder reports the item it
      // currently shows; taps on a row with no bound item are ignored.
      val item = (holder.viewDataBinding as ItemGpsBinding).item
      if (item != null) {
        callback.invoke(item)
      }
    }
    return holder
  }

  override fun render(holder: RecyclerViewHolder, position: Int) {
    val db = holder.viewDataBinding as ItemGpsBinding
    // A null list or an out-of-range position leaves the binding untouched.
    list.get()?.getOrNull(position)?.let {
      db.item = it
      //状态判断
      renderDownload(db)
    }
  }

  companion object {
    /**
     * Status precedence is installed app first, then an active download in DownloadCenter, then
     * the item's isDownloaded flag, and otherwise not installed.
     */
    fun renderDownload(db: ItemGpsBinding) {
      // Both flags are reset first because bindings are recycled; each branch below turns on only
      // what it needs.
      db.progress.installed = false
      db.progress.showProgress = false

      val item = db.item ?: return

      // Green is the default colour; only the not-downloaded branch switches to the secondary text
      // colour.
      db.state.setTextColor(getApp().getColor(R.color.primary_green))

      val installed = isAppInstalled(getApp(), item.baoming ?: "a")
      if (installed) {
        db.progress.installed = true
        db.state.text = "已安装"
        return
      }

      // The lookup uses both id and idd as strings. A hit shows the progress bar with that
      // download's progress value and percent text.
      val findDownload = DownloadCenter.get().find(item.id.toString(), item.idd.toString())
      if (findDownload != null) {
        db.progress.showProgress = true
        db.progress.progress = findDownload.progress
        db.state.text = findDownload.percent
        return
      }

      if (item.isDownloaded) {
        db.state.text = "已下载"
      } else {
        db.state.setTextColor(getApp().getColor(R.color.textColorSecondary))
        db.state.text = if (installed) {
          ""
        } else {
          "未安装"
        }
      }
    }
  }

  override fun getItemCount(): Int {
    return list.get()?.size ?: 0
  }

  override fun getLayoutId(): Int = R.layout.item_gps
}
