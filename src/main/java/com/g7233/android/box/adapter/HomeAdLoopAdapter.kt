package com.g7233.android.box.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.model.HomeAdItem
import com.g7233.android.box.utility.dp
import com.g7233.android.box.utility.getApp
import com.g7233.android.box.utility.openBrowser
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Binds each ad item to a banner page. It loads the item's image through Glide with a placeholder
 * and rounded corners, and makes a tap open the item's url in a browser. Pages inflate
 * item_home_banner into plain HomeAdLoopViewHolder instances.
 */
internal class HomeAdLoopAdapter : BaseBannerAdapter<HomeAdItem>() {

  override fun createViewHolder(
    parent: ViewGroup,
    itemView: View,
    viewType: Int
  ): BaseViewHolder<HomeAdItem> = HomeAdLoopViewHolder(itemView)

  override fun getLayoutId(viewType: Int): Int = R.layout.item_home_banner

  override fun bindData(
    holder: BaseViewHolder<HomeAdItem>,
    data: HomeAdItem,
    position: Int,
    pageSize: Int
  ) {
    // The holder's itemView is asserted non-null, so a holder without a view throws here.
    holder.itemView!!.findViewById<ImageView>(R.id.homeBannerImage).apply {
      GlideApp.with(context)
        .load(data.image)
        .placeholder(R.drawable.shape_placeholder)
        .transform(RoundedCornersTransformation(dp(5), 0))
        .into(this)

      // The listener is set again on every bind, so a recycled page always acts on the data it
      // currently shows.
      setOnClickListener { doAction(data) }
    }
  }

  private fun doAction(item: HomeAdItem) {
    val linkType = item.url
    // A null or blank url makes the tap do nothing.
    if (linkType.isNullOrBlank()) return

    getApp().openBrowser(linkType)
  }


}
