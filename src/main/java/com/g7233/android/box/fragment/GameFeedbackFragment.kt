/*
 * Collects a feedback form (version, content, contact and one or more checked type boxes),
 * validates it, and posts it through GameService.feedback once ApiTool.requestToken supplies a
 * token. onAttach installs a soft-keyboard listener that pads the scroll view so fields stay
 * reachable. initVariables wires the header and submit button and pre-fills the version from the
 * host activity's EXTRA_TITLE. commitFeedback does the validation and sends the request. A loading
 * dialog wraps the request, and the activity finishes only when the response reports success.
 */
package com.g7233.android.box.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.g7233.android.box.R
import com.g7233.android.box.common.SoftKeyboardListener
import com.g7233.android.box.databinding.FragmentGameFeedbackBinding
import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.dp

class GameFeedbackFragment : AbstractFragment<FragmentGameFeedbackBinding>() {
    override val resId: Int get() = R.layout.fragment_game_feedback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The keyboard listener is registered only for an Activity host; with any other context
        // the scroll padding never changes.
        if (context is Activity) {
            SoftKeyboardListener.setListener(context, object : SoftKeyboardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardVisibleChanged(height: Int, visible: Boolean) {
                    // Bottom padding equals the keyboard height while it is shown and returns to
                    // 16dp when it hides, so the lower fields can scroll above the keyboard.
                    dataBinding.scrollView.setPadding(
                        0,
                        0,
                        0,
                        if (visible) height else dp(16)
                    )
                }
            })
        }
    }

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        dataBinding.root.findViewById<View>(R.id.headerBack).setOnClickListener {
            activity?.finish()
        }
        dataBinding.root.findViewById<TextView>(R.id.headerTitle).text = "我要反馈"
        // The version is pre-filled only when the extra is present; the field stays editable
        // either way.
        activity?.intent?.getStringExtra(Intent.EXTRA_TITLE)?.let {
            dataBinding.version.setText(it)
        }
        dataBinding.submit.setOnClickListener {
            commitFeedback()
        }
    }

    private fun commitFeedback() {
        val version = dataBinding.version.text.toString()
        val content = dataBinding.content.text.toString()
        // Checks run in order: content, then contact, then type. The first missing value shows a
        // toast and aborts, so at most one toast appears.
        if (content.isBlank()) {
            ToastUtil.S("请填写反馈内容")
            return
        }
        val email = dataBinding.email.text.toString()
        if (email.isBlank()) {
            ToastUtil.S("请填写联系方式")
            return
        }
        var title = ""
        // Children that are not CheckBox are ignored. For example, checked boxes with texts A and
        // C build "A,C,", which the suffix removal below turns into "A,C".
        for (i in 0 until dataBinding.title.childCount) {
            val radioButton = dataBinding.title.getChildAt(i)
            if (radioButton is CheckBox) {
                if (radioButton.isChecked) {
                    title += "${radioButton.text},"
                }
            }
        }
        if (title.isEmpty()) {
            ToastUtil.S("请选择反馈类型")
            return
        }
        title = title.removeSuffix(",")
        // The dialog is handed to AndroidLoadingSubscriber along with the request.
        val dialog = LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken {
            doNetwork(
                GameService.get().feedback(
                    it,
                    title,
                    version,
                    content,
                    email
                )
            )
                .subscribe(object : AndroidLoadingSubscriber<BaseModel>(dialog) {
                    override fun onSuccess(resp: BaseModel) {
                        super.onSuccess(resp)
                        // A non-blank server message takes priority over the fixed success and
                        // failure texts.
                        if (!resp.msg.isNullOrBlank()) {
                            ToastUtil.S(resp.msg)
                        } else {
                            if (resp.isSuccess) {
                                ToastUtil.S("提交成功")
                            } else {
                                ToastUtil.S("提交失败")
                            }
                        }
                        // The activity closes only on success, so after a failure the form stays
                        // filled for another attempt.
                        if (resp.isSuccess) {
                            activity?.finish()
                        }
                    }
                })
        }
    }
}
