// Stand-in for zhpan BannerViewPager's BaseViewHolder (com.zhpan.bannerview).
package com.zhpan.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
