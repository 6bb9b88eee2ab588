package com.g7233.android.box.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.g7233.android.box.AgentApplication
import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.activity.LoginActivity
import com.g7233.android.box.activity.MainActivity
import com.g7233.android.box.databinding.FragmentMeBinding
import com.g7233.android.box.dialog.CommonAlertDialog
import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.model.ProfileModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.UserProfile
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.RxBroadcast
import com.g7233.android.box.utility.SPUtils
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.checkLoginAndRoute
import com.g7233.android.box.utility.getApp
import com.g7233.android.box.utility.invisible
import com.g7233.android.box.utility.visible

import io.github.keep2iron.android.pomelo.AndroidSubscriber

class MeFragment : AbstractFragment<FragmentMeBinding>() {
    override val resId: Int = R.layout.fragment_me

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        dataBinding.meInfoClick.setOnClickListener {
            val profile = UserProfile.load()
            if (profile?.username.isNullOrBlank()) {
                startActivity(Intent(getApp(), LoginActivity::class.java))
            } else {
                startActivity(CommonActivity.getIntent(getApp(), ProfileFragment::class.java))
            }
        }
        (context as? AppCompatActivity)?.let {
            RxBroadcast(it).register("com.g7233.android.MESSAGE_NOTIFY").subscribe {
                updateNotice()
            }
        }

        dataBinding.meFav.setOnClickListener {
            if (checkLoginAndRoute()) {
                startActivity(CommonActivity.getIntent(getApp(), FavListFragment::class.java))
            }
        }
        dataBinding.meMessage.setOnClickListener {
            if (checkLoginAndRoute()) {
                startActivity(CommonActivity.getIntent(getApp(), MyMessageFragment::class.java))
            }
        }
        dataBinding.meComment.setOnClickListener {
            if (checkLoginAndRoute()) {
                startActivity(CommonActivity.getIntent(getApp(), MyCommentFragment::class.java))
            }
        }
        dataBinding.meHistory.setOnClickListener {
            startActivity(CommonActivity.getIntent(getApp(), HistoryFragment::class.java))
        }
        dataBinding.meDownload.setOnClickListener {
            startActivity(CommonActivity.getIntent(getApp(), DownloadsFragment::class.java))
        }
        dataBinding.meGoogle.setOnClickListener {
            startActivity(CommonActivity.getIntent(getApp(), GpsFragment::class.java))
        }
        dataBinding.meSetting.setOnClickListener {
            startActivity(CommonActivity.getIntent(getApp(), SettingsFragment::class.java))
        }
        dataBinding.theme.setImageResource(if (Utils.isDarkMode()) R.drawable.ic_theme_day else R.drawable.ic_theme_night)
        dataBinding.meCoin.setOnClickListener {
            startActivity(CommonActivity.getIntent(getApp(), CoinShopFragment::class.java))
        }
        dataBinding.meTask.setOnClickListener {
            startActivity(CommonActivity.getIntent(getApp(), TodayTaskFragment::class.java))
        }
        dataBinding.meFans.setOnClickListener {
            startActivity(CommonActivity.getIntent(getApp(), MyFansFragment::class.java))
        }
        dataBinding.meFriend.setOnClickListener {
            startActivity(CommonActivity.getIntent(getApp(), MyFriendsFragment::class.java))
        }
        dataBinding.meFollow.setOnClickListener {
            startActivity(CommonActivity.getIntent(getApp(), MyFollowFragment::class.java))
        }
        dataBinding.meForums.setOnClickListener {
            startActivity(CommonActivity.getIntent(getApp(), MyForumsFragment::class.java))
        }
        dataBinding.meHelp.setOnClickListener {
            startActivity(CommonActivity.getIntent(getApp(), HelpFragment::class.java))
        }
        dataBinding.meDraft.setOnClickListener {
            startActivity(CommonActivity.getIntent(getApp(), ForumWriteFragment::class.java))
        }
        dataBinding.meCheckIn.setOnClickListener {
            checkIn()
        }
        dataBinding.theme.setOnClickListener {
            switchTeme(true)
        }
    }

    override fun onResume() {
        super.onResume()
        if (updateProfile()) {
            refreshProfileOnline()
        }
        updateNotice()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateNotice()
        }
    }

    private fun updateNotice() {
        val noticeModel = (getApp() as AgentApplication).noticeModel
        dataBinding.meFriend.setNewMessageVisible((noticeModel?.vernum ?: 0) > 0)
        dataBinding.meMessage.setNewMessageVisible((noticeModel?.smsnum ?: 0) > 0)
    }

    fun updateProfile(): Boolean {
        val profile = UserProfile.load()
        if (profile != null) {
            dataBinding.meName.gravity = Gravity.TOP
            dataBinding.meName.text = profile.username
            dataBinding.meLevel.text = profile.lvText
            dataBinding.meLevel.visible()
            dataBinding.meId.text = "ID ${profile.id}" + "  |  金币 ${profile.mm}"
            GlideApp.with(dataBinding.root.context).load(profile.headimg)
                .placeholder(R.drawable.head_none)
                .circleCrop().into(dataBinding.meIcon)
        }
        if (profile == null) {
            dataBinding.meLevel.invisible()
            dataBinding.meName.gravity = Gravity.CENTER_VERTICAL
            dataBinding.meName.text = "立即登录"
            dataBinding.meId.text = ""
            dataBinding.meIcon.setImageResource(R.drawable.shape_placeholder_oval)
        }
        return profile != null
    }

    private fun switchTeme(ask: Boolean) {
        val dark = Utils.isDarkMode()
        if (ask) {
            CommonAlertDialog.show(
                parentFragmentManager,
                message = "确定要切换到" + (if (dark) "浅色" else "深色") + "模式吗？"
            ).setConfirmListener { switchTeme(false) }
            return
        }
        if (dark) {
            SPUtils.getInstance().put("PK_DARK_MODE", false)
        } else {
            SPUtils.getInstance().put("PK_DARK_MODE", true)
        }
        startActivity(Intent(getApp(), MainActivity::class.java))
        activity?.finish()
    }

    private fun refreshProfileOnline() {
        ApiTool.requestToken { token ->
            GameService.get().getProfile(token = token).doNetwork()
                .subscribe(object : AndroidSubscriber<ProfileModel>() {
                    override fun onSuccess(resp: ProfileModel) {
                        if (resp.isSuccess && resp.data != null) {
                            UserProfile.save(resp.data!!)
                            updateProfile()
                        }
                    }
                })
        }
    }

    private fun checkIn() {
        val loading = LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken { token ->
            GameService.get().checkIn(token)
                .doNetwork()
                .subscribe(object : AndroidLoadingSubscriber<BaseModel>(loading) {
                    override fun onSuccess(resp: BaseModel) {
                        if (!resp.msg.isNullOrBlank()) {
                            ToastUtil.showLong(Gravity.CENTER, 0, 0, resp.msg)
                        }
                    }
                })
        }
    }
}
