/*
 * Runs the launch screen, which either shows a privacy-agreement prompt over a swipeable intro
 * pager or, once agreement has been stored, loads a full-screen splash ad before moving on to
 * MainActivity. initVariables picks the branch from the persisted "PK_PRIVACY_AGREED" flag. On the
 * ad path, fetchSplashAD records a start time and requests the ad. Every ad callback that ends the
 * ad funnels into onAdClosed, which uses that start time to keep the screen up for a minimum
 * duration before gotoMain. On the agreement path, tapping agree persists the flag and goes
 * straight to MainActivity.
 */
package com.g7233.android.box.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.g7233.android.box.AgentApplication
import com.g7233.android.box.R
import com.g7233.android.box.common.SplashADListenerAdapter
import com.g7233.android.box.databinding.ActivitySplashBinding
import com.g7233.android.box.utility.SPUtils
import com.g7233.android.box.utility.SpanUtils
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.getApp
import com.g7233.android.box.utility.getAppName
import com.g7233.android.box.utility.getAttributeColor
import com.g7233.android.box.utility.getScreenSize
import com.g7233.android.box.utility.gone
import com.g7233.android.box.utility.invisible
import com.g7233.android.box.utility.visible

class SplashActivity : AbstractActivity<ActivitySplashBinding>() {


    /**
     * Set just before the ad request; onAdClosed measures the elapsed display time from it, so it
     * must be written before any ad callback can fire.
     */
    private var fetchSplashADTime: Long = 0
    // 开屏页面最少停留的时间
    private val minSplashTimeWhenNoAD = 2000


    override val resId = R.layout.activity_splash

    /**
     * Passes the theme's page background color, resolved from an attribute, into the immersive
     * window state.
     */
    override fun buildImmerseState() = ImmerseState(
        0,
        false,
        true,
        false,
        getAttributeColor(this, R.attr.pageBackgroundColor),
    )

    /**
     * Picks the night splash theme when Utils.isDarkMode() reports dark mode, otherwise the day
     * theme.
     */
    override fun getCustomTheme() = if (Utils.isDarkMode())
        R.style.Theme_SplashActivity_Night
    else
        R.style.Theme_SplashActivity

    override fun initVariables(savedInstanceState: Bundle?) {
        dataBinding.is223 = false
        // A stored agreement skips the intro pager and the prompt entirely; otherwise the pager
        // and the agreement prompt are both set up, and no ad is requested.
        if (SPUtils.getInstance().getBoolean("PK_PRIVACY_AGREED")) {
            dataBinding.pager.gone()
            loadSplashAd()
        } else {
            // The callback fades the pager out over 200 ms and then removes it from layout after
            // the same 200 ms, so the prompt underneath becomes reachable.
            dataBinding.pager.adapter = SplashAdapter {
                dataBinding.pager.animate().alpha(0f).setDuration(200).start()
                dataBinding.pager.postDelayed({ dataBinding.pager.gone() }, 200)
            }
            // A limit of 4 keeps every other page attached around the current one, so the pages
            // are not destroyed and re-inflated while swiping.
            dataBinding.pager.offscreenPageLimit = 4
            setupAgreementDialog()
        }
    }

    private fun loadSplashAd() {
        fetchSplashAD(object : SplashADListenerAdapter() {
            override fun onTimeout() {
                onAdClosed()
            }

            override fun onError(code: Int, message: String?) {
                onAdClosed()
            }

            // A missing view or a finishing activity takes the same exit as an error. Registering
            // this same listener for interactions routes skip and time-over events back into
            // onAdClosed.
            override fun onSplashAdLoad(ad: TTSplashAd?) {
                val view = ad?.splashView
                if (view != null && !isFinishing) {
                    ad.setSplashInteractionListener(this)
                    // Clearing first keeps a repeated load from stacking ad views.
                    dataBinding.adView.removeAllViews()
                    dataBinding.adView.addView(view)
                    dataBinding.adContainer.visible()
                } else {
                    onAdClosed()
                }
            }

            override fun onAdClicked(view: View?, type: Int) {
            }

            override fun onAdTimeOver() {
                onAdClosed()
            }

            override fun onAdSkip() {
                onAdClosed()
            }
        })
    }

    /**
     * The delay tops the visit up to minSplashTimeWhenNoAD. For example, closing 500 ms after the
     * request waits 1500 ms, while closing 3000 ms after gives max(0, -1000) = 0 and navigates on
     * the next loop. Without agreement, the container is only made invisible, so it keeps its
     * layout space.
     */
    private fun onAdClosed() {
        dataBinding.adView.removeAllViews()
        if (!SPUtils.getInstance().getBoolean("PK_PRIVACY_AGREED")) {
            dataBinding.adContainer.invisible()
        } else {
            dataBinding.root.postDelayed({ gotoMain() }, Math.max(0, minSplashTimeWhenNoAD - (System.currentTimeMillis() - fetchSplashADTime)) )
        }
    }

    private fun gotoMain() {
        this.startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    /**
     * Created during construction, with this activity as its context.
     */
    var mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(this)

    /**
     * 穿山甲,拉去开屏广告
     */
    private fun fetchSplashAD(adListener: TTAdNative.SplashAdListener) {
        fetchSplashADTime = System.currentTimeMillis()
        val builder: AdSlot = AdSlot.Builder()
            .setCodeId("YOUR_SPLASH_AD_CODE_ID")
            .setImageAcceptedSize(getScreenSize(this).x, getScreenSize(this).y)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        mTTAdNative.loadSplashAd(builder, adListener)
    }

    private fun setupAgreementDialog(){
        dataBinding.content.visibility = View.VISIBLE
        dataBinding.content.animate().alpha(1f).setDuration(200).start()
        dataBinding.splashExit.setOnClickListener { finish() }
        dataBinding.splashAgree.setOnClickListener {
            (getApp(this) as AgentApplication).setup3rd()
            SPUtils.getInstance().put("PK_PRIVACY_AGREED", true)
            gotoMain()
        }
        // LinkMovementMethod lets taps reach the ClickableSpans. The transparent highlight hides
        // the press highlight on the links.
        dataBinding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        dataBinding.agreementText.highlightColor = Color.TRANSPARENT
        dataBinding.agreementText.text = SpanUtils(applicationContext)
            .append("感谢您使用${getAppName(this)}！我们将通过")
            .append("《${getAppName(this)}服务协议》")
            .setForegroundColor(
                getColor(R.color.primary_green)
            )
            .setClickSpan(
                object : ClickableSpan() {
                    // Opens AgreementActivity with index 0 for the service agreement. The
                    // privacy-policy span below uses index 1.
                    override fun onClick(widget: View) {
                        this@SplashActivity.startActivity(
                            Intent(
                                getApp(
                                    this
                                ), AgreementActivity::class.java
                            ).also {
                                it.putExtra(Intent.EXTRA_INDEX, 0)
                            }
                        )
                    }

                    // Draws the link bold and in the primary green, without an underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.typeface = Typeface.DEFAULT_BOLD
                        ds.color = getColor(R.color.primary_green)
                        ds.isUnderlineText = false
                    }
                }
            )
            .append("和")
            .append("《${getAppName(this)}隐私政策》")
            .setForegroundColor(getColor(R.color.primary_green))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    this@SplashActivity.startActivity(
                        Intent(
                            getApp(this),
                            AgreementActivity::class.java
                        ).also {
                            it.putExtra(Intent.EXTRA_INDEX, 1)
                        }
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.typeface = Typeface.DEFAULT_BOLD
                    ds.color = getColor(R.color.primary_green)
                    ds.isUnderlineText = false
                }
            })
            .append("帮助您了解我们收集、使用、存储和共享个人信息的情况，了解您的相关权利。为了帮您保存下载的应用及识别设备、安全风险，我们需要申请设备权限和设备信息。\n\n如您同意，请点击下方按钮以接受我们的服务。")
            .create()
    }

}
