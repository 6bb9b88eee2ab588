/*
 * Shows one row holding a grid of navigation entries built from an observable list of home items.
 * Tapping an entry opens a list screen for that entry's type. Any change to the observed field
 * rebinds row 0, and render rebuilds the grid from scratch, so the grid follows the field's
 * current value.
 */
package com.g7233.android.box.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.databinding.ItemHomeNavBinding
import com.g7233.android.box.fragment.NavListFragment
import com.g7233.android.box.model.HomeItem

import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class HomeNavAdapter(val navList: ObservableField<List<HomeItem>>) :
    AbstractSubAdapter(257) {
    override fun getItemCount(): Int = 1

    override fun getLayoutId(): Int = R.layout.item_home_nav

    /**
     * Whatever property changes, there is only row 0, so refreshing it redraws the whole grid.
     */
    init {
        navList.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                notifyItemChanged(0)
            }
        })
    }

    override fun render(holder: RecyclerViewHolder, position: Int) {
        // The click handlers capture this application context to build and start their intents.
        val context = holder.itemView.context.applicationContext

        val itemViewBinding = holder.viewDataBinding
        itemViewBinding as ItemHomeNavBinding
        val layoutInflater = LayoutInflater.from(holder.itemView.context)

        // Clearing first keeps a rebind from adding duplicate cells to a recycled grid.
        itemViewBinding.navGrid.removeAllViews()
        // One column per entry puts every entry in a single row, so 5 items give 5 columns. A null
        // list falls back to 4 columns and adds no cells.
        itemViewBinding.navGrid.columnCount = navList.get()?.size ?: 4

        navList.get()?.forEach {
            val view = layoutInflater.inflate(R.layout.item_home_nav_single, itemViewBinding.navGrid, false)

            val textView = view.findViewById<TextView>(android.R.id.text1)
            textView.text = it.biaoti
            val image = view.findViewById<ImageView>(android.R.id.icon)
            GlideApp.with(image.context).load(it.image).into(image)

            // The entry's title and type travel as extras to the NavListFragment that
            // CommonActivity hosts.
            view.setOnClickListener { _ ->
                val intent = CommonActivity.getIntent(context, NavListFragment::class.java)
                intent.putExtra(Intent.EXTRA_TITLE, it.biaoti)
                intent.putExtra("EXTRA_TYPE", it.type)
                context.startActivity(intent)
            }

            itemViewBinding.navGrid.addView(view)
        }
    }
}
