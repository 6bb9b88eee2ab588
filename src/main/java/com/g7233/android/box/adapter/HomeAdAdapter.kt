/*
 * Shows ad items as one auto-playing banner row that appears only while the model list has
 * entries. The banner is configured once for each created holder and filled from model. Each
 * render pushes the current model into it again with refreshData. Inserts and removals on model
 * trigger a full notifyDataSetChanged, so the row appears, disappears or rebinds. Item changes,
 * moves and whole-list changes trigger nothing.
 */
package com.g7233.android.box.adapter

import android.graphics.Color
import android.view.ViewGroup

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment

import com.g7233.android.box.R
import com.g7233.android.box.model.HomeAdItem
import com.g7233.android.box.utility.dp
import com.zhpan.bannerview.BannerViewPager

import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class HomeAdAdapter(val fragment: Fragment) : AbstractSubAdapter(271) {
  private var bannerView: BannerViewPager<HomeAdItem>? = null
  val model = ObservableArrayList<HomeAdItem>()

  private val bannerAdapter = HomeAdLoopAdapter()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
    val holder = super.onCreateViewHolder(parent, viewType)
    // The safe call skips all banner setup when the inflated layout has no R.id.banner view.
    bannerView = holder.itemView.findViewById<BannerViewPager<HomeAdItem>>(R.id.banner)?.apply {
      setAdapter(bannerAdapter)
      setAutoPlay(true)
      setLifecycleRegistry(fragment.lifecycle)
      setIndicatorStyle(0)
      setIndicatorSliderGap(dp(5))
      setIndicatorMargin(0, 0, 0, dp(8))
      setIndicatorSlideMode(0)
      setIndicatorSliderRadius(dp(3), dp(3))
      setScrollDuration(1000)
      setIndicatorSliderColor(
        Color.parseColor("#80ffffff"), Color.WHITE
      )
      // The banner is built from the model as it is at holder creation; later contents reach it
      // through render.
      create(model)
    }
    return holder
  }

  override fun render(holder: RecyclerViewHolder, position: Int) {
    // The banner is looked up from the holder being bound rather than taken from bannerView, so
    // each bound holder refreshes its own banner.
    holder.itemView.findViewById<BannerViewPager<HomeAdItem>>(R.id.banner).refreshData(model)
  }

  /**
   * For example, three ads give one row and an empty model gives zero rows, which hides the
   * banner.
   */
  override fun getItemCount(): Int = if (model.isNotEmpty()) 1 else 0

  override fun getLayoutId(): Int = R.layout.item_home_ad

  init {
    model.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<HomeAdItem>>() {
      // In-place item changes are ignored, so an edited ad shows only after a later insert or
      // removal rebinds the row.
      override fun onItemRangeChanged(sender: ObservableList<HomeAdItem>?, positionStart: Int, itemCount: Int) {
      }

      override fun onItemRangeInserted(sender: ObservableList<HomeAdItem>?, positionStart: Int, itemCount: Int) {
        notifyDataSetChanged()
      }

      override fun onItemRangeMoved(sender: ObservableList<HomeAdItem>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
      }

      override fun onItemRangeRemoved(sender: ObservableList<HomeAdItem>?, positionStart: Int, itemCount: Int) {
        notifyDataSetChanged()
      }

      override fun onChanged(sender: ObservableList<HomeAdItem>?) {
      }
    })
  }
}
