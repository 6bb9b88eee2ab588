/*
 * A plain banner page holder for ad items that adds nothing to the library base holder.
 */
package com.g7233.android.box.adapter

import android.view.View

import com.g7233.android.box.model.HomeAdItem
import com.zhpan.bannerview.BaseViewHolder

internal class HomeAdLoopViewHolder(itemView: View) : BaseViewHolder<HomeAdItem>(itemView)
