/*
 * Shows home items as a single auto-playing banner row, placed by a SingleLayoutHelper. Pages are
 * built by a ViewPager2LoopAdapter. Unlike the ad banner, this adapter always reports one row,
 * even when images is empty. The banner is configured once for each created holder. Inserts and
 * removals on the shared images list call notifyItemChanged(0), which re-runs render so
 * refreshData pushes the list into the banner. In-place changes, moves and whole-list changes are
 * ignored.
 */
package com.g7233.android.box.adapter

import android.graphics.Color
import android.view.ViewGroup

import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.g7233.android.box.R
import com.g7233.android.box.model.HomeItem
import com.g7233.android.box.utility.dp
import com.zhpan.bannerview.BannerViewPager

import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class HomeBannerLoopAdapter(
  val fragment: Fragment,
  private val images: ObservableList<HomeItem>
) : AbstractSubAdapter(256) {

  /**
   * A single-item layout helper matches the fixed count of one row.
   */
  override fun onCreateLayoutHelper(): LayoutHelper {
    return SingleLayoutHelper()
  }

  /**
   * Holds the banner of the most recently created holder, or null when its layout had no
   * R.id.banner view.
   */
  var bannerView: BannerViewPager<HomeItem>? = null

  private val bannerAdapter = ViewPager2LoopAdapter()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
    val holder = super.onCreateViewHolder(parent, viewType)
    bannerView = holder.itemView.findViewById<BannerViewPager<HomeItem>>(R.id.banner)?.apply {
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
      // The banner is built from images as they are at creation time; later updates arrive through
      // render.
      create(images)
    }
    return holder
  }

  override fun render(holder: RecyclerViewHolder, position: Int) {
    holder.itemView.findViewById<BannerViewPager<HomeItem>>(R.id.banner).refreshData(images)
  }

  /**
   * The count is fixed at one, so the row exists even with no images.
   */
  override fun getItemCount(): Int = 1

  override fun getLayoutId(): Int = R.layout.item_home_banner_loop

  init {
    images.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<HomeItem>>() {

      override fun onItemRangeRemoved(sender: ObservableList<HomeItem>?, positionStart: Int, itemCount: Int) {
        // Row 0 is the only row, so rebinding it is enough to refresh the banner.
        notifyItemChanged(0)
      }

      override fun onItemRangeInserted(sender: ObservableList<HomeItem>?, positionStart: Int, itemCount: Int) {
        notifyItemChanged(0)
      }

      // A whole-list change is not forwarded, so the banner keeps its old pages until the next
      // insert or removal.
      override fun onChanged(sender: ObservableList<HomeItem>?) {
      }

      override fun onItemRangeChanged(sender: ObservableList<HomeItem>?, positionStart: Int, itemCount: Int) {
      }

      override fun onItemRangeMoved(sender: ObservableList<HomeItem>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
      }

    })
  }
}
