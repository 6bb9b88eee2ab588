/*
 * Shows the cached user profile and lets the user edit gender, birthday, nickname, signature and
 * avatar, open identity verification or account binding, and log out. Each text edit goes from a
 * ModifyProfileDialog to updateProfile, which sends one edit action with a fresh token and, only
 * on server success, updates, saves and redraws the cached profile. An avatar change runs as a
 * chain of activity results: camera or gallery, then the crop activity, then uploadHeadImage. The
 * steps of that chain are linked only by request codes in onActivityResult and by the shared
 * imageUri and imageFile fields. onResume reloads the cached profile each time the screen returns,
 * so changes made in other screens appear here.
 */
package com.g7233.android.box.fragment

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import com.g7233.android.box.FILE_PROVIDER_AUTHOR
import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.databinding.FragmentProfileBinding
import com.g7233.android.box.dialog.CommonAlertDialog
import com.g7233.android.box.dialog.ModifyProfileDialog
import com.g7233.android.box.exception.NoDataException
import com.g7233.android.box.model.Profile
import com.g7233.android.box.model.ProfileModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.UploadService
import com.g7233.android.box.network.UserProfile
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.getApp
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.apache.commons.io.FileUtils
import java.io.File

/**
 * 用户个人信息
 */
class ProfileFragment : AbstractFragment<FragmentProfileBinding>() {
    /**
     * Holds the inflated row of social-binding icons. It is null until initVariables runs, which
     * is why updateBindView reaches it through safe calls.
     */
    private var bindView: View? = null

    /**
     * 拍照获取图片回调
     */
    private val TAKE_CAMERA = 0x1000
    /**
     * 选择照片回调
     */
    private val CHOOSE_GALLERY = 0x1001
    /**
     * 裁剪回调
     */
    private val CROP_IMAGE = 0x1002

    /**
     * Set by takePicture and read back when the TAKE_CAMERA result arrives. If it is null at that
     * point, the photo is dropped.
     */
    private var imageUri: Uri? = null
    /**
     * One fixed file in the app's external cache, shared by the camera output, the crop output and
     * the upload. Every new avatar overwrites the previous one.
     */
    private var imageFile: File = File(getApp().externalCacheDir, "avatar.jpg")

    override val resId: Int = R.layout.fragment_profile

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        dataBinding.root.findViewById<TextView>(R.id.headerTitle).setText(
            "用户信息"
        )
        dataBinding.root.findViewById<View>(R.id.headerBack).setOnClickListener { activity?.finish() }

        // 设置三方账号绑定icon
        LayoutInflater.from(dataBinding.root.context).inflate(R.layout.item_profile_bind, null).also {
            // The inflated view is kept in bindView so updateBindView can switch its mobile, QQ
            // and WeChat icons later.
            dataBinding.userBindSocial.setCustomView(it)
            bindView = it
        }

        dataBinding.userVerify.setOnClickListener {
            // Nothing happens before a profile is bound. Only isreal == 0 opens the verification
            // screen, so a verified user's tap does nothing.
            val item = dataBinding.item ?: return@setOnClickListener
            if (item.isreal == 0) {// 未激活，进行实名
                startActivity(CommonActivity.getIntent(getApp(), VerifyIdentityFragment::class.java))
            }
        }
        dataBinding.userGender.setOnClickListener {
            // The integer passed to show picks the dialog kind. This screen uses 0 for gender, 1
            // for free text, 2 for birthday and 3 for the picture source.
            ModifyProfileDialog.show(parentFragmentManager, 0, "修改性别")
                .setValueListener {gen ->
                    updateProfile("editsex", gen) {
                        // This lambda runs only after the server reports success. It changes the
                        // freshly loaded cached profile and returns it so that updateProfile can
                        // save it and redraw. If no profile is cached it returns null, and nothing
                        // local changes.
                        UserProfile.load()?.also { it.sex = gen }
                    }
                }
        }
        dataBinding.userBirth.setOnClickListener {
            ModifyProfileDialog.show(parentFragmentManager, 2, "")
                .setValueListener {data ->
                    updateProfile("editage", data) {
                        UserProfile.load()?.also { it.birthday = data }
                    }
                }
        }
        dataBinding.userNickName.setOnClickListener {
            val item = dataBinding.item
            ModifyProfileDialog.show(parentFragmentManager, 1, "修改昵称", item?.username)
                .setValueListener {data ->
                    if (!data.isBlank()) {
                        // A blank or whitespace-only nickname is ignored, and no request is sent.
                        updateProfile("editname", data) {
                            UserProfile.load()?.also { it.username = data }
                        }
                    }
                }
        }
        dataBinding.userHead.setOnClickListener {
            ModifyProfileDialog.show(parentFragmentManager, 3, "选择获取图片方式")
                .setValueListener {modifyHead(it) }
        }
        dataBinding.userBindSocial.setOnClickListener {
            startActivity(CommonActivity.getIntent(getApp(), BindAccountFragment::class.java))
        }
        dataBinding.logout.setOnClickListener {
            askLogout()
        }
        dataBinding.userAbout.setOnClickListener {
            val item = dataBinding.item
            ModifyProfileDialog.show(parentFragmentManager, 1, "修改个性签名", item?.about)
                .setValueListener {data ->
                    updateProfile("editabout", data) {
                        UserProfile.load()?.also { it.about = data }
                    }
                }
        }
    }

    /**
     * The picture-source dialog returns "CAMERA" or "GALLERY". Any other value leaves the avatar
     * unchanged.
     */
    private fun modifyHead(type: String) {
        if (type == "CAMERA") {
            takePicture()
        } else if (type == "GALLERY") {
            takeFromGallery()
        }
    }

    /**
     * 从相册获取
     */
    private fun takeFromGallery() {
        // Storage permission is asked for before the picker opens. If it is refused, nothing
        // happens and the user sees no message.
        RxPermissions(this)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (granted) {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    startActivityForResult(intent, CHOOSE_GALLERY)
                }
            }
    }

    /**
     * 拍照获取
     */
    private fun takePicture() {
        // The old capture is removed first, so any file found later in imageFile comes from this
        // capture or its crop.
        FileUtils.deleteQuietly(imageFile)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(getApp(), FILE_PROVIDER_AUTHOR, imageFile)
        } else {
            imageUri = Uri.fromFile(imageFile)
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        //指定照片存储路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, TAKE_CAMERA)
    }

    /**
     * 接收获取图片回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result at any step ends the whole avatar chain without touching
        // the cache file.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            TAKE_CAMERA -> {
                // The photo already sits in imageFile, so it is cropped in place (existFile =
                // true).
                startPhotoZoom(imageUri ?: return, true)
            }
            CHOOSE_GALLERY -> {
                // The gallery returns its picture as data.data. The crop result is written to
                // imageFile.
                startPhotoZoom(data?.data ?: return, false)
            }
            CROP_IMAGE -> {
                // Uploads only when the crop actually produced the file.
                if (imageFile.exists()) {
                    uploadHeadImage(imageFile)
                }
            }
        }
    }

    /**
     * uri is the image to crop, and existFile tells whether that image is imageFile itself. For a
     * camera shot on Android N or later, the content Uri serves as both input and output. For a
     * gallery pick, the old imageFile is deleted and the crop writes to a file Uri of it.
     */
    private fun startPhotoZoom(uri: Uri, existFile: Boolean) {
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true")
        // aspectX aspectY 是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1)
        // A 1:1 ratio, together with the 360 × 360 output, gives a square 360-pixel avatar.
        intent.putExtra("aspectY", 1)
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 360)
        intent.putExtra("outputY", 360)
        if (!existFile) {
            // Deleting before a gallery crop makes the exists() check in onActivityResult reflect
            // only this crop's output.
            FileUtils.deleteQuietly(imageFile)
        }
        var output: Uri
        //临时授权
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The grant flags let the crop app read the input Uri and write its result.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            if (existFile) {
                // Putting the output Uri in clipData lets the grant flags cover it as well as the
                // data Uri.
                intent.clipData = ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, uri)
                output = uri
            } else {
                output = Uri.fromFile(imageFile)
            }
        } else {
            output = Uri.fromFile(imageFile)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output)
        // The cropped image is expected only in the output file, not as a bitmap in the result
        // intent.
        intent.putExtra("return-data", false)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true) // no face detection

        startActivityForResult(intent, CROP_IMAGE)
    }

    private fun askLogout() {
        CommonAlertDialog.show(parentFragmentManager, null, "确定要退出登录吗？")
            .setConfirmListener {
                // The screen closes only when ApiTool.logout() returns true. Otherwise it stays
                // open.
                if (ApiTool.logout()) {
                    activity?.finish()
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // If no profile is cached, the rows keep their old text, but the binding item still
        // becomes null.
        val profile = UserProfile.load()
        if (profile != null) {
            updateBindView(profile)
        }
        dataBinding.item = profile
    }

    private fun updateBindView(p: Profile) {
        // Each row shows one field. Nullable text fields fall back to an empty string.
        dataBinding.userId.setRightText(p.idStr)
        dataBinding.userNickName.setRightText(p.username ?: "")
        dataBinding.userGender.setRightText(p.sex ?: "")
        dataBinding.userBirth.setRightText(p.birthday ?: "")
        dataBinding.userRegist.setRightText(p.firsttime)
        dataBinding.userAbout.setRightText(p.aboutText)
        // Only isreal == 1 counts as verified. Any other value shows the prompt to verify.
        dataBinding.userVerify.setRightText(if (p.isreal == 1) "已认证" else "未实名认证，去认证")
        // The head_none placeholder shows until headimg loads. The right icon view must be an
        // ImageView, or the cast throws.
        GlideApp.with(dataBinding.root.context)
            .load(p.headimg)
            .placeholder(R.drawable.head_none)
            .circleCrop()
            .into(dataBinding.userHead.rightIconView as ImageView)
        // For each account type, a flag equal to 1 shows the bound icon, and any other value shows
        // the off icon.
        bindView?.findViewById<ImageView>(R.id.mobile)?.also {
            it.setImageResource(if (p.isshouji == 1) R.drawable.ic_login_mobile
            else R.drawable.ic_login_mobile_off)
        }
        bindView?.findViewById<ImageView>(R.id.qq)?.also {
            it.setImageResource(if (p.isqq == 1) R.drawable.ic_login_qq
            else R.drawable.ic_login_qq_off)
        }
        bindView?.findViewById<ImageView>(R.id.wx)?.also {
            it.setImageResource(if (p.isweixin == 1) R.drawable.ic_login_wx
            else R.drawable.ic_login_wx_off)
        }
    }

    /**
     * ac names the edit action ("editsex", "editage", "editname" or "editabout"), and content is
     * the new value. callback turns a successful edit into the updated local profile.
     */
    private fun updateProfile(ac: String, content: String, callback: () -> Profile?) {
        val loading = LoadingDialogFragment.show(parentFragmentManager)
        // The request is built inside the token callback, so it always carries the token obtained
        // for this call.
        ApiTool.requestToken { token ->
            GameService.get().editProfile(ac, content, access_token = token)
                .doNetwork()
                .subscribe(object: AndroidLoadingSubscriber<ProfileModel>(loading) {
                    override fun onSuccess(it: ProfileModel) {
                        // A toast is shown either way. On failure the cached profile stays as it
                        // was.
                        ToastUtil.S(if (it.isSuccess) "修改成功" else "修改失败")
                        if (!it.isSuccess) {
                            return
                        }
                        // If callback returns null, the server change is not reflected locally
                        // until a later reload.
                        callback()?.let {
                            UserProfile.save(it)
                            updateBindView(it)
                        }
                    }
                })
        }
    }

    private fun uploadHeadImage(file: File) {
        val requestFile = file.asRequestBody("image/jpeg".toMediaType())
        // The image goes out as a multipart part named "content", with the file's own name and
        // type image/jpeg.
        val body = MultipartBody.Part.createFormData("content", file.name, requestFile)
        val loading = LoadingDialogFragment.show(parentFragmentManager)
        // The URL is kept from the upload response because the final callback receives only the
        // edit result.
        var fileurl: String? = null
        ApiTool.requestToken { token ->
            UploadService.get()
                .upfile(body)
                .flatMap {
                    fileurl = it.fileurl
                    val url = it.fileurl
                    // The chain continues only when the upload returns code 200 with a non-blank
                    // URL. Otherwise a NoDataException ends it, and no profile edit is sent.
                    if (it.code == 200 && !url.isNullOrBlank()) {
                        GameService.get().editProfile("editimg", url, access_token = token)
                    } else Observable.error(NoDataException(""))
                }
                .doNetwork()
                .subscribe(object: AndroidLoadingSubscriber<ProfileModel>(loading) {
                    override fun onSuccess(it: ProfileModel) {
                        super.onSuccess(it)
                        if (!it.isSuccess) {
                            return
                        }
                        // If no profile is cached, the new avatar URL is not stored locally.
                        val p = UserProfile.load() ?: return
                        p.headimg = fileurl
                        updateBindView(p)
                        UserProfile.save(p)
                    }
                })
        }
    }
}
