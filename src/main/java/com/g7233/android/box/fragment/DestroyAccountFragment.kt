/*
 * Lets a signed-in user close their account. The stored username fills the phone field, one button
 * requests an SMS code and keeps the value from the server's reply, and the submit button checks
 * the typed code against that value before calling the logoff API. Both actions fetch a token
 * through ApiTool and show a loading dialog until their request ends.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View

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

class DestroyAccountFragment : AbstractFragment<FragmentDestroyAccountBinding>() {
    override val resId = R.layout.fragment_destroy_account

    /**
     * Holds the code from the last successful SMS response, and stays empty until one arrives,
     * which keeps logOff from going further.
     */
    private var smsCode = ""
    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        val userProfile = UserProfile.load()
        // Without a saved profile no listeners are attached, so both buttons do nothing.
        if (userProfile == null) return

        dataBinding.mobile.setText(userProfile.username)
        dataBinding.sendSmsCode.setOnClickListener {
            sendSmsCode()
        }
        dataBinding.submit.setOnClickListener {
            logOff()
        }
    }

    private fun sendSmsCode() {
        val mobile = dataBinding.mobile.text.toString()
        // A number that fails REGEX_PHONE is ignored without any message.
        if (!mobile.matches(REGEX_PHONE)) {
            return
        }
        val dialog = LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken {
            doNetwork(GameService.get().getSmsCode(mobile, it)).subscribe(object : AndroidLoadingSubscriber<SmsCode>(dialog) {
                override fun onSuccess(resp: SmsCode) {
                    super.onSuccess(resp)
                    // Only a 200 response with a non-blank code replaces the stored code, and
                    // otherwise the previous code is kept.
                    if (resp.code == 200) {
                        if (!resp.smscode.isNullOrBlank()) {
                            smsCode = resp.smscode
                        }
                    }
                }
            })
        }
    }

    private fun logOff() {
        val mobile = dataBinding.mobile.text.toString()
        if (!mobile.matches(REGEX_PHONE)) {
            return
        }
        val smscode = dataBinding.smscode.text.toString()
        // For example, a stored code of 1234 with 1243 typed shows the error toast and stops here.
        if (smsCode.isNullOrBlank() || smscode != smsCode) {
            ToastUtil.S("请输入正确的验证码")
            return
        }
        val dialog = LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken {
            doNetwork(GameService.get().logoff(it)).subscribe(object : AndroidLoadingSubscriber<BaseModel>(dialog) {
                override fun onSuccess(resp: BaseModel) {
                    ToastUtil.S(if (resp.isSuccess) "注销成功" else "注销失败")
                    // The activity closes only when the server reports success and
                    // ApiTool.logout() also returns true.
                    if (resp.isSuccess && ApiTool.logout()) {
                        activity?.finish()
                    }
                }
            })
        }
    }
}
