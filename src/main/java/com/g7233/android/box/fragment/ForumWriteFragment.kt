/*
 * Sets up the forum editor from the launching intent and lets the user add text, emoji, uploaded
 * media and games. It then sends the result as a new or edited post. initVariables must run first:
 * it fills section, postId and fromDraft, which saveDraft and commit read later, and it wires
 * every button. Media go through upload, which hands the returned link to a callback that inserts
 * it into the editor. A single draft is kept under PK_FORUM_DRAFT in SPUtils; saveDraft overwrites
 * it, and a successful commit removes it only when the screen was opened from it.
 */
package com.g7233.android.box.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.g7233.android.box.R
import com.g7233.android.box.databinding.FragmentForumWriteBinding
import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.model.DownloadModel
import com.g7233.android.box.model.ForumDraft
import com.g7233.android.box.model.ForumItem
import com.g7233.android.box.model.ForumSection
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.UploadService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.SPUtils
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.checkLoginAndRoute
import com.google.gson.Gson
import com.vanniktech.emoji.EmojiPopup
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Writes a new post in EXTRA_FORUM_SECTION, or edits the post in EXTRA_JSON. Opened with neither
 * (the drafts entry), it continues the saved draft. Images and videos are uploaded when picked and
 * inserted into the editor as links; a successful commit finishes with RESULT_OK.
 */
class ForumWriteFragment : AbstractFragment<FragmentForumWriteBinding>() {
    override val resId: Int = R.layout.fragment_forum_write
    private var section: ForumSection? = null
    /** Id of the post being edited; null for a new post. */
    private var postId: String? = null
    /**
     * Set only when the content came from the stored draft; commit then deletes that draft on
     * success.
     */
    private var fromDraft = false
    /**
     * Built on the first emoji click and reused afterwards.
     */
    private var emojiPopup: EmojiPopup? = null

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        val intent = activity?.intent
        section = intent?.getStringExtra("EXTRA_FORUM_SECTION")?.let { Gson().fromJson(it, ForumSection::class.java) }
        // An edited post supplies its id, and its biaoti becomes the starting html.
        val item = intent?.getStringExtra("EXTRA_JSON")?.let { Gson().fromJson(it, ForumItem::class.java) }
        postId = item?.id
        var html = item?.biaoti
        // A missing section means the drafts entry: the draft's section, id and html replace
        // anything read from EXTRA_JSON.
        if (section == null) {
            val draft = SPUtils.getInstance().getString(PK_FORUM_DRAFT)?.let { Gson().fromJson(it, ForumDraft::class.java) }
            // This covers both a missing stored draft and a draft without a section. Returning
            // here leaves every button unwired while the activity finishes.
            if (draft?.section == null) {
                ToastUtil.S("暂无草稿")
                activity?.finish()
                return
            }
            fromDraft = true
            section = draft.section
            // A draft saved while editing keeps its post id, so committing it edits that post
            // instead of creating a new one.
            postId = draft.id
            html = draft.html
        }
        setHeaderBarTitle(section?.biaoti, true)
        with(dataBinding) {
            editor.setOnTextChangeListener {
                // The placeholder shows only while the editor text is null or empty.
                placeholder.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            // A blank starting html leaves the editor and the placeholder as they are.
            if (!html.isNullOrBlank()) {
                editor.html = html
                placeholder.visibility = View.GONE
            }
            // Emoji go into emojiEditor first and are moved from there into the editor.
            emojiEditor.doAfterTextChanged {
                if (!it.isNullOrEmpty()) {
                    editor.insertText(it.toString())
                    // Clearing fires this callback again with empty text, which the check above
                    // skips. Without the clear, each new emoji would resend the earlier ones.
                    it.clear()
                }
            }
            emoji.setOnClickListener {
                // The popup writes into emojiEditor rather than the editor, so picked emoji take
                // the route above.
                val popup = emojiPopup ?: EmojiPopup.Builder.fromRootView(root).build(emojiEditor).also { emojiPopup = it }
                popup.toggle()
            }
            pickImage.setOnClickListener { takeGallery("image/*") }
            pickVideo.setOnClickListener { takeGallery("video/*") }
            pickGame.setOnClickListener { pickGame() }
            goTop.setOnClickListener { editor.scrollTo(0, 0) }
            save.setOnClickListener { saveDraft() }
            commit.setOnClickListener { commit() }
        }
    }

    override fun onImagePicked(file: File) {
        upload(file, "image/jpg") { dataBinding.editor.insertImage(it) }
    }

    override fun onVideoPicked(file: File) {
        upload(file, "video/mp4") { dataBinding.editor.insertVideo100(it) }
    }

    override fun onGamePicked(item: GameItem) {
        dataBinding.editor.insertGame(item)
    }

    private fun upload(file: File, type: String, onUploaded: (String) -> Unit) {
        val dialog = LoadingDialogFragment.show(parentFragmentManager)
        // The file goes in the multipart form field content, under its own file name, with the
        // given MIME type.
        val part = MultipartBody.Part.createFormData("content", file.name, file.asRequestBody(type.toMediaType()))
        doNetwork(UploadService.get().upfile(part)).subscribe(object : AndroidLoadingSubscriber<DownloadModel>(dialog) {
            override fun onSuccess(resp: DownloadModel) {
                super.onSuccess(resp)
                val url = resp.fileurl
                // Both a 200 code and a non-blank fileurl are required; otherwise nothing is
                // inserted and a toast is shown.
                if (resp.code == 200 && !url.isNullOrBlank()) onUploaded(url) else ToastUtil.S("上传失败")
            }
        })
    }

    private fun saveDraft() {
        // Saves the same three values that initVariables restores, replacing any earlier draft,
        // including one from another section.
        SPUtils.getInstance().put(PK_FORUM_DRAFT, Gson().toJson(ForumDraft(section, dataBinding.editor.html, postId)))
        ToastUtil.S("已保存到草稿")
    }

    private fun commit() {
        // Stops here when checkLoginAndRoute returns false.
        if (!checkLoginAndRoute()) return
        val html = dataBinding.editor.html
        if (html.isNullOrBlank()) {
            ToastUtil.S("请输入内容")
            return
        }
        // Without a section idd the commit stops silently, before any dialog is shown.
        val idd = section?.idd ?: return
        // The videos and images of the post, in the "url|,url|," form ForumItem.imageList reads; a
        // video first, as the lists play the first entry when it is one.
        val files = (Utils.parseHtmlVideoUrls(html) + Utils.parseHtmlImageUrls(html)).joinToString("") { "$it|," }.ifEmpty { null }
        val dialog = LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken { token ->
            val id = postId
            // A null postId creates a post in section idd; otherwise the existing post is edited
            // with the action edit.
            val network = if (id == null) GameService.get().pushForum(idd, html, files, token)
            else GameService.get().editForum(id, "edit", html, files, token)
            doNetwork(network).subscribe(object : AndroidLoadingSubscriber<BaseModel>(dialog) {
                override fun onSuccess(resp: BaseModel) {
                    super.onSuccess(resp)
                    // The server message is shown for success and failure alike; only isSuccess
                    // closes the screen.
                    if (!resp.msg.isNullOrBlank()) ToastUtil.S(resp.msg)
                    if (resp.isSuccess) {
                        // A draft saved during a session that did not start from a draft survives
                        // this commit.
                        if (fromDraft) SPUtils.getInstance().remove(PK_FORUM_DRAFT)
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                }
            })
        }
    }

    companion object {
        private const val PK_FORUM_DRAFT = "PK_FORUM_DRAFT"
    }
}
