/*
 * Supplies pages for a looping banner. Each page inflates item_home_banner, loads the item's image
 * with rounded corners and opens the game detail screen when tapped. The banner library drives the
 * calls: getLayoutId picks the layout, createViewHolder wraps the inflated view, and bindData
 * fills it for each position.
 */
package com.g7233.android.box.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.activity.GameDetailActivity
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.model.HomeItem
import com.g7233.android.box.utility.dp
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ViewPager2LoopAdapter : BaseBannerAdapter<HomeItem>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_banner
    }

    /**
     * Every view type gets the same holder class, since only one layout exists.
     */
    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): BaseViewHolder<HomeItem> {
        return ViewPager2LoopViewHolder(itemView)
    }

    override fun bindData(holder: BaseViewHolder<HomeItem>, data: HomeItem, position: Int, pageSize: Int) {
        val view = holder.itemView.findViewById<ImageView>(R.id.homeBannerImage)
        // The placeholder shows until the image loads. All corners are rounded with a 5dp radius
        // converted to pixels, at zero margin.
        GlideApp.with(view.context).load(data.image).placeholder(R.drawable.shape_placeholder)
            .transform(RoundedCornersTransformation(5.dp, 0)).into(view)

        view.setOnClickListener {
            // This cast requires each banner item to be a GameItem. Any other HomeItem type throws
            // ClassCastException when tapped.
            GameDetailActivity.open(data as GameItem)
        }
    }
}
