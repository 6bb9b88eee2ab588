/*
 * Renders games held in an ObservableField of a list. Any notified change of that field triggers a
 * full notifyDataSetChanged. The companion holds helpers that GameListAdapter also uses. getItem
 * pulls the bound GameItem out of any of three binding types. bindGameItemClickListener sends row
 * taps to the detail screen and download taps to downloadApk. registDownloadProgressUpdate listens
 * for download-progress broadcasts and re-renders the download buttons of visible rows.
 */
package com.g7233.android.box.adapter

import android.content.Intent
import android.view.ViewGroup

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.g7233.android.box.R
import com.g7233.android.box.activity.GameDetailActivity
import com.g7233.android.box.databinding.ItemDownloadBinding
import com.g7233.android.box.databinding.ItemHomeSimpleBinding
import com.g7233.android.box.databinding.ItemTopicBinding
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.utility.RxBroadcast
import com.g7233.android.box.widget.DownloadButton

import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

open class HomeItemsAdapter(
  val fragmentManager: FragmentManager,
  val list: ObservableField<List<GameItem>>
) : AbstractSubAdapter(258) {
  /**
   * Subclasses override this to pass a rank flag into each item's render call.
   */
  open val showRankNo: Boolean = false

  init {
    list.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      // Setting the field to a different list instance notifies here; mutating the held list in
      // place does not.
      override fun onPropertyChanged(originalBinding: Observable?, propertyId: Int) {
        notifyDataSetChanged()
      }
    })
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
    val rcvHolder = super.onCreateViewHolder(parent, viewType)

    bindGameItemClickListener(fragmentManager, rcvHolder)

    return rcvHolder
  }

  override fun render(holder: RecyclerViewHolder, position: Int) {
    list.get()?.getOrNull(position)?.render(this, holder, position, showRankNo)
  }

  override fun getItemCount(): Int {
    // A null field value gives zero rows.
    return list.get()?.size ?: 0
  }

  override fun getLayoutId(): Int = R.layout.item_home_simple

  companion object {
    /**
     * The topic binding's item is cast, so it must be a GameItem or null. Any binding of another
     * type yields null.
     */
    fun getItem(holder: RecyclerViewHolder): GameItem? = when (holder.viewDataBinding) {
      is ItemHomeSimpleBinding -> (holder.viewDataBinding as ItemHomeSimpleBinding).item
      is ItemTopicBinding -> (holder.viewDataBinding as ItemTopicBinding).item as GameItem?
      is ItemDownloadBinding -> (holder.viewDataBinding as ItemDownloadBinding).item
      else -> null
    }

    fun bindGameItemClickListener(fm: FragmentManager,holder: RecyclerViewHolder) {
      // The item is fetched at tap time, so a recycled holder opens whatever it is currently bound
      // to; no item means no action.
      holder.itemView.setOnClickListener {
        val item = getItem(holder) ?: return@setOnClickListener
        GameDetailActivity.open(item)
      }

      // Layouts without a gameDownload view get only the row listener.
      holder.itemView.findViewById<DownloadButton>(R.id.gameDownload)?.apply {
        setOnClickListener {
          val item = getItem(holder)
          item?.downloadApk(fm, this)
        }
      }
    }

    fun registDownloadProgressUpdate(lifecycle : LifecycleOwner, recyclerView : RecyclerView,callback: ((Intent)->Unit)? = null) {
      // Each progress broadcast walks only the attached child views, so rows off screen pick up
      // progress the next time they render.
      RxBroadcast(lifecycle).register("com.g7233.android.DOWNLOAD_PROGRESS")
        .subscribe { intent ->
          for (i in 0 until recyclerView.childCount) {
            val view = recyclerView.getChildAt(i)
            val rcvHolder = recyclerView.findContainingViewHolder(view) as? RecyclerViewHolder ?: continue

            // This is null for rows that are not download bindings and is passed on as null.
            var boundId : ItemDownloadBinding? = rcvHolder.viewDataBinding as? ItemDownloadBinding

            val item = getItem(rcvHolder)
            val downloadButton = view.findViewById<DownloadButton>(R.id.gameDownload)
            // Rows without a download button or a bound item are skipped rather than ending the
            // loop.
            if (downloadButton == null || item == null) {
              continue
            }

            item.renderDownload(downloadButton ,boundId)
          }

          // The optional callback runs once per broadcast, after every visible row has been
          // updated.
          callback?.invoke(intent)
        }
    }
  }


}
