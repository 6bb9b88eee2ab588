/*
 * Lists forum games, each with a follow button, and opens a game's comment screen when its row is
 * tapped. The `ObservableArrayList` is observed through a `RecyclerViewChangeAdapter` wrapping
 * this adapter. A row tap serialises the bound `ForumGame` to JSON with Gson and passes it to
 * `CommentsFragment` with a forum flag. A follow tap first requires login and shows a loading
 * dialog. It then sends an add or delete request, and on success flips the item's follow flag and
 * rebinds the row.
 */
package com.g7233.android.box.adapter

import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentManager
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.databinding.ItemForumGameBinding
import com.g7233.android.box.fragment.CommentsFragment
import com.g7233.android.box.fragment.LoadingDialogFragment
import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.model.ForumGame
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.checkLoginAndRoute
import com.g7233.android.box.utility.getApp
import com.google.gson.Gson
import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class ForumGameAdapter(
    val fragmentManager: FragmentManager,
    val list: ObservableArrayList<ForumGame>
) : AbstractSubAdapter(
    269
) {

    init {
        // Registers the callback from the constructor, handing out `this` before construction
        // finishes.
        @Suppress("LeakingThis")
        list.addOnListChangedCallback(RecyclerViewChangeAdapter(this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)

        val db = holder.viewDataBinding as ItemForumGameBinding
        // Reads `db.item` at tap time, so the button acts on the game the row currently shows.
        db.follow.setOnClickListener {
            db.item?.also {
                follow(db, it)
            }
        }
        holder.itemView.setOnClickListener {
            val item = db.item
            // A row with no bound item returns without navigating.
            val json = item?.let { it1 -> Gson().toJson(it1) } ?: return@setOnClickListener
            // Both the intent and the start call use the app context from `holder.getApp()`.
            val intent = CommonActivity.getIntent(holder.getApp(), CommentsFragment::class.java)
            intent.putExtra("EXTRA_FORUM", true)
            holder.getApp().startActivity(intent.putExtra("EXTRA_JSON", json))
        }

        return holder
    }

    override fun render(holder: RecyclerViewHolder, position: Int) {
        val db = holder.viewDataBinding as ItemForumGameBinding

        val item = list[position]
        db.item = item
        Utils.displayGameLogo(db.logo, item.logo)
        // Only the first row is flagged as the header.
        db.isHeader = position == 0
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun follow(db: ItemForumGameBinding, item: ForumGame) {
        // When `checkLoginAndRoute()` returns false, no dialog or request is made.
        if (!checkLoginAndRoute()) return

        // The dialog is shown before the token request and handed to the subscriber.
        val loadingFragment = LoadingDialogFragment.show(fragmentManager)
        ApiTool.requestToken { token ->
            val clickType = if (item.isfollowed) "delfav" else "addfav"
            GameService.get().addFav(clickType, item.id, item.idd, token)
                .doNetwork()
                .subscribe(object : AndroidLoadingSubscriber<BaseModel>(loadingFragment) {
                    override fun onSuccess(resp: BaseModel) {
                        super.onSuccess(resp)
                        if (resp.isSuccess) {
                            // The flag inverts the state read at the time of the request. For
                            // example, a followed game sends "delfav" and its `isfollow` becomes
                            // 0.
                            item.isfollow = if (item.isfollowed) {
                                0
                            } else {
                                1
                            }
                            // `invalidateAll` rebinds this row so the follow button reflects the
                            // new flag.
                            db.invalidateAll()
                        } else if (!resp.msg.isNullOrBlank()) {
                            ToastUtil.S(resp.msg)
                        }
                    }
                })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_forum_game
    }
}
