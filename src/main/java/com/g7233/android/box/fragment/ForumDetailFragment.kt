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
import com.g7233.android.box.database.AppDatabase
import com.g7233.android.box.databinding.FragmentForumDetailBinding
import com.g7233.android.box.dialog.CommonAlertDialog
import com.g7233.android.box.dialog.ForumDonateDialog
import com.g7233.android.box.exception.NoDataException
import com.g7233.android.box.model.DataModel
import com.g7233.android.box.model.Donate
import com.g7233.android.box.model.ForumItem
import com.g7233.android.box.model.ForumSection
import com.g7233.android.box.model.GameComment
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.model.HuifuItem
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.DataModelObserver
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
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File
import kotlin.collections.emptyList
import kotlin.concurrent.thread
import kotlin.ranges.coerceAtMost
import kotlin.text.isBlank
import kotlin.text.isNullOrBlank

class ForumDetailFragment : AbstractFragment<FragmentForumDetailBinding>() {
    private var isLoadEnd = false

    private var isLoading = false

    override val resId: Int = R.layout.fragment_forum_detail

    var item: ForumItem? = null
        set(value) {
            field = value
            updateDetail()
        }

    private var order = 0
        set(value) {
            field = value
            reloadData()
        }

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

    private var id: String = ""
    val dataList = ObservableArrayList<GameComment>()

    private val emojiPopup = hashMapOf<EmojiEditText, EmojiPopup?>()

    val pager = Pager(0)

    private var action = "all"
        set(value) {
            field = value
            reloadData()
        }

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
        dataBinding.scrollLayout.setOnVerticalScrollChangeListener { x, oldX, y, oldY ->
            if (oldY == 0 && dataBinding.scrollLayout.isScrollBottom) {
                loadData()
            }
        }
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

    internal fun reloadData() {
        pager.reset()
        isLoadEnd = false
        loadData()
    }

    internal fun setLoading(value: Boolean) {
        isLoading = value
        if (!isLoading) {
            dataBinding.loadingLayout.gone()
        }
    }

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
            GameService.get().forumDetail(id, action, pager.value + 1, order, it)
                .doNetwork()
                .subscribe(
                    ForumDetailFragment.LoadDataObserver(
                        this
                    )
                )
        }
    }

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

    override fun onGamePicked(item: GameItem) {
        val url = "https://m.game-portal.example/game/${item.id}.htm?id=${item.id}&idd=${item.idd}"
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

    private fun openEmoji(edittext: EmojiEditText) {
        var popup = emojiPopup[edittext]
        if (popup == null) {
            popup = EmojiPopup.Builder.fromRootView(dataBinding.root).build(edittext)
            emojiPopup[edittext] = popup
        }
        popup?.toggle()
    }

    private fun commitComment() {
        if (!checkLoginAndRoute()) {
            return
        }
        val etString = Utils.getHtmlText(dataBinding.etContent, false)
        if (etString.isBlank()) {
            return
        }
        val idd = item?.idd ?: return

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
                .subscribe(CommitCommentObserver(this@ForumDetailFragment, loadingFragment))
        }
    }

    internal fun commitReply(comment: GameComment, position: Int) {
        if (!checkLoginAndRoute()) {
            return
        }
        val replyString = dataBinding.etReplyContent.text.toString()
        val username = UserProfile.load()?.username ?: "七友"
        val idd = item?.idd ?: return

        if (replyString.isBlank()) {
            return
        }

        val loadingFragment = LoadingDialogFragment.show(parentFragmentManager)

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
                    CommitReplyObserver(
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

    private val commentAdapter by lazy {
        GameCommentAdapter(
            parentFragmentManager,
            dataList,
            null,
            false
        ) { comment, position ->
            if (checkLoginAndRoute()) {
                dataBinding.replyCommentLayout.visibility = View.VISIBLE
                dataBinding.fromUsername.text = comment.fromusername
                dataBinding.etReplyContent.hint = getString(R.string.replyTo, comment.username)
                dataBinding.replyCommentLayout.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .start()
                dataBinding.commitReply.setOnClickListener {
                    commitReply(comment, position)
                }
                Utils.showInputMethod(dataBinding.etReplyContent)
            }
        }
    }

    private fun updateDetail() {
        dataBinding.item = item

        val html = item?.getHtml(dataBinding.root.context) ?: ""

        val pageBackgroundColor = getAttributeColor(
            dataBinding.root.context,
            R.attr.pageBackgroundColor
        )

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
        dataBinding.content.webViewClient = ForumDetailWebViewClient(html)

        GlideApp.with(dataBinding.root.context)
            .load(item?.headimg)
            .circleCrop()
            .placeholder(R.drawable.head_none)
            .into(dataBinding.head)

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
                .setConfirmListener { coin ->
                    donate(coin)
                }
        }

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

        dataBinding.gameAdLabel.setOnClickListener {
            val gameId = item?.adid
            val gameIdd = item?.adidd
            if (gameId.isNullOrBlank() || gameIdd.isNullOrBlank()) {
                return@setOnClickListener
            }
            GameDetailActivity.open(gameId, gameIdd)
        }
    }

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

    private fun edit(item: ForumItem) {
        val section = Gson().toJson(ForumSection().copy(item))
        val intent = CommonActivity.getIntent(app, ForumWriteFragment::class.java).apply {
            putExtra("EXTRA_JSON", Gson().toJson(item))
            putExtra("EXTRA_FORUM_SECTION", section)
        }
        startActivity(intent)
        activity?.finish()
    }

    private fun delete(item: ForumItem, ask: Boolean = true) {
        if (ask) {
            CommonAlertDialog.show(
                parentFragmentManager,
                text = "确定要删除帖子吗？"
            ).setConfirmListener {
                delete(item, false)
            }
            return
        }
        val loadingFragment = LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken(DeleteForumCallback(item, loadingFragment, this))
    }

    private fun donate(coin: UInt) {
        val id = item?.id ?: return
        val loadingFragment = LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken(DonateCallback(id, coin, loadingFragment, this))
    }

    private fun followForum(db: FragmentForumDetailBinding, item: ForumItem) {
        val action = if (item.isfollowed) {
            "delfollow"
        } else {
            "addfollow"
        }
        val id = item.id ?: return
        val idd = item.idd ?: return

        val loadingFragment = LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken(FollowForumCallback(id, idd, action, loadingFragment, item, db))
    }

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
        operateForum(db, action, JhForumAction(item, db))
    }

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

        ApiTool.requestToken(OperateForumCallback(item, ac, loadingFragment, callback))
    }

    internal class OperateForumCallback(
        private val item: ForumItem,
        private val ac: String,
        private val loadingFragment: LoadingDialogFragment,
        private val callback: () -> Unit
    ) : (String) -> Unit {
        override fun invoke(token: String) {
            GameService.get().forumZan(
                access_token = token,
                idd = null,
                uid = item.id,
                ac = ac,
                db = null,
                type = "mf"
            )
                .doNetwork()
                .subscribe(object : DataModelObserver<DataModel<String>>() {
                    override fun onSucceed(data: DataModel<String>) {
                        loadingFragment.dismiss()
                        if (data.code == 200) {
                            callback.invoke()
                        }
                        data.message?.let {
                            Toast.makeText(app, it, Toast.LENGTH_SHORT).show()
                        }
                        super.onSucceed(data)
                    }

                    override fun onFailed(throwable: Throwable?) {
                        loadingFragment.dismiss()
                        if (throwable !is NoDataException) {
                            Toast.makeText(app, R.string.loadError, Toast.LENGTH_LONG).show()
                        }
                        super.onFailed(throwable)
                    }
                })
        }
    }

    private class RecommendForumAction(
        private val item: ForumItem,
        private val db: FragmentForumDetailBinding
    ) : () -> Unit {
        override fun invoke() {
            item.lock = if (item.lock == 1) {
                0
            } else {
                1
            }
            db.item = item
        }
    }

    private class ZanForumAction(
        private val item: ForumItem,
        private val db: FragmentForumDetailBinding
    ) : () -> Unit {
        override fun invoke() {
            item.iszan = if (item.iszan == 1) {
                0
            } else {
                1
            }
            if (item.iszan == 1) {
                item.likenum += 1
            } else {
                item.likenum -= 1
            }
            db.item = item
        }
    }

    private class TopForumAction(
        private val item: ForumItem,
        private val db: FragmentForumDetailBinding
    ) : () -> Unit {
        override fun invoke() {
            item.isTop = !item.isTop
            db.item = item
        }
    }

    private class JhForumAction(
        private val item: ForumItem,
        private val db: FragmentForumDetailBinding
    ) : () -> Unit {
        override fun invoke() {
            item.isJH = !item.isJH
            db.item = item
        }
    }

    internal class FollowForumCallback(
        private val id: String,
        private val idd: String,
        private val action: String,
        private val loadingFragment: LoadingDialogFragment,
        private val item: ForumItem,
        private val db: FragmentForumDetailBinding
    ) : (String) -> Unit {
        override fun invoke(token: String) {
            GameService.get().forumFollow(token, action, id, idd)
                .doNetwork()
                .subscribe(object : DataModelObserver<DataModel<String>>() {
                    override fun onSucceed(data: DataModel<String>) {
                        loadingFragment.dismiss()
                        if (data.code == 200) {
                            Toast.makeText(app, "操作成功", Toast.LENGTH_SHORT).show()
                            item.isfollowed = action == "addfollow"
                            db.item = item
                        } else {
                            Toast.makeText(app, data.message, Toast.LENGTH_SHORT).show()
                        }
                        super.onSucceed(data)
                    }

                    override fun onFailed(throwable: Throwable?) {
                        loadingFragment.dismiss()
                        if (throwable !is NoDataException) {
                            Toast.makeText(app, R.string.loadError, Toast.LENGTH_LONG).show()
                        }
                        super.onFailed(throwable)
                    }
                })
        }
    }

    internal class DonateCallback(
        private val id: String,
        private val coin: UInt,
        private val loadingFragment: LoadingDialogFragment,
        private val forumDetailFragment: ForumDetailFragment
    ) : (String) -> Unit {
        override fun invoke(token: String) {
            GameService.get().donate(token, coin, id)
                .doNetwork()
                .subscribe(object : DataModelObserver<DataModel<String>>() {
                    override fun onSucceed(data: DataModel<String>) {
                        loadingFragment.dismiss()

                        if (data.code == 200) {
                            Toast.makeText(
                                app,
                                forumDetailFragment.getString(R.string.donateSuccess),
                                Toast.LENGTH_LONG
                            ).show()
                            forumDetailFragment.item?.apply {
                                detainum = (detainum ?: 0) + 1
                                val donate = Donate()
                                donate.headimg = UserProfile.load()?.headimg
                                donate.username = UserProfile.load()?.username
                                donate.date = System.currentTimeMillis()
                                if (dasang == null) {
                                    dasang = arrayListOf()
                                }
                                dasang?.add(0, donate)
                                forumDetailFragment.item = this
                            }
                        } else {
                            Toast.makeText(app, data.message, Toast.LENGTH_LONG).show()
                        }
                        super.onSucceed(data)
                    }

                    override fun onFailed(throwable: Throwable?) {
                        loadingFragment.dismiss()
                        Toast.makeText(
                            app,
                            throwable?.message ?: forumDetailFragment.getString(R.string.donateFailed),
                            Toast.LENGTH_LONG
                        ).show()
                        super.onFailed(throwable)
                    }
                })
        }
    }

    internal class DeleteForumCallback(
        private val item: ForumItem,
        private val loadingFragment: LoadingDialogFragment,
        private val forumDetailFragment: ForumDetailFragment
    ) : (String) -> Unit {
        override fun invoke(token: String) {
            GameService.get().forumDelete(token, item.id, item.idd)
                .doNetwork()
                .subscribe(object : DataModelObserver<DataModel<String>>() {
                    override fun onSucceed(data: DataModel<String>) {
                        loadingFragment.dismiss()

                        if (data.code == 200) {
                            forumDetailFragment.activity?.setResult(Activity.RESULT_OK)
                            forumDetailFragment.activity?.finish()
                        }
                        Toast.makeText(app, data.message, Toast.LENGTH_LONG).show()
                        super.onSucceed(data)
                    }

                    override fun onFailed(throwable: Throwable?) {
                        loadingFragment.dismiss()
                        Toast.makeText(
                            app,
                            throwable?.message ?: "删除失败",
                            Toast.LENGTH_LONG
                        ).show()
                        super.onFailed(throwable)
                    }
                })
        }
    }

    private class OpenForumTask(private val item: ForumItem) : () -> Unit {
        override fun invoke() {
            AppDatabase.getInstance(app)
                .recordDao().record(item)
        }
    }

    private class ForumDetailWebViewClient(private val description: String) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            val handleContent = Utils.handleContent(description, view.context)
            view.evaluateJavascript(
                "javascript:init(${JSONObject.quote(handleContent.second.imageUrlString)})",
                null
            )
        }
    }

    private class CommitReplyObserver(
        private val detailFragment: ForumDetailFragment,
        private val comment: GameComment,
        private val username: String,
        private val replyString: String,
        private val position: Int,
        private val loadingFragment: LoadingDialogFragment
    ) : DataModelObserver<DataModel<String>>() {
        override fun onFailed(throwable: Throwable?) {
            loadingFragment.dismiss()
            Toast.makeText(
                detailFragment.app,
                throwable?.message ?: detailFragment.getString(R.string.commitFailed),
                Toast.LENGTH_SHORT
            ).show()
            super.onFailed(throwable)
        }

        override fun onSucceed(data: DataModel<String>) {
            loadingFragment.dismiss()
            Toast.makeText(detailFragment.app, data.message, Toast.LENGTH_LONG).show()
            if (data.code == 200) {
                comment.hfcounts = comment.hfcounts + 1
                Utils.hideInputMethod(detailFragment.dataBinding.etReplyContent)
                detailFragment.dataBinding.replyCommentLayout.postDelayed({
                    detailFragment.dataBinding.replyCommentLayout.visibility = View.GONE
                }, 200)
                detailFragment.dataBinding.replyCommentLayout.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .start()
                detailFragment.dataBinding.etReplyContent.setText("")
                comment
                    .hfinfo
                    .add(
                        HuifuItem().copy(
                            -1,
                            comment.commentid,
                            username,
                            replyString,
                            System.currentTimeMillis()
                        )
                    )
                detailFragment.commentAdapter.notifyItemChanged(position)
            }
            super.onSucceed(data)
        }
    }

    private class CommitCommentObserver(
        private val detailFragment: ForumDetailFragment,
        private val loadingFragment: LoadingDialogFragment
    ) : DataModelObserver<DataModel<String>>() {
        override fun onSucceed(data: DataModel<String>) {
            loadingFragment.dismiss()
            Toast.makeText(detailFragment.app, data.message, Toast.LENGTH_LONG).show()
            if (data.code == 200) {
                val item = GameComment()
                item.headimg = UserProfile.load()?.headimg.orEmpty()
                item.isIscommentor = true
                item.commentid = data.message
                item.fromusername = "刚刚"
                item.imgs = arrayOf()
                item.message = Utils.getHtmlText(detailFragment.dataBinding.etContent, false)
                detailFragment.dataList.add(0, item)
                detailFragment.commentAdapter.notifyItemInserted(detailFragment.commentAdapter.headerCount +
                        detailFragment.commentAdapter.count)
                detailFragment.commentAdapter.count += 1
                detailFragment.dataBinding.cancel.performClick()
            }
            super.onSucceed(data)
        }

        override fun onFailed(throwable: Throwable?) {
            loadingFragment.dismiss()
            Toast.makeText(
                detailFragment.app,
                throwable?.message ?: detailFragment.getString(R.string.commitFailed),
                Toast.LENGTH_SHORT
            ).show()
            super.onFailed(throwable)
        }
    }

    private class LoadDataObserver(private val detailFragment: ForumDetailFragment) : DataModelObserver<DataModel<ForumItem>>() {
        override fun onSubscribe(d: Disposable) {
            detailFragment.dataBinding.loadingLayout.visible()
            super.onSubscribe(d)
        }

        override fun onSucceed(data: DataModel<ForumItem>) {
            detailFragment.setLoading(false)
            detailFragment.dataBinding.loadingLayout.gone()

            if (data.code == 200) {
                if (detailFragment.pager.value == detailFragment.pager.defaultValue) {
                    detailFragment.item = data.data
                    detailFragment.item?.let {
                        detailFragment.dataBinding.toolbarTitle = it.biaoti
                    }
                    detailFragment.dataList.addAll(detailFragment.item?.comments ?: arrayListOf())
                    detailFragment.dataList.forEach {
                        it.forumSection = data.data?.forumSection
                    }
                    detailFragment.item?.lastcomment = emptyArray()

                    if (detailFragment.dataList.isEmpty()) {
                        detailFragment.dataBinding.loadingLayout.visible()
                        detailFragment.dataBinding.loadingText.text = detailFragment.getString(R.string.noData)
                    }
                } else {
                    detailFragment.dataList.addAll(data.data?.comments ?: arrayListOf())
                }
                if ((data.data?.comments?.size ?: 0) <= 0) {
                    detailFragment.isLoadEnd = true
                }
                detailFragment.commentAdapter.count = detailFragment.dataList.size
            }
            detailFragment.pager.step()
            super.onSucceed(data)
        }

        override fun onFailed(throwable: Throwable?) {
            detailFragment.setLoading(false)
            detailFragment.dataBinding.loadingText.text = detailFragment.getString(R.string.loadError)
            super.onFailed(throwable)
        }
    }

    companion object {

        fun open(item: ForumItem?) {
            val item = item ?: return
            item.id ?: return
            val intent = CommonActivity.getIntent(app, ForumDetailFragment::class.java)

            item.viewTime = System.currentTimeMillis()
            thread(block = OpenForumTask(item))

            intent.putExtra("EXTRA_ID", item.id)
            app.startActivity(intent)
        }

        fun open(forumId: String) {
            val intent = CommonActivity.getIntent(app, ForumDetailFragment::class.java)
            intent.putExtra("EXTRA_ID", forumId)
            app.startActivity(intent)
        }
    }
}
