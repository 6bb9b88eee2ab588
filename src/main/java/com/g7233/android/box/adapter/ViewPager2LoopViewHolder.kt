/*
 * A plain holder for banner pages; ViewPager2LoopAdapter finds and fills the views itself.
 */
package com.g7233.android.box.adapter

import android.view.View

import com.g7233.android.box.model.HomeItem
import com.zhpan.bannerview.BaseViewHolder

class ViewPager2LoopViewHolder(itemView: View) : BaseViewHolder<HomeItem>(itemView)
