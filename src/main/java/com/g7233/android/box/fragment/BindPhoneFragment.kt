/*
 * Lets the user bind a phone number to the stored profile, or unbind it. initVariables picks the
 * mode from the profile and wires the buttons. sendSmsCode asks the server for a code and keeps it
 * in smsCode. bind and unbind check the typed code against that stored value on the device before
 * calling the service. On success they update the saved profile and close the activity, so a code
 * must be requested before submitting.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.g7233.android.box.R
import com.g7233.android.box.REGEX_PHONE
import com.g7233.android.box.databinding.FragmentDestroyAccountBinding
import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.model.SmsCode
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.UserProfile
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.ToastUtil

class BindPhoneFragment : AbstractFragment<FragmentDestroyAccountBinding>() {
    /**
     * Stays empty until an SMS response carries a non-blank code. While it is blank, bind and
     * unbind reject every submission.
     */
    var smsCode = ""

    override val resId = R.layout.fragment_destroy_account

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        container.findViewById<View>(R.id.headerBack).setOnClickListener { activity?.finish() }

        val userProfile = UserProfile.load()
        userProfile?.let {
            // The unbind layout needs both the flag and a non-blank mobile. If load returns null,
            // neither branch runs and the layout's own labels stay.
            if (it.isshouji == 1 && !it.mobile.isNullOrBlank()) {
                // 已绑定，显示解绑
                dataBinding.submit.text = "解绑"
                dataBinding.mobile.setText(it.mobile)
                dataBinding.mobile.isEnabled = false
                container.findViewById<TextView>(R.id.headerTitle).text = "手机解绑"
            } else {
                // 未绑定
                dataBinding.submit.text = "绑定"
                container.findViewById<TextView>(R.id.headerTitle).text = "手机绑定"
            }
        }

        dataBinding.sendSmsCode.setOnClickListener {
            sendSmsCode()
        }

        dataBinding.submit.setOnClickListener {
            // Chooses by isshouji alone, using the profile read once at setup, so later changes to
            // the stored profile do not switch the action.
            if (userProfile != null && userProfile.isshouji == 1) {
                unbind()
            } else {
                bind()
            }
        }
    }

    private fun sendSmsCode() {
        val mobile = dataBinding.mobile.text.toString()
        // An invalid number returns silently, with no toast and no loading dialog.
        if (!REGEX_PHONE.matches(mobile)) {
            return
        }

        val loading = LoadingDialogFragment.show(parentFragmentManager)
        // The token comes first; the SMS request runs inside its callback, and the subscriber is
        // given the loading dialog.
        ApiTool.requestToken { token ->
            GameService.get().getSmsCode(mobile, token).doNetwork()
                .subscribe(object : AndroidLoadingSubscriber<SmsCode>(loading) {
                    override fun onSuccess(resp: SmsCode) {
                        super.onSuccess(resp)
                        if (resp.isSuccess) {
                            // The code input is enabled only when a usable code arrives. A success
                            // response without one leaves smsCode and the field unchanged.
                            if (!resp.smscode.isNullOrBlank()) {
                                smsCode = resp.smscode
                                dataBinding.smscode.isEnabled = true
                            }
                        }
                    }
                })
        }
    }

    private fun bind() {
        val mobile = dataBinding.mobile.text.toString()
        if (!REGEX_PHONE.matches(mobile)) {
            return
        }
        val code = dataBinding.smscode.text.toString()
        // The match is exact, so with a stored "1234" the input " 1234" is rejected.
        if (smsCode.isNullOrBlank() || code != smsCode) {
            ToastUtil.S("请输入正确的验证码")
            return
        }

        val loading = LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken { token ->
            GameService.get().bindSocial(mobile, code, ac = "mobile", token = token).doNetwork()
                .subscribe(object : AndroidLoadingSubscriber<BaseModel>(loading) {
                    override fun onSuccess(resp: BaseModel) {
                        ToastUtil.S("手机绑定" + if (resp.isSuccess) "成功" else "失败")
                        if (resp.isSuccess) {
                            // Reloads the profile and records the number so that later screens see
                            // the binding.
                            UserProfile.load()?.bindMobile(mobile)
                            activity?.finish()
                        }
                    }
                })
        }
    }

    private fun unbind() {
        val mobile = dataBinding.mobile.text.toString()
        if (!REGEX_PHONE.matches(mobile)) {
            return
        }
        val code = dataBinding.smscode.text.toString()
        // The mobile and code checks still apply here even though unbindSocial is sent neither
        // value.
        if (smsCode.isNullOrBlank() || code != smsCode) {
            ToastUtil.S("请输入正确的验证码")
            return
        }

        val loading = LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken { token ->
            GameService.get().unbindSocial(ac = "mobile", token = token).doNetwork()
                .subscribe(object : AndroidLoadingSubscriber<BaseModel>(loading) {
                    override fun onSuccess(resp: BaseModel) {
                        ToastUtil.S("解除手机绑定" + if (resp.isSuccess) "成功" else "失败")
                        if (resp.isSuccess) {
                            UserProfile.load()?.unbindMobile()
                            activity?.finish()
                        }
                    }
                })
        }
    }
}
