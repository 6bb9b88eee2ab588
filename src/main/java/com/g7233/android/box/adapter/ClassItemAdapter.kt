/*
 * Shows category entries as a two-column grid of cards and opens a category list screen when one
 * is tapped. The observable `list` is the only data source. Any change to it triggers a full
 * refresh, `getItemCount` reads its size, and `render` looks up each position in it. `render`
 * stores the item in the row's binding. The click listener set up once per holder reads that bound
 * item at tap time, so a recycled row opens whatever it currently shows.
 */
package com.g7233.android.box.adapter

import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.databinding.ItemClassGridBinding
import com.g7233.android.box.fragment.CategoryListFragment
import com.g7233.android.box.model.ClassItem
import com.g7233.android.box.utility.SpanUtils
import com.g7233.android.box.utility.dp
import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class ClassItemAdapter(
    val list: ObservableField<List<ClassItem>>
) : AbstractSubAdapter(261) {

    /**
     * Any replacement of the list's value redraws every row, because there is no per-item diffing.
     */
    init {
        list.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                notifyDataSetChanged()
            }
        })
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Two columns, with the spacing given in dp and converted to pixels by the `dp()`
        // extension.
        return GridLayoutHelper(2).apply {
            this.setAutoExpand(false)
            this.setGap(10.dp())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)

        // The listener is attached once per holder, not per bind.
        holder.itemView.setOnClickListener {
            val context = it.context
            val db = holder.viewDataBinding as ItemClassGridBinding

            val item = db.item
            // The item is null until `render` has bound this holder, and a tap then does nothing.
            if (item != null) {
                val intent = CommonActivity.getIntent(context, CategoryListFragment::class.java)
                intent.putExtra(Intent.EXTRA_TITLE, item.biaoti)
                intent.putExtra("EXTRA_IDD", item.idd)
                context.startActivity(intent)
            }
        }

        return holder
    }

    override fun render(holder: RecyclerViewHolder, position: Int) {
        val db = holder.viewDataBinding as ItemClassGridBinding
        val realData = list.get()
        if (realData != null) {
            // `getOrNull` returns null for a position past the end if the list shrank before
            // binding, and the row is then left as it was.
            val item = realData.getOrNull(position)
            if (item != null) {
                db.item = item
                // The item's colour string drives both the count text and the title colour.
                val color = Color.parseColor(item.color)

                val imageRequest = GlideApp.with(db.root.context)
                    .load(item.image)
                imageRequest.into(db.gameIcon)
                // This builds, for a count of 42, the text "42 款". The number is bold and larger
                // in the full colour, and the suffix is smaller with alpha 178 of 255, about 70%
                // opacity.
                db.gameDesc.text = SpanUtils(db.root.context)
                    .append(item.count.toString()).setForegroundColor(color)
                    .setFontSize(13, true)
                    .setBold()
                    .append(" 款").setFontSize(11, true)
                    .setForegroundColor(Color.argb(178, Color.red(color), Color.green(color), Color.blue(color)))
                    .create()
                db.gameTitle.setTextColor(color)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list value yields zero rows.
        return list.get()?.size ?: 0
    }

    override fun getLayoutId(): Int {
        return R.layout.item_class_grid
    }
}
