package com.galnoto.shukran.modules.webview

import android.content.Context

/**
 * The web page of the extra "click_path" under a toolbar without title (help, terms, privacy, game pages).
 */
class NoTitleWebViewActivity : WebViewActivity() {

    override val showTitle: Boolean = false

    companion object {
        fun newNoTitleWebActivity(url: String?, context: Context?) {
            start(context, NoTitleWebViewActivity::class.java, url)
        }
    }
}
