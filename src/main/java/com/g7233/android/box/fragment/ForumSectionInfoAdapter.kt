/*
 * Renders a single forum-section header row whose controls report the user's choices outward
 * through two optional callbacks. Sort order goes out through orderCallback and filter choice
 * through filterCallback. Click and selection listeners are attached once per view holder in
 * onCreateViewHolder, while render fills in the logo, owner avatars and spinner position for the
 * current ForumSection. The chosen order index lives on the adapter rather than the row, so a
 * re-created row shows the last chosen order. The items list is observed, so changes to it are
 * pushed to the adapter.
 */
package com.g7233.android.box.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentManager
import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.adapter.RecyclerViewChangeAdapter
import com.g7233.android.box.databinding.ItemForumSectionInfoBinding
import com.g7233.android.box.model.ForumSection
import com.g7233.android.box.model.Profile
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.app
import com.g7233.android.box.utility.dp
import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class ForumSectionInfoAdapter(val fragmentManager: FragmentManager, val items: ObservableArrayList<ForumSection>) : AbstractSubAdapter(266) {
    /**
     * Last order position passed to orderCallback, shared by every holder this adapter creates;
     * render restores the spinner from it.
     */
    private var orderIndex = 0
    private val orderEntries = app.resources.getStringArray(R.array.forum_orders)
    init {
        // Forwards add, remove and change events on the observable list to this adapter, so
        // callers edit items and the row refreshes.
        items.addOnListChangedCallback(RecyclerViewChangeAdapter(this))
    }

    var filterCallback: ((Int)->Unit)? = null
    var orderCallback: ((Int)->Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val bind = holder.viewDataBinding as ItemForumSectionInfoBinding
        bind.banzhu.setOnClickListener { ForumOwnersFragment.open(bind.item?.idd ?: "") }
        // After a follow completes, invalidateAll re-evaluates the binding expressions so the row
        // shows the new follow state.
        bind.follow.setOnClickListener { bind.item?.follow(fragmentManager) { bind.invalidateAll() } }
        bind.order.adapter = ArrayAdapter(bind.order.context, R.layout.item_dropdown, orderEntries)
        bind.order.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) { }
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Guards against repeat callbacks: the spinner fires this on its first layout and
                // after render's setSelection, and both report the stored index, which would
                // otherwise re-trigger a reload.
                if(orderIndex != position) {
                    orderCallback?.invoke(position)
                    orderIndex = position
                }
            }
        }
        // Filter codes are not in button order: all is 0, Jing 1, Recommend 2, Hot 3.
        bind.filterRadios.setOnCheckedChangeListener { _, resId ->
            when(resId) {
                R.id.filterAll -> {
                    filterCallback?.invoke(0)
                }
                R.id.filterHot -> {
                    filterCallback?.invoke(3)
                }
                R.id.filterJing -> {
                    filterCallback?.invoke(1)
                }
                R.id.filterRecommend -> {
                    filterCallback?.invoke(2)
                }
            }
        }
        return holder
    }

    override fun render(holder: RecyclerViewHolder, position: Int) {
        val bind = holder.viewDataBinding as ItemForumSectionInfoBinding
        // already bound to this same item; keep the current state
        val item = items[position]
        // Skips logo, avatar and spinner work when the holder already has this exact object; a new
        // ForumSection instance with equal data still re-renders.
        if (bind.item === item) return
        bind.item = item
        Utils.displayGameLogo(bind.logo, item.logo)
        expandBanZhuLayout(bind.root.context, item.banzhu ?: emptyList(), bind.banzhu)
        bind.order.setSelection(orderIndex)
    }

    override fun getItemCount(): Int = items.size

    private fun expandBanZhuLayout(context: Context, banzhu: List<Profile>, parent: LinearLayout) {
        // Removes every child except index 0, counting down so the indices still to be removed
        // stay valid.
        for (i in parent.childCount - 1 downTo 1) {
            parent.removeViewAt(i)
        }
        // Caps avatars at eight: a list of 10 owners shows 8, a list of 3 shows 3, an empty list
        // shows none.
        for (i in 0 until banzhu.size.coerceAtMost(8)) {
            val item = banzhu.getOrNull(i)
            val child = ImageView(context)
            val params = LinearLayout.LayoutParams(24.dp, 24.dp)
            params.marginStart = 10.dp
            parent.addView(child, params)
            // Loads the owner's head image as a circle, with the head_none drawable shown until
            // the image arrives.
            GlideApp.with(context).load(item?.headimg).circleCrop().placeholder(R.drawable.head_none).into(child)
            child.isInvisible = item == null
        }
    }

    override fun getLayoutId(): Int = R.layout.item_forum_section_info
}
