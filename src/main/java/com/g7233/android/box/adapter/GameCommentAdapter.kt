/*
 * Renders comments into item_comment rows for a RecyclerView sub-adapter, showing avatar, optional
 * image, HTML content with rewritten links, floor label and an optional game header. The
 * observable list drives updates: a change callback registered at construction keeps the adapter
 * in step, and a confirmed delete removes the comment from that list. Click listeners are wired
 * once per holder and read the bound item at click time, so render must always set item.item.
 * Likes go to the forum or the game endpoint depending on whether a game was given, then bump the
 * local count and rebind.
 */
package com.g7233.android.box.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentManager
import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.activity.ImageGalleryActivity
import com.g7233.android.box.databinding.ItemCommentBinding
import com.g7233.android.box.dialog.CommonAlertDialog
import com.g7233.android.box.fragment.CommentsDetailFragment
import com.g7233.android.box.fragment.LoadingDialogFragment
import com.g7233.android.box.fragment.UserHomeFragment
import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.model.ForumItem
import com.g7233.android.box.model.GameComment
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.model.replaceWrapSymbolHtml
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.app
import com.g7233.android.box.utility.checkLoginAndRoute
import com.g7233.android.box.utility.dp
import com.g7233.android.box.utility.invisible
import com.google.gson.Gson
import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder
import io.github.keep2iron.android.pomelo.AndroidSubscriber

/**
 * A non-null game selects the game like endpoint and is passed to copy before the detail screen
 * opens; showSeparator both shows the separator and hides the more button.
 */
class GameCommentAdapter(val fm: FragmentManager, val list: ObservableArrayList<GameComment>,
                         private val game: GameItem?, private val showGameInfo: Boolean, private val showSeparator: Boolean = false, val callback: (GameComment, Int) -> Unit) :
    AbstractSubAdapter(264) {

    init {
        // List changes such as the remove in deleteComment reach the RecyclerView through this
        // callback; without it a deleted comment would stay on screen.
        list.addOnListChangedCallback(RecyclerViewChangeAdapter(this))
    }

    /**
     * Drives the floor label, the delete icon, the forum like ids and the extra sent to the detail
     * screen. onCreateViewHolder also reads it for padding, so it needs setting before the first
     * rows are created.
     */
    var forum: ForumItem? = null

    /**
     * When positive, floors count down from it: with count 10, position 0 shows "10楼" and position
     * 3 shows "7楼"; at zero they count up from 1.
     */
    var count = 0
    @SuppressLint("SetTextI18n")
    override fun render(holder: RecyclerViewHolder, position: Int) {
        val item = holder.viewDataBinding as ItemCommentBinding
        val louceng = item.louceng
        if (count > 0) {
            louceng.text = "" + (count - position) + "楼"
        } else {
            louceng.text = "" + (position + 1) + "楼"
        }
        louceng.visibility = if (forum == null) View.INVISIBLE else View.VISIBLE
        val deleteIcon = item.delete
        deleteIcon.invisible()

        val content = item.content
        // Rows are recycled, so the old text is cleared before the new content is built.
        content.text = ""

        val data = list[position]

        // only the thread owner or a moderator of the forum may delete comments
        val isManager = forum != null && (forum!!.islouzhu == 1 || forum!!.isbanzhu == 1)
        deleteIcon.visibility = if (isManager) View.VISIBLE else View.INVISIBLE

        //load head icon
        val context = item.root.context
        GlideApp.with(context).load(data.headimg)
            .circleCrop()
            .placeholder(R.drawable.head_none)
            .into(item.head)

        val img = data.img
        // When img is null or blank the image view is set to GONE below, so a listener left over
        // from a recycled row cannot be tapped.
        if (!img.isNullOrBlank()) {
            item.image.setOnClickListener {
                openLargeImage(img)
            }
            GlideApp.with(context).load(data.img)
                .placeholder(R.color.separator)
                .into(item.image)
        }
        item.image.visibility = if (img.isNullOrBlank()) View.GONE else View.VISIBLE

        // The HTML result is copied into a SpannableStringBuilder so its URLSpans can be swapped.
        // getSpans returns an array, so removing spans inside the loop does not disturb the
        // iteration.
        val spanBuilder = SpannableStringBuilder(Html.fromHtml(data.content.replaceWrapSymbolHtml()))
        val urlSpans = spanBuilder.getSpans(0, spanBuilder.length, URLSpan::class.java)
        for (urlSpan in urlSpans) {
            makeLinkClickable(spanBuilder, urlSpan)
        }
        content.text = spanBuilder

        if (showGameInfo) {
            Utils.displayGameLogo(item.gameLogo, data.logo)
            // For example, biaoti "Foo" and banben "1.2" give "Foo v1.2".
            item.gameTitle.text = data.biaoti + " v" + data.banben
            item.gameInfoLayout.visibility = View.VISIBLE
        }

        item.separator.visibility = if (showSeparator) View.VISIBLE else View.GONE

        // Set last because the click listeners from onCreateViewHolder read binding.item to know
        // which comment was tapped.
        item.item = data
    }

    /**
     * Links whose host does not contain the official domain keep their URLSpan and its default
     * handling. Matching links get a ClickableSpan over the same range with the same flags, and
     * the URLSpan is removed so only the in-app action runs.
     */
    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val uri = Uri.parse(span.url) ?: return
        // only official links are handled inside the app
        if (uri.host?.contains("gamebox.example") != true) return

        val flags = strBuilder.getSpanFlags(span)
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)

        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                Utils.doOfficialLinkAction(uri, "")
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    private fun openLargeImage(image: String) {
        val intent = ImageGalleryActivity.open(arrayOf(image), 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Starting an activity from the application context rather than an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        app.startActivity(intent)
    }

    /**
     * Listeners are attached once per holder, so they use adapterPosition and binding.item at
     * click time instead of values fixed at creation. Rows get 12dp side padding when neither a
     * game nor a forum is set.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)

        if(game == null && forum == null) {
            holder.itemView.setPadding(dp(12), holder.itemView.paddingTop, dp(12), holder.itemView.paddingBottom)
        }

        val binding = holder.viewDataBinding as ItemCommentBinding
        // Without a movement method the ClickableSpans set in render would not receive taps.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
        binding.head.setOnClickListener {
            val userid = binding.item?.userid ?: return@setOnClickListener
            UserHomeFragment.open(userid)
        }
        binding.replyCount.setOnClickListener {
            val item = binding.item ?: return@setOnClickListener
            callback(item, holder.adapterPosition)
        }

        binding.likeCount.setOnClickListener { like(binding, holder.adapterPosition) }

        binding.watchReplyAll.setOnClickListener {
            // "Watch all replies" behaves exactly like tapping the more button.
            binding.more.performClick()
        }

        binding.delete.setOnClickListener {
            val item = binding.item ?: return@setOnClickListener
            deleteComment(item)
        }

        binding.more.setOnClickListener { openMore(binding) }
        binding.more.visibility = if (!showSeparator) View.VISIBLE else View.GONE
        return holder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun openMore(db: ItemCommentBinding) {
        // The detail screen needs a game or a forum as context, so with neither the tap does
        // nothing.
        if (game == null && forum == null) return

        if (game != null) {
            db.item?.copy(game)
        }
        // The comment is passed as JSON in EXTRA_JSON, and the forum, when present, goes in
        // EXTRA_FORUM.
        val json = db.item?.let { Gson().toJson(it) } ?: return

        val intent = CommonActivity.getIntent(app, CommentsDetailFragment::class.java)
        intent.putExtra("EXTRA_JSON", json)
        forum?.let {
            intent.putExtra("EXTRA_FORUM", Gson().toJson(it))
        }
        app.startActivity(intent)
    }

    private fun like(db: ItemCommentBinding, position: Int) {
        // Continues only when checkLoginAndRoute returns true.
        checkLoginAndRoute() || return

        if (game == null) {
            forumLike(db, position)
        } else {
            gameLike(db, position)
        }
    }

    /**
     * Uses the game's id and idd. On success the like count grows by one locally and invalidateAll
     * rebinds the row so the new count shows without a reload.
     */
    private fun gameLike(db: ItemCommentBinding, position: Int) {
        val item = db.item ?: return
        val game = this.game ?: return
        ApiTool.requestToken { token ->
            GameService.get().addZan(id = game.id, idd = game.idd, commentid = item.commentid, token = token)
                .doNetwork().subscribe(object : AndroidSubscriber<BaseModel>() {
                    override fun onSuccess(resp: BaseModel) {
                        if (resp.isSuccess) {
                            item.zan = item.zan + 1
                            db.invalidateAll()
                        }
                    }
                })
        }
    }


    /**
     * Two-step flow: with ask true only a confirmation dialog opens, and its confirm button calls
     * back in with ask false to send the request.
     */
    private fun deleteComment(comment: GameComment, ask: Boolean = true) {
        if (ask) {
            CommonAlertDialog.show(fm, message = "您确定要删除该评论吗？")
                .setConfirmListener {
                    deleteComment(comment, false)
                }
            return
        }
        // The loading dialog is shown before the token request and handed to the subscriber, which
        // manages it while the call runs.
        val fragment = LoadingDialogFragment.show(fm)
        ApiTool.requestToken { token ->
            GameService.get().delForumComment(commentid = comment.commentid, token = token).doNetwork().subscribe(object : AndroidLoadingSubscriber<BaseModel>(fragment) {
                override fun onSuccess(resp: BaseModel) {
                    if (resp.isSuccess) {
                        // Removing from the observable list fires the callback from init, which
                        // removes the row.
                        list.remove(comment)
                    }
                }
            })
        }
    }

    /**
     * Needs both the forum id and idd; if either is null the like is silently dropped.
     */
    private fun forumLike(db: ItemCommentBinding, position: Int) {
        val item = db.item ?: return
        val id = forum?.id ?: return
        val idd = forum?.idd ?: return

        ApiTool.requestToken { token ->
            GameService.get().zanForumComment(id = id, idd = idd, commentid = item.commentid, token = token)
                .doNetwork().subscribe(object : AndroidSubscriber<BaseModel>() {
                    override fun onSuccess(resp: BaseModel) {
                        if (resp.isSuccess) {
                            item.zan = item.zan + 1
                            db.invalidateAll()
                        }
                    }
                })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_comment
    }

}
