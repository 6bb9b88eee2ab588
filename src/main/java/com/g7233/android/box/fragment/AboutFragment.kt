/*
 * Sets up the about screen: the header title and back button, the app name and version, and click
 * handlers for the website, email, agreement pages and a shared log file. The agreement and
 * privacy rows both open AgreementActivity and differ only in their EXTRA_INDEX value. Removing an
 * account takes two passes through destroyAccount. The first pass shows a confirm dialog whose
 * button unlocks after a countdown. Its confirm calls the method again with ask false, which sends
 * the logoff request with a token and logs out on success.
 */
package com.g7233.android.box.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.FileProvider

import com.g7233.android.box.FILE_PROVIDER_AUTHOR
import com.g7233.android.box.R
import com.g7233.android.box.activity.AgreementActivity
import com.g7233.android.box.databinding.FragmentAboutBinding
import com.g7233.android.box.dialog.CommonAlertDialog
import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.UserProfile
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.getApp
import com.g7233.android.box.utility.getAppName
import com.g7233.android.box.utility.openBrowser

import java.io.File
import java.util.concurrent.TimeUnit

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class AboutFragment : AbstractFragment<FragmentAboutBinding>() {

    override val resId = R.layout.fragment_about

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        container.findViewById<TextView>(R.id.headerTitle).apply {
            setText("关于" + getAppName(this@AboutFragment))
        }
        container.findViewById<View>(R.id.headerBack).apply {
            setOnClickListener {
                activity?.finish()
            }
        }
        dataBinding.version.text = "v2.4"
        dataBinding.appName = getAppName(this@AboutFragment)
        dataBinding.website.setOnClickListener {
            openBrowser(
                getApp(this@AboutFragment), "https://" + getApp(
                    this@AboutFragment
                ).getString(R.string.official_website)
            )
        }
        // Long press shares the local log file, if one exists
        dataBinding.kefu.setOnLongClickListener {
            // Looks for log.txt in the app's external cache directory; when the file is missing
            // the long press is still consumed and nothing is shared.
            val file = File(getApp(this@AboutFragment).externalCacheDir, "log.txt")
            if (!file.exists()) return@setOnLongClickListener true
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                setType("text/plain")
                putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        getApp(this@AboutFragment),
                        FILE_PROVIDER_AUTHOR,
                        file
                    )
                )
                // Lets the receiving app read the FileProvider content URI; without this flag the
                // share target cannot open the file.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(sendIntent)
            true
        }
        dataBinding.email.setOnClickListener {
            ToastUtil.S("邮箱地址已复制到粘贴板")
            // Copies the address shown in the row's right text and then also opens a mailto link
            // to that same address.
            setClipboard(dataBinding.email.rightTextView.text.toString())
            openBrowser(
                getApp(this@AboutFragment),
                "mailto:" + dataBinding.email.rightTextView.text
            )
        }
        dataBinding.agreement.setOnClickListener {
            startActivity(
                Intent(
                    getApp(this@AboutFragment),
                    AgreementActivity::class.java
                ).apply {
                    // Opens the same activity as the privacy row below; only this index, 0 here
                    // and 1 there, tells the two apart.
                    putExtra(Intent.EXTRA_INDEX, 0)
                })
        }
        dataBinding.privacy.setOnClickListener {
            startActivity(
                Intent(
                    getApp(this@AboutFragment),
                    AgreementActivity::class.java
                ).apply {
                    putExtra(Intent.EXTRA_INDEX, 1)
                })
        }
        dataBinding.destroy.setOnClickListener {
            destroyAccount()
        }
    }

    override fun onResume() {
        super.onResume()
        dataBinding.aboutDesc2.apply {
            // Hides the second description whenever its text is null or blank; the check runs on
            // every resume, not only once.
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    private fun destroyAccount(ask: Boolean = true) {
        // Returns at once with a toast when no saved profile loads, so neither pass runs without a
        // logged-in account.
        UserProfile.load() ?: return ToastUtil.S("没有检测到登录账号")
        if (ask) {
            val dialog = CommonAlertDialog.show(
                parentFragmentManager,
                "销毁账号",
                getApp(this).getString(R.string.destroy_account_warning, getAppName(this))
            )
            dialog.setConfirmListener {
                destroyAccount(false)
            }
            // Runs once the dialog's view exists. intervalRange emits 0 to 5, one per second
            // starting immediately on the main thread, and the map turns these into 5 down to 0.
            // OK stays disabled and shows the count, for example (3), until the value reaches 0;
            // then it is enabled with the plain label.
            dialog.createViewObserver = { view ->
                val ok = view.findViewById<TextView>(R.id.ok)
                Observable.intervalRange(0, 6, 0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).map { 5 - it }.subscribe {
                    ok.isEnabled = it <= 0
                    ok.text = "销毁账号" + if (it <= 0) "" else "($it)"
                }

            }
            // Ends the first pass here; the request only runs from the confirm callback, with ask
            // false.
            return
        }
        // The loading dialog is handed to the subscriber that handles the logoff result.
        val loading = LoadingDialogFragment.show(parentFragmentManager)
        ApiTool.requestToken {
            doNetwork(GameService.get().logoff(it)).subscribe(
                object : AndroidLoadingSubscriber<BaseModel>(loading) {
                    override fun onSuccess(resp: BaseModel) {
                        ToastUtil.S(if (resp.isSuccess) "注销成功" else "注销失败")
                        // Only a successful response logs out locally; a failed one just shows the
                        // failure toast and keeps the session.
                        if (resp.isSuccess) {
                            ApiTool.logout()
                        }
                    }
                }
            )
        }
    }

    fun setClipboard(text: String) {
        val clipboard = getApp(this).getSystemService(ClipboardManager::class.java)
        // Uses the text as both the clip label and the clip content.
        val clip = ClipData.newPlainText(text, text)
        clipboard.setPrimaryClip(clip)
    }
}
