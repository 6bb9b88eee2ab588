/*
 * Renders each comment from the fragment's observable list as a row with the item's logo, title,
 * description and plain-text content. A callback on the list forwards every change to this
 * adapter, so the fragment only edits the list. Tapping the item info opens a forum detail or game
 * detail depending on the item's isForumComment flag.
 */
package com.g7233.android.box.fragment

import android.text.Html
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import com.g7233.android.box.R
import com.g7233.android.box.activity.GameDetailActivity
import com.g7233.android.box.adapter.RecyclerViewChangeAdapter
import com.g7233.android.box.databinding.ItemMyCommentBinding
import com.g7233.android.box.model.GameComment
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.model.replaceWrapSymbolHtml
import com.g7233.android.box.utility.Utils
import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

open class MyCommentListAdapter(val list: ObservableArrayList<GameComment>) :
    AbstractSubAdapter(258) {
    init {
        // Without this callback, changes the fragment makes to the list would not reach the
        // RecyclerView.
        list.addOnListChangedCallback(RecyclerViewChangeAdapter(this))
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val binding = holder.viewDataBinding as ItemMyCommentBinding

        binding.gameInfo.setOnClickListener {
            // The listener is attached once per holder and reads binding.item when tapped, so a
            // recycled holder opens whichever item it currently shows; it does nothing if no item
            // is bound.
            binding.item?.run {
                if (isForumComment) {
                    ForumDetailFragment.open(id)
                } else {
                    // Non-forum comments open game detail, with the comment itself cast to
                    // GameItem.
                    GameDetailActivity.open(this as GameItem)
                }
            }
        }

        return holder
    }

    override fun render(
        holder: RecyclerViewHolder,
        position: Int
    ) {
        val binding = holder.viewDataBinding as ItemMyCommentBinding
        val gameItem  = list[position]
        binding.item = gameItem
        val gameLogo = binding.gameIcon
        Utils.displayGameLogo(gameLogo,gameItem.logo)
        binding.item = gameItem
        // The content is converted from HTML after replaceWrapSymbolHtml runs on it.
        val safeContent = Html.fromHtml(gameItem.content.replaceWrapSymbolHtml())
        // When the result is a SpannableStringBuilder, its spans are removed so only the plain
        // text is shown.
        val spannable = safeContent as? SpannableStringBuilder
        spannable?.clearSpans()
        binding.content.text = safeContent
        binding.gameTitle.text = gameItem.biaoti
        // The size segment appears only when daxiao is above zero; with daxiao 0 the line ends
        // after retdate and a space.
        binding.gameDesc.text = "${gameItem.ming} | ${gameItem.retdate} ${if (gameItem.daxiao > 0) "| ${gameItem.sizeText}" else ""}"
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getLayoutId(): Int {
        return R.layout.item_my_comment
    }
}
