package com.g7233.android.box.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.g7233.android.box.AgentApplication
import com.g7233.android.box.R
import com.g7233.android.box.REGEX_PHONE
import com.g7233.android.box.databinding.ActivityLoginBinding
import com.g7233.android.box.dialog.LoginSuccessDialog
import com.g7233.android.box.fragment.LoadingDialogFragment
import com.g7233.android.box.fragment.socialCode
import com.g7233.android.box.model.LoginModel
import com.g7233.android.box.model.ProfileModel
import com.g7233.android.box.model.SmsCode
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.UserProfile
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.Utils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import io.github.keep2iron.android.pomelo.AndroidSubscriber

/**
 * Phone + SMS code login, or WeChat / QQ authorization; the agreement box must be ticked.
 */
class LoginActivity : AbstractActivity<ActivityLoginBinding>(), UMAuthListener {
    override val resId: Int
        get() = R.layout.activity_login

    override fun initVariables(savedInstanceState: Bundle?) {
        dataBinding.sendSmsCode.setOnClickListener { sendSmsCode() }
        dataBinding.phoneLogin.setOnClickListener {
            val mobile = dataBinding.etPhoneNum.text.toString()
            val code = dataBinding.etVerifyCode.text.toString()
            if (!agreed()) return@setOnClickListener
            if (!REGEX_PHONE.matches(mobile)) {
                ToastUtil.S("请输入正确的手机号")
            } else if (code.isBlank()) {
                ToastUtil.S("请输入验证码")
            } else {
                login("mobile", code, mobile, "手机号")
            }
        }
        dataBinding.loginWX.setOnClickListener {
            if (agreed()) Utils.authorize().getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this)
        }
        dataBinding.loginQQ.setOnClickListener {
            if (agreed()) Utils.authorize().getPlatformInfo(this, SHARE_MEDIA.QQ, this)
        }
    }

    private fun agreed(): Boolean {
        if (!dataBinding.agreement2.isChecked) {
            ToastUtil.S("请先阅读并同意服务协议和隐私政策")
        }
        return dataBinding.agreement2.isChecked
    }

    private fun sendSmsCode() {
        val mobile = dataBinding.etPhoneNum.text.toString()
        if (!REGEX_PHONE.matches(mobile)) {
            ToastUtil.S("请输入正确的手机号")
            return
        }
        val loading = LoadingDialogFragment.show(supportFragmentManager)
        ApiTool.requestToken { token ->
            GameService.get().getSmsCode(mobile, token).doNetwork()
                .subscribe(object : AndroidLoadingSubscriber<SmsCode>(loading) {
                    override fun onSuccess(resp: SmsCode) {
                        ToastUtil.S(if (resp.isSuccess) "验证码已发送" else resp.msg ?: "验证码发送失败")
                    }
                })
        }
    }

    /**
     * Logs in, then loads and saves the profile; the success dialog closes this screen.
     */
    private fun login(ac: String, code: String, mobile: String?, source: String) {
        val loading = LoadingDialogFragment.show(supportFragmentManager)
        ApiTool.requestToken { token ->
            GameService.get().login(ac, code, mobile, token).doNetwork()
                .subscribe(object : AndroidSubscriber<LoginModel>() {
                    override fun onSuccess(resp: LoginModel) {
                        if (!resp.isSuccess) {
                            loading.dismissAllowingStateLoss()
                            ToastUtil.S(resp.msg ?: "登录失败")
                            return
                        }
                        GameService.get().getProfile(token = token).doNetwork()
                            .subscribe(object : AndroidLoadingSubscriber<ProfileModel>(loading) {
                                override fun onSuccess(resp: ProfileModel) {
                                    val profile = resp.data
                                    if (!resp.isSuccess || profile == null) {
                                        ToastUtil.S(resp.msg ?: "登录失败")
                                        return
                                    }
                                    UserProfile.save(profile)
                                    (application as AgentApplication).loadNotice()
                                    LoginSuccessDialog.show(supportFragmentManager, source).onClickListener =
                                        View.OnClickListener { finish() }
                                }
                            })
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        loading.dismissAllowingStateLoss()
                    }
                })
        }
    }

    override fun onComplete(media: SHARE_MEDIA, action: Int, data: Map<String, String>?) {
        data ?: return
        // Same payload as account binding.
        val code = socialCode(data)
        if (media == SHARE_MEDIA.WEIXIN) login("weixin", code, null, "微信") else login("qq", code, null, "QQ")
    }

    override fun onCancel(media: SHARE_MEDIA?, action: Int) {
        ToastUtil.S("取消授权")
    }

    override fun onError(media: SHARE_MEDIA?, action: Int, t: Throwable?) {
        Utils.writeErrorLog(t)
        ToastUtil.S("授权失败: ${t?.message ?: action}")
    }

    override fun onStart(media: SHARE_MEDIA?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
