/*
 * Shows which sign-in methods the account has bound and lets the user bind or unbind WeChat and
 * QQ. Each icon comes from a flag in the loaded Profile, where 1 means bound. When a platform is
 * bound, a click confirms and then unbinds it. When it is not, a click starts Umeng authorization
 * with this fragment as the listener, and onComplete turns the returned fields into a code with
 * socialCode and sends it in a bind request. After a successful request the matching profile flag
 * is updated and updateUI redraws the icons.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.databinding.FragmentBindAccountBinding
import com.g7233.android.box.dialog.CommonAlertDialog
import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.model.Profile
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.UserProfile
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.app
import com.google.gson.Gson
import com.nirvana.tools.core.CryptUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.bean.SHARE_MEDIA.QQ
import com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN

/**
 * 账号绑定
 */
class BindAccountFragment : AbstractFragment<FragmentBindAccountBinding>(), UMAuthListener {

    override val resId: Int
        get() = R.layout.fragment_bind_account

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        dataBinding.root.findViewById<TextView>(R.id.headerTitle).text = "账号绑定"
        dataBinding.root.findViewById<View>(R.id.headerBack).setOnClickListener{activity?.finish()}
        // The click listeners are set only when a profile loads, and each one reads the flags of
        // the profile loaded here.
        UserProfile.load()?.let{ profile ->
            updateUI(profile)
            dataBinding.bindMobile.setOnClickListener {
                // Phone binding takes place on another screen, so onResume redraws the icons when
                // the user comes back.
                startActivity(CommonActivity.getIntent(profile.app, BindPhoneFragment::class.java))
            }
            dataBinding.bindWX.setOnClickListener {
                if (profile.isweixin==1) {
                    unbind("weixin", "微信", true)
                } else {
                    // Passing this as the listener means the result arrives in onComplete,
                    // onCancel or onError.
                    Utils.authorize().getPlatformInfo(activity, WEIXIN, this)
                }
            }
            dataBinding.bindQQ.setOnClickListener {
                if (profile.isqq==1) {
                    unbind("qq", "QQ", true)
                } else {
                    Utils.authorize().getPlatformInfo(activity, QQ, this)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        UserProfile.load()?.let { updateUI(it) }
    }

    /**
     * Any flag value other than 1 shows the off icon, so isqq = 0 gives ic_login_qq_off.
     */
    fun updateUI(profile: Profile) {
        dataBinding.icMobile.setImageResource(if (profile.isshouji==1) R.drawable.ic_login_mobile else R.drawable.ic_login_mobile_off)
        dataBinding.icQQ.setImageResource(if (profile.isqq==1) R.drawable.ic_login_qq else R.drawable.ic_login_qq_off)
        dataBinding.icWX.setImageResource(if (profile.isweixin==1) R.drawable.ic_login_wx else R.drawable.ic_login_wx_off)
    }

    /**
     * With ask true, only a confirmation dialog appears, and its confirm button calls this method
     * again with ask false, so the request is sent only after the user agrees.
     */
    private fun unbind(ac: String, name: String, ask: Boolean = true) {
        if (ask) {
            CommonAlertDialog.show(parentFragmentManager, message = "您确定要解绑${name}吗？").setConfirmListener { unbind(ac, name, false) }
            return
        }
        val loading = LoadingDialogFragment.show(parentFragmentManager)
        // The token is fetched first and the unbind call runs inside its callback, with the
        // loading dialog handed to the subscriber.
        ApiTool.requestToken{ GameService.get().unbindSocial(ac = ac, token = it).doNetwork().subscribe(object : AndroidLoadingSubscriber<BaseModel>(loading) {
            override fun onSuccess(resp: BaseModel) {
                ToastUtil.S("解除${name}绑定" + (if (resp.isSuccess) "成功" else "失败"))
                // Only "weixin" and "qq" clear a local flag and redraw; any other ac only shows
                // the toast.
                if (resp.isSuccess) {
                    if (ac=="weixin") {
                        UserProfile.load()?.isweixin = 0
                        UserProfile.load()?.let(::updateUI)
                    } else if (ac=="qq") {
                        UserProfile.load()?.isqq = 0
                        UserProfile.load()?.let(::updateUI)
                    }
                }
            }
        }) }
    }

    override fun onComplete(media: SHARE_MEDIA, action: Int, data: Map<String, String>?) {
        // Null data returns before any loading dialog or request.
        data ?: return
        var code = ""
        var ac = ""
        // code stays empty unless the platform is WeChat or QQ and a non-blank openid came back.
        if ((media == WEIXIN || media == QQ) && !data["openid"].isNullOrBlank()) {
            code = socialCode(data)
        }
        val loading = LoadingDialogFragment.show(parentFragmentManager)
        when (media) {
            WEIXIN -> ac = "weixin"
            QQ -> ac = "qq"
            else -> {}
        }
        // The bind request uses the same token-then-call order as unbind; ac stays empty for
        // platforms other than WeChat and QQ.
        ApiTool.requestToken { token -> GameService.get().bindSocial(code = code, ac = ac, token = token).doNetwork().subscribe(object : AndroidLoadingSubscriber<BaseModel>(loading) {
            override fun onSuccess(resp: BaseModel) {
                if (resp.isSuccess) {
                    when (media) {
                        WEIXIN -> {
                            ToastUtil.S("微信绑定成功")
                            UserProfile.load()?.isweixin = 1
                        }
                        QQ -> {
                            ToastUtil.S("QQ绑定成功")
                            UserProfile.load()?.isqq = 1
                        }
                        else -> {}
                    }
                    UserProfile.load()?.let(::updateUI)
                } else {
                    // On failure the server message is shown only if it is present.
                    resp.msg?.let { ToastUtil.S(it) }
                }
            }
        }) }
    }

    override fun onCancel(media: SHARE_MEDIA?, action: Int) {
        ToastUtil.S("取消授权")
    }

    override fun onError(media: SHARE_MEDIA?, action: Int, t: Throwable?) {
        Utils.writeErrorLog(t)
        // The toast shows the numeric action value passed to the callback.
        ToastUtil.S("授权失败: $action")
    }

    override fun onStart(media: SHARE_MEDIA?) {

    }

}

/**
 * Keeps only the listed keys from the authorization data, adds nickname, access_token and avatar
 * copied from name, accessToken and iconurl, then encodes the resulting map as JSON, converts it
 * to UTF-8 bytes and passes them to CryptUtil.Base64.encode.
 */
internal fun socialCode(data: Map<String, String>): String {
    val secretMapKey = listOf("openid", "country", "province", "city", "gender")
    return data
        .filterKeys { secretMapKey.contains(it) }
        .toMutableMap()
        .also {
            // A missing source key becomes the text "null" through toString.
            it["nickname"] = data["name"].toString()
            it["access_token"] = data["accessToken"].toString()
            it["avatar"] = data["iconurl"].toString()
        }
        .let (Gson()::toJson)
        .toByteArray(Charsets.UTF_8)
        .let(CryptUtil.Base64::encode)
}
