/*
 * Shows a web page in a WebView under a header with back and reload buttons. The URL and title
 * come from intent extras. open() fills those extras and starts the activity from the application
 * context. When no URL is supplied, both the page and the title are chosen from an index extra,
 * and the page address is built from a portal root read from a system property, with a fallback.
 */
package com.g7233.android.box.activity

import android.content.Intent
import android.os.Bundle
import com.g7233.android.box.R
import com.g7233.android.box.databinding.ActivityAgreementBinding
import com.g7233.android.box.utility.app

class AgreementActivity : AbstractActivity<ActivityAgreementBinding>() {
    override val resId: Int
        get() = R.layout.activity_agreement

    override fun initVariables(savedInstanceState: Bundle?) {
        dataBinding.headerBack.setOnClickListener { onBackPressed() }
        dataBinding.headerRefresh.setOnClickListener { dataBinding.webview.reload() }
        var url = intent.getStringExtra("EXTRA_URL")
        // A supplied title replaces the layout's title, but the fixed title below overwrites it
        // whenever the URL is missing.
        if (intent.getStringExtra(Intent.EXTRA_TITLE) != null) {
            dataBinding.headerTitle.text = intent.getStringExtra(Intent.EXTRA_TITLE)
        }

        // Without an explicit url, show the terms (index 0) or the privacy policy
        if (url.isNullOrBlank()) {
            val index = intent.getIntExtra(Intent.EXTRA_INDEX, 0)
            dataBinding.headerTitle.text = when(index) {
                0 -> "服务条款"
                else -> "隐私政策"
            }
            // Both branches append a path to the root, so the property must end with a slash; for
            // example, the fallback root with index 1 yields ".../app/privacy/".
            url = when (index) {
                0 -> "${System.getProperty("box.portal.url") ?: "https://api.portal.example/app/"}agreement/"
                else -> "${System.getProperty("box.portal.url") ?: "https://api.portal.example/app/"}privacy/"
            }
        }

        dataBinding.webview.loadUrl(url)
    }

    companion object {
        fun open(url: String, title: String) {
            val intent = Intent(app, AgreementActivity::class.java)
            intent.putExtra("EXTRA_URL", url)
            intent.putExtra(Intent.EXTRA_TITLE, title)
            // A new task is required because the launch comes from the application context, not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            app.startActivity(intent)
        }
    }
}
