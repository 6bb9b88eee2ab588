/*
 * Shows replies to a game comment with an avatar, an optional image and a delete button, backed by
 * an observable list that gets a change callback holding this adapter. The delete button shows
 * only when the forum item says the viewer has one of its two roles. Deleting is a two-step flow:
 * a confirm dialog first, then a token request and a network call. The row disappears only after
 * the server reports success, because the reply is then removed from the shared list. Tapping an
 * image opens it alone in a full-screen gallery.
 */
package com.g7233.android.box.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentManager
import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.activity.ImageGalleryActivity
import com.g7233.android.box.databinding.ItemCommentReplyBinding
import com.g7233.android.box.dialog.CommonAlertDialog
import com.g7233.android.box.fragment.LoadingDialogFragment
import com.g7233.android.box.fragment.UserHomeFragment
import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.model.ForumItem
import com.g7233.android.box.model.GameComment
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.getApp
import com.g7233.android.box.utility.gone
import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

open class GameCommentReplyAdapter(
        val fm: FragmentManager
        , val forum: ForumItem?
        , val list: ObservableArrayList<GameComment>
) : AbstractSubAdapter(265) {

  init {
    list.addOnListChangedCallback(RecyclerViewChangeAdapter(this))
  }


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
    val holder = super.onCreateViewHolder(parent, viewType)
    val db = (holder.getViewDataBinding() as ItemCommentReplyBinding)
    // The avatar and delete handlers read db.item when tapped, so recycled holders act on the
    // reply they currently show.
    db.head.setOnClickListener { db.item?.userid?.let { UserHomeFragment.open(it) } }
    db.delete.setOnClickListener {
      db.item?.let { deleteComment(it) }
    }
    return holder
  }

  override fun render(holder: RecyclerViewHolder, position: Int) {
    val db = (holder.getViewDataBinding() as ItemCommentReplyBinding)
    db.delete.gone()
    val item = list[position]
    // A null forum or both flags not equal to 1 leave the button INVISIBLE, so it still takes its
    // space and the layout stays aligned.
    db.delete.visibility = if (forum != null && (forum.islouzhu == 1||forum.isbanzhu == 1)) View.VISIBLE else View.INVISIBLE
    GlideApp.with(db.root.context).load(item.headimg).circleCrop().placeholder(R.drawable.head_none)
        .into(db.head)
    // The image listener is set only for a non-blank URL, and a null or blank URL hides the view
    // entirely.
    item.img.let { img ->
      if (!img.isNullOrBlank()) {
        db.image.setOnClickListener { openLargeImage(img) }
        GlideApp.with(db.root.context).load(img).placeholder(R.color.separator).into(db.image)
      }
      db.image.visibility = if (!img.isNullOrBlank()) View.VISIBLE else View.GONE
    }
    db.item = item
  }

  /**
   * ask = true only shows the dialog; its confirm listener calls this method again with ask =
   * false, which does the real deletion.
   */
  private fun deleteComment(item: GameComment, ask: Boolean = true) {
    if (ask) {
      CommonAlertDialog.show(
              fm,
              title = "您确定要删除该评论吗？"
      ).setConfirmListener {
        deleteComment(item, false)
      }
    } else {
      // The loading dialog is handed to the subscriber, which takes care of it while the request
      // runs.
      val loading = LoadingDialogFragment.show(fm)
      ApiTool.requestToken {
        GameService.get()
            .delForumComment(
                    commentid = item.commentid,
                    token = it
            )
            .doNetwork()
            .subscribe(object : AndroidLoadingSubscriber<BaseModel>(loading) {
              override fun onSuccess(resp: BaseModel) {
                // A response that is not a success leaves the reply in the list, so nothing
                // changes on screen.
                if (resp.isSuccess) {
                  // Removing the item from the observable list is what updates the rows, through
                  // the callback registered in init.
                  list.remove(item)
                }
              }
            })
      }
    }
  }

  override fun getItemCount(): Int {
    return list.size
  }

  private fun openLargeImage(image: String) {
    getApp(this).apply {
      // The gallery gets a one-element array and index 0. The new-task flag allows the start from
      // a context that may not be an Activity.
      startActivity(ImageGalleryActivity.open(arrayOf(image), 0).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
    }
  }

  override fun getLayoutId(): Int = R.layout.item_comment_reply
}
