/*
 * Shows one comment as a header row with a paged list of its replies below it, and lets the user
 * post a reply with an optional image. Setup reads a ForumItem and a GameComment as JSON from the
 * host activity's intent. Whether forum is null picks the game endpoints or the forum endpoints,
 * both for listing and for posting. onLoad runs once directly from initRecyclerView, then from the
 * list adapter on refresh or load more, and again after commitReply succeeds. onImagePicked stores
 * uploadImageFile, and commitReply reads it and clears it once a post succeeds.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import com.g7233.android.box.R
import com.g7233.android.box.adapter.GameCommentAdapter
import com.g7233.android.box.adapter.GameCommentReplyAdapter
import com.g7233.android.box.databinding.FragmentCommentDetailBinding
import com.g7233.android.box.exception.NoDataException
import com.g7233.android.box.model.ForumItem
import com.g7233.android.box.model.GameComment
import com.g7233.android.box.model.GameCommentModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.UploadService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.checkLoginAndRoute
import com.g7233.android.box.utility.app
import com.g7233.android.box.utility.getApp
import com.g7233.android.box.utility.getAttributeColor
import com.google.gson.Gson
import com.vanniktech.emoji.EmojiPopup
import io.github.keep2iron.android.adapter.FastCommonListAdapter
import io.github.keep2iron.android.adapter.FastListCreator
import io.github.keep2iron.android.databinding.PageStateObservable
import io.github.keep2iron.android.load.Pager
import io.github.keep2iron.android.load.RefreshLoadListener
import io.github.keep2iron.android.load.RefreshWithLoadMoreAdapter
import io.github.keep2iron.android.widget.PageState
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class CommentsDetailFragment : AbstractFragment<FragmentCommentDetailBinding>(), RefreshLoadListener {


    override val resId: Int = R.layout.fragment_comment_detail

    /**
     * A null value marks the comment as a game comment; a non-null value switches requests to the
     * forum endpoints and to this item's id and idd.
     */
    private var forum: ForumItem? = null

    /**
     * The comment being viewed; when null, no list is built and both onLoad and commitReply return
     * at once.
     */
    private var gameComment: GameComment? = null

    /**
     * Assigned only in initRecyclerView, which runs only for a non-null gameComment, so every use
     * sits behind that same null check.
     */
    lateinit var creator: FastCommonListAdapter

    lateinit var pageState: PageStateObservable

    /**
     * The reply rows shown under the header, owned here and rendered by GameCommentReplyAdapter;
     * the first page replaces the list and later pages append to it.
     */
    val replyData = ObservableArrayList<GameComment>()

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        activity?.let {
            Utils.translateWhenKeyboardVisibleChanged(it, dataBinding.root)
        }

        // Each extra is a JSON string; a missing extra leaves the field null.
        forum = activity?.intent?.getStringExtra("EXTRA_FORUM")?.let {
            Gson().fromJson(it, ForumItem::class.java)
        }
        gameComment = activity?.intent?.getStringExtra("EXTRA_JSON")?.let {
            Gson().fromJson(it, GameComment::class.java)
        }
        dataBinding.root.findViewById<View>(R.id.headerBack).setOnClickListener {
            activity?.finish()
        }
        dataBinding.root.findViewById<TextView>(R.id.headerTitle).setText("评论")

        dataBinding.emoji2.setOnClickListener {
            openEmoji()
        }
        dataBinding.pickImage.setOnClickListener {
            takeGallery()
        }

        gameComment?.let {
            // Embedded replies are dropped from the header copy; the replies shown on this screen
            // come only from onLoad into replyData.
            it.replydata = null

            // Each tap fades the reply box in over 200 ms and sets the commit listener again,
            // replacing the earlier one.
            dataBinding.bottomBar.setOnClickListener {
                dataBinding.replyCommentLayout.visibility = View.VISIBLE
                dataBinding.replyCommentLayout.animate()
                    .alpha(1f)
                    .setDuration(200L)
                    .start()

                dataBinding.commitReply.setOnClickListener {
                    commitReply()
                }

            }
            initRecyclerView(it)
        }


        // The box fades to zero alpha over 200 ms and is set to GONE only after the same 200 ms
        // delay, so the fade is visible before the view leaves the layout; commitReply reuses this
        // click to close the box after a post.
        dataBinding.replyBackground.setOnClickListener { v ->
            Utils.hideInputMethod(dataBinding.etReplyContent)
            dataBinding.root.postDelayed({
                dataBinding.replyCommentLayout.visibility = View.GONE
            }, 200)
            dataBinding.replyCommentLayout.animate()
                .alpha(0f)
                .setDuration(200L)
                .start()
        }
    }


    private fun initRecyclerView(comment: GameComment) {
        // The page layout starts in LOADING until the first reply request finishes.
        pageState = PageStateObservable(dataBinding.pageStateLayout,PageState.LOADING)

        // A game comment passes itself as the game argument, while a forum comment passes null and
        // gets the forum through the adapter's property instead.
        val game = if (forum == null) {
            comment
        } else {
            null
        }

        val data = ObservableArrayList<GameComment>().apply {
            add(comment)
        }
        creator = FastListCreator.createCommonAdapter(requireContext())
        // The header adapter's callback opens the reply box by clicking bottomBar, so tapping the
        // comment works like tapping the bar.
        creator
            .addAdapter(GameCommentAdapter(
                parentFragmentManager,
                data, game, forum == null, showSeparator = true,
                callback = { v, position ->
                    dataBinding.bottomBar.performClick()
                }
            ).apply {
                this.forum = this@CommentsDetailFragment.forum
            })
            .addAdapter(GameCommentReplyAdapter(parentFragmentManager, forum,replyData))
            .setOnLoadListener(this)
            .bind(dataBinding.recyclerView, dataBinding.refreshLayout)

        // Loads the first page directly instead of waiting for a refresh gesture.
        creator.refreshLoadMoreAdapter.apply {
            onLoad(this,creator.refreshLoadMoreAdapter.pager)
        }
    }

    var emojiPopup: EmojiPopup? = null
    /**
     * The popup is built once, bound to the reply field, and toggled on each later tap.
     */
    private fun openEmoji() {
        if (emojiPopup == null) {
            emojiPopup =
                EmojiPopup.Builder.fromRootView(dataBinding.root).build(
                    dataBinding.etReplyContent
                )
        }
        emojiPopup?.toggle()
    }

    /**
     * Hides the keyboard and puts the root view back at zero translation before the gallery opens,
     * undoing any shift made for the keyboard.
     */
    override fun takeGallery(type: String) {
        Utils.hideInputMethod(dataBinding.etReplyContent)
        dataBinding.root.translationY = 0f
        super.takeGallery(type)

    }

    private var uploadImageFile: File? = null

    /**
     * The green tint marks that an image is attached; the file stays set until a post succeeds.
     */
    override fun onImagePicked(file: File) {
        uploadImageFile = file

        dataBinding.pickImage.setColorFilter(
            app.getColor(
                R.color.primary_green
            )
        )
    }

    private fun commitReply() {
        // Stops when checkLoginAndRoute returns false.
        if (!checkLoginAndRoute()) return

        if (gameComment == null) return

        val content = dataBinding.etReplyContent.text.toString()
        // Blank text stops the post even when an image is attached.
        if (content.isBlank()) return

        // The dialog is handed to AndroidLoadingSubscriber; the early returns above come before
        // it, so they never show it.
        val dialogFragment = LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken { token ->
            // With a picked image, upload it first and reply with its url
            val observable: Observable<GameCommentModel> = if (uploadImageFile != null) {
                // The file goes in the multipart field "content" under its own name and is always
                // labelled image/jpg.
                val part = MultipartBody.Part.createFormData("content", uploadImageFile!!.name, uploadImageFile!!.asRequestBody("image/jpg".toMediaType()))
                UploadService.get().upfile(part)
                    .flatMap {
                        // A code other than 200 or a blank url becomes a NoDataException, so no
                        // reply request is made after a failed upload.
                        if (it.code != 200
                            || it.fileurl.isNullOrBlank()
                        ) {
                            return@flatMap Observable.error<GameCommentModel>(
                                NoDataException("")
                            )
                        }
                        // Game replies take id and idd from the comment, forum replies take them
                        // from the forum item, and commentid always comes from the comment.
                        if (forum == null) {
                            GameService.get().addReply(
                                access_token = token,
                                content = content,
                                img = it.fileurl,
                                id = gameComment!!.id,
                                idd = gameComment!!.idd,
                                commentid = gameComment!!.commentid
                            )
                        } else {
                            GameService.get()
                                .addForumCommentReply(
                                    access_token = token,
                                    content = content,
                                    img = it.fileurl,
                                    id = forum!!.id,
                                    idd = forum!!.idd,
                                    commentid = gameComment!!.commentid
                                )
                        }

                    }

            } else {
                // With no image attached, the same two endpoints are called without an img
                // argument.
                if (forum == null) {
                    GameService.get().addReply(
                        access_token = token,
                        content = content,
                        id = gameComment!!.id,
                        idd = gameComment!!.idd,
                        commentid = gameComment!!.commentid
                    )
                } else {
                    GameService.get()
                        .addForumCommentReply(
                            access_token = token,
                            content = content,
                            id = forum!!.id,
                            idd = forum!!.idd,
                            commentid = gameComment!!.commentid
                        )
                }
            }

            observable
                .doNetwork()
                .subscribe(object: AndroidLoadingSubscriber<GameCommentModel>(dialogFragment) {
                    override fun onSuccess(resp: GameCommentModel) {
                        super.onSuccess(resp)
                        ToastUtil.S(if (resp.isSuccess) {
                            "发表成功"
                        } else {
                            "发表失败"
                        })
                        // Only a successful post clears the state; on failure the text and image
                        // stay in place for another try.
                        if (resp.isSuccess) {
                            uploadImageFile = null
                            // Restores the theme's primary text colour, undoing the green tint set
                            // in onImagePicked.
                            dataBinding.pickImage.setColorFilter(
                                dataBinding.root.context.getAttributeColor(
                                    android.R.attr.textColorPrimary
                                )
                            )
                            dataBinding.etReplyContent.setText("")
                            dataBinding.replyBackground.performClick()
                            // Resets the pager before loading, so the reload fetches the first
                            // page and replaces the list, including the new reply.
                            creator.refreshLoadMoreAdapter.pager.reset()
                            creator.refreshLoadMoreAdapter.apply {
                                onLoad(this,creator.refreshLoadMoreAdapter.pager)
                            }
                        }
                    }
                })
        }

    }


    override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
        if (gameComment == null) return

        // A first-page load clears the old replies and shows the loading state.
        if (pager.value == pager.defaultValue) {
            replyData.clear()
            dataBinding.pageStateLayout.displayLoading()
        }

        ApiTool.requestToken { token ->
            val observable = if (forum != null) {
                GameService.get()
                    .getForumReplyList(
                        (pager.value as Int) + 1,
                        gameComment!!.commentid,
                        token = token
                    )
            } else {
                GameService.get()
                    .getReplyList(
                        (pager.value as Int) + 1,
                        gameComment!!.id,
                        gameComment!!.idd,
                        commentid = gameComment!!.commentid,
                        token = token
                    )
            }
            observable
                .doNetwork()
                .subscribe(object :
                    RefreshWithLoadMoreAdapter.Subscriber<GameCommentModel>(
                        adapters, pageState
                    ) {
                    // A response counts as empty when data is null or empty or when count is zero
                    // or less, so the base subscriber can handle the end of the list.
                    override fun testRespEmpty(resp: GameCommentModel): Boolean {
                        val data = resp.data
                        return data.isNullOrEmpty() || resp.count <= 0
                    }

                    override fun doOnSuccess(resp: GameCommentModel, pager: Pager) {
                        val data = resp.data
                        if (resp.isSuccess and (resp.count > 0)) {
                            // A page value of 0 clears the list again before adding, in case rows
                            // arrived after the clear that onLoad made.
                            if (pager.value == 0) {
                                replyData.clear()
                            }
                            replyData.addAll(data)
                        } else {
                            if (pager.value == pager.defaultValue) {
                                replyData.addAll(arrayListOf())
                            }
                        }
                        super.doOnSuccess(resp, pager)
                        // The page layout is set back to ORIGIN after the base subscriber runs, so
                        // the list and its header comment stay shown rather than an empty or error
                        // state.
                        pageState.pageState = PageState.ORIGIN
                    }

                    override fun onError(throwable: Throwable) {
                        // An error also ends in ORIGIN, which keeps the header comment visible
                        // when the reply request fails.
                        super.onError(throwable)
                        pageState.pageState = PageState.ORIGIN
                    }
                })
        }

    }


}
