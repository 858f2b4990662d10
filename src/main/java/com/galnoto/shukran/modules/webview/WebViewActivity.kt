/*
 * Hosts a WebView that loads the url passed in the extra "click_path". JavaScript and DOM storage
 * are on, and a progress view is shown while each page loads. When showTitle is true, the toolbar
 * takes the page title once loading ends. Back navigates the web history first. The companion
 * starts this screen or a subclass through start, and can wipe cookies, web storage and cache.
 */
package com.galnoto.shukran.modules.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import com.galnoto.shukran.R
import com.galnoto.shukran.modules.commons.base.BaseActivity
import com.galnoto.shukran.modules.commons.base.ScopedPresenter

/**
 * Shows the web page of the url given in the extra "click_path", with a toolbar carrying the page title.
 */
open class WebViewActivity : BaseActivity() {

    /**
     * Protected so that subclasses can reach the page. Set to null in onDestroy, after which every
     * call through the safe calls does nothing.
     */
    protected var webView: WebView? = null
    private var progressView: View? = null

    /** whether the toolbar shows the page title */
    protected open val showTitle: Boolean = true

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        initToolBar(true)
        supportActionBar?.setDisplayShowTitleEnabled(showTitle)
        progressView = findViewById(R.id.web_view_progress)
        webView = findViewById(R.id.web_view)
        // DOM storage goes with JavaScript, for pages that keep state in localStorage.
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true
        webView?.webViewClient = object : WebViewClient() {
            // Runs for every navigation inside the page, so the progress view also comes back for
            // link clicks.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressView?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressView?.visibility = View.GONE
                // An empty title keeps whatever the toolbar showed before, instead of blanking it.
                if (showTitle && !TextUtils.isEmpty(view?.title)) {
                    supportActionBar?.title = view?.title
                }
            }
        }
        val url = intent.getStringExtra(EXTRA_URL)
        // A missing or empty url leaves the WebView blank, with no error shown.
        if (!TextUtils.isEmpty(url)) {
            webView?.loadUrl(url!!)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back moves through pages visited inside the WebView before it leaves the activity.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed and dropped before the activity is torn down, so it no longer
        // holds this activity's resources.
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    /**
     * Connectivity changes are ignored here.
     */
    override fun onConnectivityChange(isConnected: Boolean) {
    }

    /**
     * No presenter backs this screen.
     */
    override fun getPresenter(): ScopedPresenter? {
        return null
    }

    companion object {
        const val EXTRA_URL = "click_path"

        fun newWebActivity(url: String?, context: Context?) {
            start(context, WebViewActivity::class.java, url)
        }

        internal fun start(context: Context?, screen: Class<out Activity>, url: String?) {
            // Returns silently on a null context or an empty url, so callers get no feedback.
            if (context == null || TextUtils.isEmpty(url)) {
                return
            }
            val intent = Intent(context, screen)
            intent.putExtra(EXTRA_URL, url)
            // Starting an activity from a non-activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Drops what the web views kept (cookies, storage, cache), e.g. when the country changes
         */
        fun destroyWebViewInternalStateAndResources(activity: Activity?) {
            if (activity == null) {
                return
            }
            // removeAllCookies runs asynchronously with no callback here. flush writes the cookie
            // store's current state to disk.
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            WebStorage.getInstance().deleteAllData()
            // The HTTP cache is shared by the app's WebViews and is cleared through an instance. A
            // throwaway WebView is created for that and destroyed afterwards.
            val webView = WebView(activity)
            webView.clearCache(true)
            webView.clearHistory()
            webView.destroy()
        }
    }
}
