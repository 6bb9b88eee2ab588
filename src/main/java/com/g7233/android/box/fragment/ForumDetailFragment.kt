/*
 * Shows a single forum post and its paged comment list, and lets the user comment, reply, donate,
 * follow, like and run moderation toggles on it. The post id comes from the launching intent.
 * Setting item draws the post body in a WebView and wires its buttons. The comment list is loaded
 * page by page through reloadData and loadData, which the isLoading and isLoadEnd flags guard.
 * Every server call first fetches a token through ApiTool.requestToken and then shows a
 * LoadingDialogFragment that the subscriber or action object receives. The filter, order and
 * picked image are kept in fields that the request builders read when each request runs.
 */
package com.g7233.android.box.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ObservableArrayList
import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.activity.GameDetailActivity
import com.g7233.android.box.adapter.GameCommentAdapter
import com.g7233.android.box.databinding.FragmentForumDetailBinding
import com.g7233.android.box.dialog.CommonAlertDialog
import com.g7233.android.box.dialog.ForumDonateDialog
import com.g7233.android.box.exception.NoDataException
import com.g7233.android.box.model.Donate
import com.g7233.android.box.model.ForumItem
import com.g7233.android.box.model.ForumSection
import com.g7233.android.box.model.GameComment
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.UploadService
import com.g7233.android.box.network.UserProfile
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.app
import com.g7233.android.box.utility.checkLoginAndRoute
import com.g7233.android.box.utility.dp
import com.g7233.android.box.utility.getAttributeColor
import com.g7233.android.box.utility.gone
import com.g7233.android.box.utility.visible
import com.google.gson.Gson
import com.vanniktech.emoji.EmojiEditText
import com.vanniktech.emoji.EmojiPopup
import io.github.keep2iron.android.load.Pager
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlin.collections.emptyList
import kotlin.concurrent.thread
import kotlin.ranges.coerceAtMost
import kotlin.text.isBlank
import kotlin.text.isNullOrBlank

/**
 * Builds on AbstractFragment. That base class supplies dataBinding, the header bar, and the
 * takeGallery and pickGame flows, which call back into onImagePicked and onGamePicked here.
 */
class ForumDetailFragment : AbstractFragment<FragmentForumDetailBinding>() {
    /**
     * Set to true once no more pages remain. While it is true, loadData does nothing until
     * reloadData clears it again. It is internal so code outside this class can set it.
     */
    internal var isLoadEnd = false

    /**
     * Stops overlapping page requests. loadData sets it to true, and only setLoading turns it back
     * off.
     */
    private var isLoading = false

    override val resId: Int = R.layout.fragment_forum_detail

    /**
     * The setter redraws the whole header every time, so assigning the same post again reloads the
     * WebView and rebinds every listener.
     */
    var item: ForumItem? = null
        set(value) {
            field = value
            updateDetail()
        }

    /**
     * The sort value sent with each page request. The radio buttons set it to 0 for descending and
     * 1 for ascending. Any assignment, even of the same value, restarts paging from the first
     * page.
     */
    internal var order = 0
        set(value) {
            field = value
            reloadData()
        }

    /**
     * The image to attach to the next comment or reply. The setter tints both image buttons green
     * while a file is held and resets them to the theme's primary text color when it is null.
     */
    var uploadImageFile: File? = null
        set(value) {
            field = value
            val context = dataBinding.root.context
            dataBinding.pickImage.setColorFilter(
                if (value == null) {
                    getAttributeColor(
                        context,
                        android.R.attr.textColorPrimary
                    )
                } else {
                    app.getColor(R.color.primary_green)
                }
            )
            dataBinding.pickImage2.setColorFilter(
                if (value == null) {
                    getAttributeColor(context, android.R.attr.textColorPrimary)
                } else {
                    app.getColor(R.color.primary_green)
                }
            )
        }

    /**
     * The post id read from the intent extra. It stays empty if the extra is missing.
     */
    private var id: String = ""
    /**
     * Observable list shared with commentAdapter, so changes made here show up in the list view
     * directly.
     */
    val dataList = ObservableArrayList<GameComment>()

    /**
     * Caches one emoji popup per input field, so each field builds its popup only once and later
     * clicks just toggle it.
     */
    private val emojiPopup = hashMapOf<EmojiEditText, EmojiPopup?>()

    /**
     * Zero-based page counter. The request sends pager.value + 1, so the first page asked for is
     * page 1.
     */
    val pager = Pager(0)

    /**
     * The comment filter, either "all" or "louzhu". Like order, setting it triggers reloadData.
     */
    private var action = "all"
        set(value) {
            field = value
            reloadData()
        }

    /**
     * The report button uses the property id, which comes from the intent. The id is read before
     * initRecyclerView, because that call's reloadData sends it in the first request.
     */
    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        setHeaderBarTitle("帖子正文", true)
        this.activity?.apply {
            Utils.translateWhenKeyboardVisibleChanged(this, dataBinding.root)
        }
        container.findViewById<TextView>(R.id.headerRight2)?.apply {
            setOnClickListener {
                ForumReportFragment.open(this@ForumDetailFragment.id)
            }
            visible()
        }

        id = activity?.intent?.getStringExtra("EXTRA_ID") ?: id
        bindActions()
        initRecyclerView()
    }

    private fun bindActions() {
        // Asks for the next page when the scroll view reports it is at the bottom. The loadData
        // guards drop repeat calls while a page is in flight or after the last page.
        dataBinding.scrollLayout.setOnVerticalScrollChangeListener { x, oldX, y, oldY ->
            if (oldY == 0 && dataBinding.scrollLayout.isScrollBottom) {
                loadData()
            }
        }
        // Opening the comment panel clears any earlier image, then fades the panel in over 200 ms
        // and focuses the text field.
        dataBinding.writeComment.setOnClickListener {
            uploadImageFile = null
            dataBinding.writeCommentLayout.visibility = View.VISIBLE
            dataBinding.forumTitle.setText("发表评论")
            dataBinding.writeCommentLayout.animate()
                .alpha(1f)
                .setDuration(200)
                .start()
            Utils.showInputMethod(dataBinding.etContent)
        }
        dataBinding.cancel.setOnClickListener {
            Utils.hideInputMethod(dataBinding.etContent)
            // The panel is hidden only after the 200 ms fade-out ends, so the animation can be
            // seen. The same timing is used for the reply panel below.
            it.postDelayed({
                dataBinding.writeCommentLayout.visibility = View.GONE
            }, 200)
            dataBinding.writeCommentLayout.animate()
                .alpha(0f)
                .setDuration(200)
                .start()
        }
        dataBinding.replyBackground.setOnClickListener {
            Utils.hideInputMethod(dataBinding.etReplyContent)
            dataBinding.root.postDelayed({
                dataBinding.replyCommentLayout.visibility = View.GONE
            }, 200)
            dataBinding.replyCommentLayout.animate()
                .alpha(0f)
                .setDuration(200)
                .start()
        }
        dataBinding.emoji.setOnClickListener {
            openEmoji(dataBinding.etContent)
        }
        dataBinding.emoji2.setOnClickListener {
            openEmoji(dataBinding.etReplyContent)
        }
        dataBinding.pickImage.setOnClickListener {
            takeGallery()
        }
        dataBinding.pickImage2.setOnClickListener {
            takeGallery()
        }
        dataBinding.commit.setOnClickListener {
            commitComment()
        }
        dataBinding.pickGame.setOnClickListener {
            pickGame()
        }
        dataBinding.goTop.setOnClickListener {
            dataBinding.scrollLayout.scrollTo(0, 0)
        }
    }

    private fun initRecyclerView() {
        dataBinding.recyclerView.adapter = commentAdapter
        reloadData()
    }

    /**
     * Rewinds the pager and clears the end flag before loading. Without these steps, loadData
     * would skip the request or continue from the old page.
     */
    internal fun reloadData() {
        pager.reset()
        isLoadEnd = false
        loadData()
    }

    /**
     * Turning loading off also hides the full-screen loading layout. Turning it on does not show
     * that layout, because loadData does that only for the first page.
     */
    internal fun setLoading(value: Boolean) {
        isLoading = value
        if (!isLoading) {
            dataBinding.loadingLayout.gone()
        }
    }

    /**
     * Does nothing while a request runs or after the last page. Only a first-page load, where the
     * pager still equals its default, clears the list, zeroes the adapter count and shows the
     * spinner. Later pages add to what is already shown.
     */
    private fun loadData() {
        if (isLoading || isLoadEnd) {
            return
        }
        setLoading(true)
        if (pager.value == pager.defaultValue) {
            dataList.clear()
            commentAdapter.count = 0
            dataBinding.loadingLayout.visible()
        }
        ApiTool.requestToken {
            val id = id
            // Reads id, action, order and pager at the moment the token arrives, so a filter
            // change made before then is included in this request.
            GameService.get().forumDetail(id, action, pager.value + 1, order, it)
                .doNetwork()
                .subscribe(LoadDataSubscriber(this))
        }
    }

    /**
     * Hides the keyboard and clears the root's translationY before opening the picker. That offset
     * is applied while the keyboard is visible, so clearing it puts the layout back in place.
     */
    override fun takeGallery(type: String) {
        Utils.hideInputMethod(dataBinding.etContent)
        dataBinding.root.translationY = 0f
        super.takeGallery(type)
    }

    override fun pickGame() {
        Utils.hideInputMethod(dataBinding.etContent)
        dataBinding.root.translationY = 0f
        super.pickGame()
    }

    /**
     * Adds the picked game as an HTML link after the field's current HTML text, on a new line,
     * then parses the result back into styled text in the field.
     */
    override fun onGamePicked(item: GameItem) {
        val url = "https://m.gamebox.example/game/${item.id}.htm?id=${item.id}&idd=${item.idd}"
        val gameName = "\n<a href=\"$url\">${item.biaoti}</a>"
        dataBinding.etContent.setText(
            Html.fromHtml(
                Utils.getHtmlText(
                    dataBinding.etContent,
                    true
                ) + gameName
            )
        )
    }

    override fun onImagePicked(file: File) {
        uploadImageFile = file
    }

    /**
     * The popup is anchored to the root view and bound to the given field. Each toggle call opens
     * or closes it.
     */
    private fun openEmoji(edittext: EmojiEditText) {
        var popup = emojiPopup[edittext]
        if (popup == null) {
            popup = EmojiPopup.Builder.fromRootView(dataBinding.root).build(edittext)
            emojiPopup[edittext] = popup
        }
        popup?.toggle()
    }

    /**
     * Stops early without a network call if the login check sends the user away, if the HTML text
     * is blank, or if the post has no idd. A blank comment therefore shows no error and no loading
     * dialog.
     */
    private fun commitComment() {
        if (!checkLoginAndRoute()) {
            return
        }
        val etString = Utils.getHtmlText(dataBinding.etContent, false)
        if (etString.isBlank()) {
            return
        }
        val idd = item?.idd ?: return

        // The dialog is shown before the token request. From here on, closing it is up to
        // CommitCommentSubscriber.
        val loadingFragment = LoadingDialogFragment.show(parentFragmentManager)

        ApiTool.requestToken {
            val uploadImageFile = uploadImageFile
            if (uploadImageFile != null) {
                // An attached image is uploaded first, its URL then goes with the comment
                val part = MultipartBody.Part.createFormData(
                    "content",
                    uploadImageFile.name,
                    uploadImageFile.asRequestBody("image/jpg".toMediaType())
                )
                // Chains the two calls. The comment is sent only when the upload returns code 200
                // and a non-blank file URL. Any other upload result becomes an error, so no
                // comment is posted without its image.
                UploadService.get().upfile(part).flatMap { dm ->
                    if (dm.code == 200 && !dm.fileurl.isNullOrBlank()) {
                        GameService.get().addForumComment(
                            access_token = it,
                            img = dm.fileurl,
                            content = etString,
                            id = id,
                            idd = idd
                        )
                    } else {
                        Observable.error(NoDataException(""))
                    }
                }
            } else {
                GameService.get().addForumComment(
                    access_token = it,
                    content = etString,
                    id = id,
                    idd = idd
                )
            }
                .doNetwork()
                .subscribe(CommitCommentSubscriber(this@ForumDetailFragment, loadingFragment))
        }
    }

    /**
     * Follows the same rules as commitComment, but reads plain text instead of HTML and also sends
     * the comment's commentid. The position and username are passed to CommitReplySubscriber. The
     * username falls back to a fixed name when no profile is stored.
     */
    internal fun commitReply(comment: GameComment, position: Int) {
        if (!checkLoginAndRoute()) {
            return
        }
        val replyString = dataBinding.etReplyContent.text.toString()
        val username = UserProfile.load()?.username ?: "七友"
        // Returns before the blank check when idd is missing. Either way nothing is sent.
        val idd = item?.idd ?: return

        if (replyString.isBlank()) {
            return
        }

        val loadingFragment = LoadingDialogFragment.show(parentFragmentManager)

        // Reads the image attached at the time the token arrives. The same field serves both the
        // comment panel and the reply panel.
        ApiTool.requestToken {
            val uploadImageFile = uploadImageFile
            if (uploadImageFile != null) {
                // An attached image is uploaded first, its URL then goes with the reply
                val part = MultipartBody.Part.createFormData(
                    "content",
                    uploadImageFile.name,
                    uploadImageFile.asRequestBody("image/jpg".toMediaType())
                )
                UploadService.get().upfile(part).flatMap { dm ->
                    if (dm.code == 200 && !dm.fileurl.isNullOrBlank()) {
                        GameService.get().addForumCommentReply(
                            access_token = it,
                            content = replyString,
                            id = id,
                            idd = idd,
                            commentid = comment.commentid,
                            img = dm.fileurl
                        )
                    } else {
                        Observable.error(NoDataException(""))
                    }
                }
            } else {
                GameService.get().addForumCommentReply(
                    access_token = it,
                    content = replyString,
                    id = id,
                    idd = idd,
                    commentid = comment.commentid
                )
            }.doNetwork()
                .subscribe(
                    CommitReplySubscriber(
                        this,
                        comment,
                        username,
                        replyString,
                        position,
                        loadingFragment
                    )
                )
        }
    }

    /**
     * Created lazily on first use, which happens in initRecyclerView. It shares dataList with this
     * class, and replies from a list row come back through ReplyCommentAction.
     */
    internal val commentAdapter by lazy {
        GameCommentAdapter(
            parentFragmentManager,
            dataList,
            null,
            false,
            callback = ReplyCommentAction(this)
        )
    }

    /**
     * Rebinds the entire header from item, including every click listener. A null item still runs
     * through and loads an empty page.
     */
    private fun updateDetail() {
        dataBinding.item = item

        val html = item?.getHtml(dataBinding.root.context) ?: ""

        val pageBackgroundColor = getAttributeColor(
            dataBinding.root.context,
            R.attr.pageBackgroundColor
        )

        // JavaScript is turned on for the post body. The asset base URL lets relative references
        // in the HTML load from the app's assets.
        dataBinding.content.settings.javaScriptEnabled = true
        dataBinding.content.loadDataWithBaseURL(
            "file:///android_asset/",
            html,
            "text/html",
            "UTF-8",
            null
        )
        dataBinding.content.setBackgroundColor(pageBackgroundColor)
        dataBinding.content.webChromeClient = WebChromeClient()
        // The WebViewClient receives the same HTML string that was loaded.
        dataBinding.content.webViewClient = UpdateDetailWebViewClient(html)

        GlideApp.with(dataBinding.root.context)
            .load(item?.headimg)
            .circleCrop()
            .placeholder(R.drawable.head_none)
            .into(dataBinding.head)

        // Falls back to an empty list when the post has no donors, which leaves the donor row
        // empty.
        expandDonateLayout(
            dataBinding.root.context,
            item?.dasang ?: emptyList(),
            dataBinding.donateUsers
        )

        dataBinding.head.setOnClickListener {
            item?.useid?.let { userid ->
                UserHomeFragment.open(userid)
            }
        }

        dataBinding.deleteForum.setOnClickListener {
            item?.let {
                delete(it)
            }
        }

        dataBinding.editForum.setOnClickListener {
            item?.let {
                edit(it)
            }
        }

        dataBinding.good.setOnClickListener {
            zanForum(dataBinding)
        }

        dataBinding.topForum.setOnClickListener {
            topForum(dataBinding)
        }

        dataBinding.jhForum.setOnClickListener {
            jhForum(dataBinding)
        }

        dataBinding.lockForum.setOnClickListener {
            recommendForum(dataBinding)
        }

        dataBinding.like.setOnClickListener {
            dataBinding.item?.apply {
                followForum(dataBinding, this)
            }
        }

        dataBinding.donateRecords.setOnClickListener {
            dataBinding.item?.id?.let { forumId ->
                ForumDonateRecordFragment.open(forumId)
            }
        }

        dataBinding.donate.setOnClickListener {
            ForumDonateDialog.show(parentFragmentManager)
                .setConfirmListener(UpdateDetailDonateAction(this))
        }

        // Checked radio ids other than these two leave action unchanged. A change reloads through
        // the action setter.
        dataBinding.filterRadios.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.filterAll -> {
                    action = "all"
                }
                R.id.filterOwner -> {
                    action = "louzhu"
                }
            }
        }

        dataBinding.orderRadios.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.orderDesc -> order = 0
                R.id.orderAsc -> order = 1
            }
        }

        // Opens the game detail screen only when both ad ids are present and not blank. Otherwise
        // the click does nothing.
        dataBinding.gameAdLabel.setOnClickListener {
            val gameId = item?.adid
            val gameIdd = item?.adidd
            if (gameId.isNullOrBlank() || gameIdd.isNullOrBlank()) {
                return@setOnClickListener
            }
            GameDetailActivity.open(gameId, gameIdd)
        }
    }

    /**
     * Clears the row and adds one 24 dp round avatar for each of the first six donors, each with a
     * 10 dp start margin. For example, 10 donors give 6 avatars, 3 donors give 3, and 0 leave the
     * row empty.
     */
    internal fun expandDonateLayout(
        context: Context,
        users: List<Donate>,
        parent: LinearLayout
    ) {
        parent.removeAllViews()
        for (i in 0 until users.size.coerceAtMost(6)) {
            val user = users.getOrNull(i)
            val imageView = ImageView(context)
            parent.addView(imageView, LinearLayout.LayoutParams(24.dp(), 24.dp()).apply {
                marginStart = 10.dp()
            })
            GlideApp.with(context)
                .load(user?.headimg)
                .circleCrop()
                .placeholder(R.drawable.head_none)
                .into(imageView)
            imageView.visibility = if (user == null) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Passes the post and a section built from it as JSON extras to the writing screen. It then
     * finishes this activity, so going back from the editor does not return here.
     */
    private fun edit(item: ForumItem) {
        val section = Gson().toJson(ForumSection().copy(item))
        val intent = CommonActivity.getIntent(app, ForumWriteFragment::class.java).apply {
            putExtra("EXTRA_JSON", Gson().toJson(item))
            putExtra("EXTRA_FORUM_SECTION", section)
        }
        startActivity(intent)
        activity?.finish()
    }

    /**
     * With ask true, only the confirm dialog is shown. Its confirm button calls this method again
     * with ask false, which is the path that actually sends the delete.
     */
    private fun delete(item: ForumItem, ask: Boolean = true) {
        if (ask) {
            CommonAlertDialog.show(
                parentFragmentManager,
                message = "确定要删除帖子吗？"
            ).setConfirmListener {
                delete(item, false)
            }
            return
        }
        val loadingFragment = LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken(DeleteForumAction(item, loadingFragment, this))
    }

    /**
     * Does nothing when the post has no id. UInt.toInt keeps the bit pattern, so coin values above
     * 2147483647 arrive as negative numbers.
     */
    internal fun donate(coin: UInt) {
        val id = item?.id ?: return
        val loadingFragment = LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken(DonateForumAction(id, coin.toInt(), loadingFragment, this))
    }

    /**
     * The action depends on the post's current follow state. Both id and idd must be present,
     * otherwise nothing happens and no dialog is shown.
     */
    private fun followForum(db: FragmentForumDetailBinding, item: ForumItem) {
        val action = if (item.isfollowed) {
            "delfollow"
        } else {
            "addfollow"
        }
        val id = item.id ?: return
        val idd = item.idd ?: return

        val loadingFragment = LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken(FollowForumAction(id, idd, action, loadingFragment, item, db))
    }

    /**
     * zanForum, topForum, recommendForum and jhForum all work the same way. Each reads the post's
     * current flag, picks the matching "del" or "add" action and passes it to operateForum with an
     * action object that updates the binding.
     */
    private fun zanForum(db: FragmentForumDetailBinding) {
        val item = db.item ?: return
        val action = if (item.iszan == 1) {
            "delzan"
        } else {
            "addzan"
        }
        operateForum(db, action, ZanForumAction(item, db))
    }

    private fun topForum(db: FragmentForumDetailBinding) {
        val item = db.item ?: return
        val action = if (item.isTop) {
            "deltop"
        } else {
            "addtop"
        }
        operateForum(db, action, TopForumAction(item, db))
    }

    private fun recommendForum(db: FragmentForumDetailBinding) {
        val item = db.item ?: return
        val action = if (item.lock == 1) {
            "delrec"
        } else {
            "addrec"
        }
        operateForum(db, action, RecommendForumAction(item, db))
    }

    private fun jhForum(db: FragmentForumDetailBinding) {
        val item = db.item ?: return
        val action = if (item.isJH) {
            "deljp"
        } else {
            "addjp"
        }
        operateForum(db, action, ToggleJhForumAction(item, db))
    }

    /**
     * Shared path for the moderation and like toggles. It checks login, needs a bound post, shows
     * the loading dialog, and then hands the token to OperateForumAction, which receives the
     * callback.
     */
    private fun operateForum(
        db: FragmentForumDetailBinding,
        ac: String,
        callback: () -> Unit
    ) {
        if (!checkLoginAndRoute()) {
            return
        }

        val item = db.item ?: return
        val loadingFragment = LoadingDialogFragment.show(parentFragmentManager)

        ApiTool.requestToken(OperateForumAction(item, ac, loadingFragment, callback))
    }

    companion object {

        /**
         * Returns without opening anything when the post or its id is null. The post is stamped
         * with the current time and saved on a new background thread. Only the id is passed on, so
         * the detail screen loads with that id.
         */
        fun open(item: ForumItem?) {
            val item = item ?: return
            item.id ?: return
            val intent = CommonActivity.getIntent(app, ForumDetailFragment::class.java)

            item.viewTime = System.currentTimeMillis()
            thread(block = SaveForumAction(item))

            intent.putExtra("EXTRA_ID", item.id)
            app.startActivity(intent)
        }

        /**
         * Opens the screen from a bare id and skips the saving step that the ForumItem overload
         * performs.
         */
        fun open(forumId: String) {
            val intent = CommonActivity.getIntent(app, ForumDetailFragment::class.java)
            intent.putExtra("EXTRA_ID", forumId)
            app.startActivity(intent)
        }
    }
}
