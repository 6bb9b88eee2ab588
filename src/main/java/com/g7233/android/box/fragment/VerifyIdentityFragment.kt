/*
 * Collects a real name and an ID number, checks them locally, and submits them with a token
 * through editProfile using the "editreal" action. On success it shows a toast and closes the
 * screen; on failure it shows a toast and stays open.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.g7233.android.box.R
import com.g7233.android.box.databinding.FragmentVerifyIdentityBinding
import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.ToastUtil

class VerifyIdentityFragment: AbstractFragment<FragmentVerifyIdentityBinding>() {

    /**
     * matches() requires the whole string to fit, so this accepts exactly 15 characters: 14 digits
     * and then one final character from the class.
     */
    private val REG_ID15 = "[0-9]{14}[0-9|X]{1}".toRegex() // 判断是否为身份证15位有效格式
    /**
     * The same rule at 18 characters: 17 digits followed by one final character.
     */
    private val REG_ID18 = "[0-9]{17}[0-9|X]{1}".toRegex() // 判断是否为身份证18位有效格式

    override val resId = R.layout.fragment_verify_identity

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        dataBinding.root.findViewById<TextView>(R.id.headerTitle).text = "实名认证"
        dataBinding.root.findViewById<View>(R.id.headerBack).setOnClickListener { activity?.finish() }
        dataBinding.submit.setOnClickListener { editRealInfo() }
    }

    private fun editRealInfo() {
        // Upper-casing lets a trailing lowercase x pass, so "11010519491231002x" becomes "...002X"
        // and matches the 18-character pattern.
        val idNo = dataBinding.idNo.text.toString().uppercase()
        val name = dataBinding.name.text.toString()
        // Rejects the input locally when either field is blank or the ID fits neither length
        // pattern.
        if(name.isBlank() || idNo.isBlank() || (!idNo.matches(REG_ID15) && !idNo.matches(REG_ID18))) {
            ToastUtil.S("请正确填写实名信息")
            return
        }
        val loadingDialog = LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken {
            GameService.get().editProfile("editreal", name, idNo, it)
                .doNetwork().subscribe(object: AndroidLoadingSubscriber<BaseModel>(loadingDialog) {
                    override fun onSuccess(resp: BaseModel) {
                        super.onSuccess(resp)
                        // The server's own message is not shown; only a fixed success or failure
                        // text appears.
                        ToastUtil.S(if(resp.isSuccess) "认证成功" else "认证失败")
                        if(resp.isSuccess) activity?.finish()
                    }
                })
        }
    }
}
