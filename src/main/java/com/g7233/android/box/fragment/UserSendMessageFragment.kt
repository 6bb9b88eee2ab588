/*
 * Shows a form for sending a text message, with an optional image, to another user. open
 * serialises the target Profile to JSON under "EXTRA_JSON"; initVariables reads it back to fill in
 * the name, avatar and userid. When the user presses submit, sendMessage obtains a token and
 * builds a request chain. If an image file is set, the chain uploads it before sending the
 * message. The chain runs with a loading dialog, and the screen closes only when the server
 * reports success.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.databinding.FragmentUserSendMessageBinding
import com.g7233.android.box.exception.NoDataException
import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.model.Profile
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.UploadService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.dp
import com.g7233.android.box.utility.getApp
import com.google.gson.Gson
import io.reactivex.Observable
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class UserSendMessageFragment:AbstractFragment<FragmentUserSendMessageBinding>() {

    /**
     * Stays empty if the extra is missing or has no id; the send call then gets an empty id.
     */
    private var userid = ""
    private var uploadImageFile:File? = null
    private fun setUploadImageFile(file: File?) {
        uploadImageFile = file
        // Loads through the application context with a centre crop and 5 dp rounded corners, and
        // shows ic_add_image as the placeholder.
        GlideApp.with(getApp()).load(file)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransformation(5.dp(), 0)
                )
            ).placeholder(R.drawable.ic_add_image)
            .into(dataBinding.addImage)
    }

    companion object{
        fun open(user:Profile){
            // The JSON string written here is what initVariables parses back into a Profile.
            getApp().startActivity(CommonActivity.getIntent(getApp(),UserSendMessageFragment::class.java).apply {
                putExtra("EXTRA_JSON",Gson().toJson(user))
            })
        }
    }

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        setHeaderBarTitle("发信息", true)
        // Yields null when the activity or the extra is absent; every later use of profile is
        // null-tolerant.
        val profile = activity?.intent?.getStringExtra("EXTRA_JSON")?.let {
            Gson().fromJson<Profile>(it, Profile::class.java)
        }
        userid = profile?.id?.toString()?:userid
        dataBinding.name.setText(profile?.username)
        GlideApp.with(container.context).load(profile?.headimg).circleCrop().placeholder(R.drawable.head_none)
            .into(dataBinding.head)
        dataBinding.submit.setOnClickListener {sendMessage()}

        // The layout starts in its no-image state regardless of uploadImageFile.
        dataBinding.hasImage = false
    }

    private fun sendMessage(){
        val content = dataBinding.content.text.toString()
        // A blank message such as "   " shows the field's hint as a toast and sends no request.
        if(content.isBlank()){
            ToastUtil.S(dataBinding.content.hint.toString())
            return
        }

        // The dialog is created before the token is requested and is passed to the subscriber
        // below.
        val loadingDialog = LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken {
            val sendApi = if(uploadImageFile!=null){
                // 先上传所选图片，上传成功后再发送消息
                val filePart = MultipartBody.Part.createFormData("content", uploadImageFile!!.name, uploadImageFile!!.asRequestBody("image/jpg".toMediaType()))
                // flatMap issues the message request only after the upload returns code 200 with a
                // non-blank fileurl; any other upload result ends the chain with NoDataException,
                // so no message is sent.
                UploadService.get().upfile(filePart).flatMap { dm ->
                    if(dm.code==200 && !dm.fileurl.isNullOrBlank()) {
                        GameService.get().sendUserMessage(
                            access_token = it,
                            content = content,
                            id = userid)
                    } else Observable.error(NoDataException(""))
                }
            } else {
                GameService.get().sendUserMessage(
                    access_token = it,
                    content = content,
                    id = userid)
            }
            sendApi.doNetwork().subscribe(object : AndroidLoadingSubscriber<BaseModel>(loadingDialog) {
                override fun onSuccess(resp: BaseModel) {
                    super.onSuccess(resp)
                    // Any server message is shown, whether or not the send succeeded.
                    if(!resp.msg.isNullOrBlank()) ToastUtil.S(resp.msg)
                    if (resp.isSuccess) {
                        // The screen closes only on success, so a failed send leaves the typed
                        // text in place for a retry.
                        activity?.finish()
                    }
                }
            })
        }
    }

    override val resId = R.layout.fragment_user_send_message

}
