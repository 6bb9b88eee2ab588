/*
 * Shows the comments for one game, read as JSON from the host activity's intent, and lets the user
 * post new comments and reply to existing ones. initVariables parses the game and wires the write,
 * reply, emoji, image and game-picker controls, then initRecyclerView builds the list adapter and
 * calls onLoad for the first page. onLoad runs again when the filter changes and after a comment
 * is posted, each time after the pager is reset. commitComment and commitReply share
 * uploadImageFile: when it is set, the image is uploaded first and its returned URL goes into the
 * post. When no game JSON was passed, gameItem stays null and initRecyclerView, onLoad and both
 * commit methods return early.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.databinding.ObservableArrayList
import com.g7233.android.box.R
import com.g7233.android.box.activity.GameDetailActivity
import com.g7233.android.box.adapter.GameCommentAdapter
import com.g7233.android.box.databinding.FragmentCommentsBinding
import com.g7233.android.box.exception.NoDataException
import com.g7233.android.box.model.GameComment
import com.g7233.android.box.model.GameCommentModel
import com.g7233.android.box.model.GameDetail
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.UploadService
import com.g7233.android.box.network.UserProfile
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.checkLoginAndRoute
import com.g7233.android.box.utility.app
import com.g7233.android.box.utility.getAttributeColor
import com.google.gson.Gson
import com.vanniktech.emoji.EmojiEditText
import com.vanniktech.emoji.EmojiPopup
import io.github.keep2iron.android.adapter.FastCommonListAdapter
import io.github.keep2iron.android.adapter.FastListCreator
import io.github.keep2iron.android.databinding.PageStateObservable
import io.github.keep2iron.android.load.Pager
import io.github.keep2iron.android.load.RefreshLoadListener
import io.github.keep2iron.android.load.RefreshWithLoadMoreAdapter
import io.github.keep2iron.android.widget.PageState
import io.reactivex.Observable
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Implements RefreshLoadListener so the bound refresh/load-more adapter calls onLoad for
 * pull-to-refresh and for further pages.
 */
class CommentsFragment : AbstractFragment<FragmentCommentsBinding>(), RefreshLoadListener {
    override val resId: Int = R.layout.fragment_comments
    /**
     * Rows given to GameCommentAdapter; onLoad clears it when loading the first page and appends
     * each later page.
     */
    internal val data = ObservableArrayList<GameComment>()
    internal lateinit var creator: FastCommonListAdapter
    private var gameItem: GameDetail? = null
    /**
     * Image attached to the next comment or reply; null means the post is text only. Both forms
     * read this one field.
     */
    private var uploadImageFile: File? = null
    lateinit var pageState: PageStateObservable

    /**
     * Tints both picker buttons green while an image is attached and back to the theme's primary
     * text color when cleared, so the button shows whether a file is pending.
     */
    private fun setUploadImageFile(file: File?) {
        this.uploadImageFile = file
        val context = dataBinding.root.context
        dataBinding.pickImage.setColorFilter(
            file?.run { app.getColor(R.color.primary_green) }
                ?: getAttributeColor(context, android.R.attr.textColorPrimary)
        )
        dataBinding.pickImage2.setColorFilter(
            file?.run { app.getColor(R.color.primary_green) }
                ?: getAttributeColor(context, android.R.attr.textColorPrimary)
        )
    }

    /**
     * Wires every control of the screen, reads the game from the intent and starts the first load
     * through initRecyclerView.
     */
    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        activity?.let {
            Utils.translateWhenKeyboardVisibleChanged(it, dataBinding.root)
        }
        // Defaults to false when there is no activity or the extra is absent.
        val isForum = activity?.intent?.getBooleanExtra("EXTRA_FORUM", false) ?: false
        val action = activity?.intent?.getStringExtra("EXTRA_ACTION")
        activity?.intent?.let {
            val json: String? = it.getStringExtra("EXTRA_JSON")
            json?.let {
                // gameItem is set only here; if the extra is missing it stays null and the header,
                // title and list remain empty.
                gameItem = Gson().fromJson(json, GameDetail::class.java)
                Utils.displayGameLogo(dataBinding.gameIcon, gameItem?.logo)
            }
        }
        setHeaderBarTitle(gameItem?.biaoti, true)
        dataBinding.gameTitle.text = gameItem?.biaoti
        dataBinding.writeComment.setOnClickListener {
            // Clears any image picked for a reply so it is not carried into the new comment.
            setUploadImageFile(null)
            dataBinding.writeCommentLayout.visibility = View.VISIBLE
            dataBinding.writeCommentLayout.animate().alpha(1f).setDuration(200).start()
        }
        dataBinding.cancel.setOnClickListener {
            Utils.hideInputMethod(dataBinding.etContent)
            // Hiding waits 200 ms, the length of the fade, so the layout becomes GONE only after
            // its alpha reaches 0.
            it.postDelayed({ dataBinding.writeCommentLayout.visibility = View.GONE }, 200)
            dataBinding.writeCommentLayout.animate().alpha(0f).setDuration(200).start()
        }
        dataBinding.emoji2.setOnClickListener {
            openEmoji(dataBinding.etReplyContent)
        }
        dataBinding.emoji.setOnClickListener {
            openEmoji(dataBinding.etContent)
        }
        dataBinding.pickImage.setOnClickListener {
            takeGallery()
        }
        dataBinding.pickImage2.setOnClickListener {
            takeGallery()
        }
        dataBinding.pickGame.setOnClickListener {
            pickGame()
        }
        dataBinding.commit.setOnClickListener {
            commitComment()
        }
        dataBinding.goTop.setOnClickListener {
            dataBinding.recyclerView.smoothScrollToPosition(0)
        }
        dataBinding.gameInfo.setOnClickListener {
            // From a forum entry this opens the game's detail screen first; in every case the
            // current activity is finished.
            if (isForum) {
                GameDetailActivity.open(gameItem?.id, gameItem?.idd)
            }
            activity?.finish()
        }
        // With action "WRITE" the write form opens by itself after 500 ms through a simulated
        // click on writeComment.
        if (action == "WRITE") {
            dataBinding.root.postDelayed({
                dataBinding.writeComment.performClick()
            }, 500)
        }
        dataBinding.replyBackground.setOnClickListener {
            Utils.hideInputMethod(dataBinding.etReplyContent)
            dataBinding.root.postDelayed({ dataBinding.replyCommentLayout.visibility = View.GONE }, 200)
            dataBinding.replyCommentLayout.animate().alpha(0f).setDuration(200).start()
        }
        // Maps the checked filter to the action sent to the server: filter7233 gives "7233",
        // filterJP gives "topic", any other id gives "list". The pager is reset so the new filter
        // loads from its first page.
        dataBinding.filters.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.filter7233 -> {
                    filterAction = "7233"
                }
                R.id.filterJP -> {
                    filterAction = "topic"
                }
                else -> {
                    filterAction = "list"
                }
            }
            creator.refreshLoadMoreAdapter.pager.reset()
            onLoad(creator.refreshLoadMoreAdapter, creator.refreshLoadMoreAdapter.pager)
        }
        initRecyclerView()
    }

    /**
     * Sent as the action of getCommentList; onLoad copies it before the request to detect
     * responses for an older filter.
     */
    private var filterAction = "list"
    /**
     * One popup per edit text, built on first use and reused, so toggling the same field opens and
     * closes the same popup.
     */
    var emojiPopup = hashMapOf<EmojiEditText, EmojiPopup>()

    private fun openEmoji(edittext: EmojiEditText) {
        val emoji = emojiPopup[edittext] ?: EmojiPopup.Builder.fromRootView(dataBinding.root)
            .build(edittext)
            .also {
                emojiPopup[edittext] = it
            }
        if (emoji != null) {
            emoji.toggle()
        }
    }


    /**
     * Hides the keyboard and moves the root back to zero translation, undoing the shift applied
     * while the keyboard was visible, before the gallery opens.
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

    override fun onImagePicked(file: File) {
        setUploadImageFile(file)
    }

    /**
     * Appends an HTML link to the comment text: the current HTML of etContent plus an anchor whose
     * text is the picked game's title and whose URL carries its id and idd.
     */
    override fun onGamePicked(item: GameItem) {
        val gameUrl = "https://m.gamebox.example/game/${item.id}.htm?id=${item.id}&idd=${item.idd}"
        val content = "<a href=\"${gameUrl}\">${item.biaoti}</a>"
        with(dataBinding.etContent) {
            setText(Html.fromHtml(Utils.getHtmlText(this, true) + content))
        }
    }


    /**
     * Posts a new comment; it does nothing unless the user is logged in, the HTML content is not
     * blank and a game is loaded. The loading dialog is handed to the subscriber, which receives
     * the result.
     */
    private fun commitComment() {
        if (!checkLoginAndRoute())
            return
        val content = Utils.getHtmlText(dataBinding.etContent, false)
        if (content.isNullOrBlank())
            return
        val item = gameItem ?: return
        val fragment =
            LoadingDialogFragment.show(parentFragmentManager)

        ApiTool.requestToken { token ->
            // 选择了图片时先上传图片，再带上图片地址提交
            val network = uploadImageFile?.run {
                val body = asRequestBody("image/jpg".toMediaType())
                val data = MultipartBody.Part.createFormData("content", name, body)
                val upNetwork = UploadService.get().upfile(image = data)
                upNetwork.flatMap { rep ->
                    if (rep.code == 200 && !rep.fileurl.isNullOrBlank()) {
                        GameService.get()
                            .addComment(
                                access_token = token,
                                img = rep.fileurl,
                                content = content,
                                id = item.id,
                                idd = item.idd
                            )
                    } else
                        Observable.error(NoDataException(""))
                }
            } ?: GameService.get()
                .addComment(
                    access_token = token,
                    content = content,
                    id = item.id,
                    idd = item.idd
                )
            // On success the form is emptied and closed through the cancel button, then the list
            // reloads from the first page so the new comment appears.
            doNetwork(network).subscribe(object : AndroidLoadingSubscriber<GameCommentModel>(fragment) {
                override fun onSuccess(it: GameCommentModel) {
                    super.onSuccess(it)
                    ToastUtil.S(if (it.isSuccess) "发表成功" else "发表失败")
                    if (it.isSuccess) {
                        setUploadImageFile(null)
                        dataBinding.etContent.setText("")
                        dataBinding.cancel.performClick()
                        creator.refreshLoadMoreAdapter.pager.reset()
                        onLoad(creator.refreshLoadMoreAdapter, creator.refreshLoadMoreAdapter.pager)
                    }
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    ToastUtil.S("发表失败")
                }
            })
        }
    }

    /**
     * Posts a reply to comment; position is its row in the adapter, refreshed on success. The
     * reply is sent as plain text, unlike commitComment which sends HTML.
     */
    private fun commitReply(comment: GameComment, position: Int) {
        if (!checkLoginAndRoute())
            return
        val content = dataBinding.etReplyContent.text.toString()
        val profile = UserProfile.load()
        // Falls back to a fixed nickname when no profile is stored; it is used only for the
        // locally shown reply.
        val nickName = profile?.username ?: "七友"
        val item = gameItem ?: return
        if (content.isNullOrBlank())
            return
        val fragment =
            LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken { token ->
            // 选择了图片时先上传图片，再带上图片地址提交
            val network = uploadImageFile?.run {
                val body = asRequestBody("image/jpg".toMediaType())
                val data = MultipartBody.Part.createFormData("content", name, body)
                val upNetwork = UploadService.get().upfile(image = data)
                upNetwork.flatMap { rep ->
                    if (rep.code == 200 && !rep.fileurl.isNullOrBlank()) {
                        GameService.get()
                            .addReply(
                                access_token = token,
                                img = rep.fileurl,
                                content = content,
                                id = item.id,
                                idd = item.idd,
                                commentid = comment.commentid
                            )
                    } else
                        Observable.error(NoDataException(""))
                }
            } ?: GameService.get()
                .addReply(
                    access_token = token,
                    content = content,
                    id = item.id,
                    idd = item.idd,
                    commentid = comment.commentid
                )
            doNetwork(network).subscribe(object : AndroidLoadingSubscriber<GameCommentModel>(fragment) {
                override fun onSuccess(it: GameCommentModel) {
                    super.onSuccess(it)
                    ToastUtil.S(if (it.isSuccess) "发表成功" else "发表失败")
                    if (it.isSuccess) {
                        setUploadImageFile(null)
                        dataBinding.etReplyContent.setText("")
                        dataBinding.replyBackground.performClick()
                        // The reply is added to the comment in memory and only its row is redrawn,
                        // instead of reloading the whole list.
                        comment.replycount += 1
                        comment.addReplyData(nickName, content)
                        dataBinding.recyclerView.adapter?.notifyItemChanged(position)
                    }
                }
            })
        }
    }

    /**
     * pageState is created before the game check, so it exists even when no game was passed and
     * the list is never built.
     */
    private fun initRecyclerView() {
        pageState = PageStateObservable(
            dataBinding.pageStateLayout,
            PageState.LOADING
        )
        val gameItem = gameItem ?: return
        creator = FastListCreator.createCommonAdapter(requireContext())
        // The row callback opens the reply form for the tapped comment and rebinds commitReply to
        // that comment and position, replacing the listener set for any previous row.
        creator.addAdapter(
                GameCommentAdapter(
                    parentFragmentManager,
                    data,
                    gameItem,
                    false,
                    callback = { comment: GameComment, i: Int ->
                        setUploadImageFile(null)
                        dataBinding.replyCommentLayout.visibility = View.VISIBLE
                        dataBinding.replyCommentLayout.animate().alpha(1f).setDuration(200).start()
                        dataBinding.commitReply.setOnClickListener {
                            commitReply(comment, i)
                        }
                    }
                )
            )
            .setOnLoadListener(this)
            .bind(
                dataBinding.recyclerView,
                dataBinding.refreshLayout
            )
        // Starts loading the first page as soon as the adapter is bound.
        onLoad(creator.refreshLoadMoreAdapter, creator.refreshLoadMoreAdapter.pager)
    }

    override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
        val gameItem: GameDetail = this.gameItem ?: return
        // Loading the first page clears the old rows and shows the loading state before the
        // request.
        if (pager.value == pager.defaultValue) {
            data.clear()
            dataBinding.pageStateLayout.displayLoading()
        }

        // Copied so the callback can compare it with filterAction when the response arrives.
        val requestAction = filterAction
        ApiTool.requestToken {
            val network = doNetwork(
                GameService.get()
                    .getCommentList(
                        action = requestAction,
                        id = gameItem.id,
                        idd = gameItem.idd,
                        page = (pager.value as Int) + 1,
                        access_token = it
                    )
            )
            network.subscribe(object : RefreshWithLoadMoreAdapter.Subscriber<GameCommentModel>(adapters, pageState) {
                override fun doOnSuccess(it: GameCommentModel, pager: Pager) {
                    // A response for a filter that has since changed is dropped, so rows from two
                    // filters are never mixed in data.
                    if (requestAction != filterAction) {
                        return
                    }
                    val list = it.data
                    // Rows are appended only when the response succeeded with a positive count; a
                    // pager at 0 first clears the list.
                    if (it.isSuccess && it.count > 0) {
                        if (pager.value == 0)
                            data.clear()
                        data.addAll(list)
                    } else if (pager.value == pager.defaultValue) {
                        data.addAll(emptyList())
                    }
                    super.doOnSuccess(it, pager)
                }

                // Tells the base subscriber that the response counts as empty when data is null or
                // empty, or count is zero or less.
                override fun testRespEmpty(it: GameCommentModel): Boolean {
                    val list = it.data
                    return list.isNullOrEmpty() || it.count <= 0
                }
            })

        }
    }

}
