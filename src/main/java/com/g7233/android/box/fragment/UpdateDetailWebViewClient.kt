/*
 * Keeps the web view from navigating on its own: each requested URL goes to
 * Utils.doOfficialLinkAction together with the page HTML.
 */
package com.g7233.android.box.fragment

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.g7233.android.box.utility.Utils

class UpdateDetailWebViewClient(private val htmlData: String) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A request without a URL is also cancelled.
        val uri: Uri = request?.url ?: return true
        Utils.doOfficialLinkAction(uri, htmlData)
        return true
    }
}
