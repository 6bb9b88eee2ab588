/*
 * Shows a report form where the user enters a reason, can attach one image and submits it for the
 * given id and type. initVariables reads both extras and wires the submit and add-image buttons. A
 * picked image arrives through onImagePicked and is shown as a preview. reportForum checks the
 * text and shows a loading dialog while it requests a token. With an image, it uploads the image
 * first and sends the report with the returned URL; without one, it sends the report directly. A
 * successful response closes the activity.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.databinding.FragmentForumReportBinding
import com.g7233.android.box.exception.NoDataException
import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.UploadService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.app
import com.g7233.android.box.utility.dp

import io.reactivex.Observable

import java.io.File

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ForumReportFragment : AbstractFragment<FragmentForumReportBinding>() {

    override val resId = R.layout.fragment_forum_report

    private var idd: String = ""

    /**
     * Each assignment reloads the add-image view with a centre crop and 5 dp rounded corners, so
     * the preview always follows the stored file.
     */
    private var uploadImageFile: File? = null
        set(value) {
            field = value
            GlideApp.with(app)
                    .load(value)
                    .transform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(5.dp, 0)))
                    .placeholder(R.drawable.ic_add_image)
                    .into(dataBinding.addImage)

        }

    /**
     * Stays 1 unless the intent carries EXTRA_TYPE.
     */
    private var type:Int = 1

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        setHeaderBarTitle("举报", true)
        type = activity?.intent?.getIntExtra("EXTRA_TYPE", type) ?:type
        idd = activity?.intent?.getStringExtra("EXTRA_IDD") ?: idd
        dataBinding.submit.setOnClickListener {
            reportForum()
        }
        dataBinding.addImage.setOnClickListener {
            takeGallery()
        }
    }

    /**
     * Receives the file chosen through the gallery that takeGallery opened.
     */
    override fun onImagePicked(file: File) {
        uploadImageFile = file
    }

    private fun reportForum() {
        val content = dataBinding.content.text.toString()
        // A blank reason shows the field's hint as a toast and sends nothing.
        if (content.isBlank()) {
            ToastUtil.S(dataBinding.content.hint.toString())
            return
        }
        // The dialog is handed to the subscriber below, which is tied to this request.
        val dialog = LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken { token ->
            doNetwork(
                    if (uploadImageFile != null) {
                        // An image was picked, so it is uploaded first
                        val filePart = MultipartBody.Part.createFormData("content",
                                uploadImageFile!!.name, uploadImageFile!!.asRequestBody("image/jpg".toMediaType()))
                        UploadService.get().upfile(filePart)
                                .flatMap { upfile ->
                                    if (upfile?.code == 200 && !upfile.fileurl.isNullOrBlank()) {
                                        GameService.get().reportForum(idd, type, content, upfile.fileurl, token)
                                    } else {
                                        Observable.error(NoDataException(""))
                                    }
                                }
                    } else {
                        // The named argument leaves out the image URL parameter.
                        GameService.get().reportForum(idd, type, content, access_token = token)
                    }
            ).subscribe(object : AndroidLoadingSubscriber<BaseModel>(dialog) {
                override fun onSuccess(resp: BaseModel) {
                    // The base subscriber's handling runs before the message and result checks.
                    super.onSuccess(resp)
                    if (!resp.msg.isNullOrBlank()) {
                        ToastUtil.S(resp.msg)
                    }
                    // On failure the screen stays open with the text and image kept, so the user
                    // can submit again.
                    if (resp.isSuccess) {
                        activity?.finish()
                    }
                }
            })
        }
    }

    companion object {
        /**
         * The default type 1 matches the field's default.
         */
        fun open(idd: String, type: Int = 1) {
            val intent = CommonActivity.getIntent(app, ForumReportFragment::class.java).also {
                it.putExtra("EXTRA_TYPE", type)
                it.putExtra("EXTRA_IDD", idd)
            }
            app.startActivity(intent)
        }
    }
}
