/*
 * Builds the view for an HTML in-app campaign. createInApp first checks that a web view can be
 * used, then downloads the campaign's assets. Only after both succeed does it build a
 * RelativeLayout sized to the device width and placed below the status bar. The web view that
 * renders the HTML is added to that layout on the UI thread, with a file base URL pointing at the
 * downloaded assets folder. The layout takes focus and listens for keys, so a back press dismisses
 * the campaign through InAppCloser using the stored inAppView.
 */
package inapp

import actions.DismissAction
import actiontypes.ActionType
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import assets.AssetDownloader
import config.RemoteConfigHolder
import inappcore.InAppCloser
import inappcore.InAppSdkRegistry
import logging.Logger
import model.SdkInstance
import payloads.HtmlCampaign
import payloads.ViewCreationMeta
import utils.JsonUtils
import webview.InAppWebView
import webview.InAppWebViewClient
import webview.JsBridge

class HtmlInAppView(
    activity: Activity,
    private val sdkInstance: SdkInstance,
    private val htmlPayload: HtmlCampaign,
    viewCreationMeta: ViewCreationMeta
) : BaseInAppView(activity, htmlPayload, viewCreationMeta) {
    /**
     * Set only when the asset download succeeds; otherwise it stays null, so createInApp returns
     * null and dismissInApp does nothing.
     */
    private var inAppView: View? = null

    private val tag = "InApp_6.7.0_HtmlViewEngine"

    private val statusBarHeight = viewCreationMeta.statusBarHeight

    private val deviceDimensions = viewCreationMeta.deviceDimensions

    /**
     * Returns null when no usable web view exists or the assets fail to download. Otherwise it
     * returns the container layout, whose web view child may only be added later if this runs off
     * the UI thread.
     */
    fun createInApp(): View? {
        sdkInstance.logger.log {
            "$tag createInApp() : Will try to create in-app view for campaign-id: ${htmlPayload.campaignId}"
        }

        sdkInstance.logger.log {
            "$tag createInApp() : Device Dimensions: $deviceDimensions, status bar height: $statusBarHeight"
        }

        if (!JsonUtils.isWebViewAvailable(activity.applicationContext)) {
            sdkInstance.logger.log {
                "$tag createInApp() : Web-view cannot be used, either does not exist or is disabled."
            }
            return null
        }

        if (downloadAssets2()) {
            inAppView = createLayout()
        }

        return inAppView
    }

    private fun createLayout(): View {
        val layout = RelativeLayout(activity)
        // fixed id of the HTML container
        layout.id = 20001
        // Width is the device width and height fills the parent; the top margin in pixels pushes
        // content below the status bar, e.g. a statusBarHeight of 63 starts the layout 63 pixels
        // down.
        val params = RelativeLayout.LayoutParams(deviceDimensions.width, RelativeLayout.LayoutParams.MATCH_PARENT)
        params.setMargins(0, statusBarHeight, 0, 0)
        layout.layoutParams = params

        val assetLocalPath = AssetDownloader(activity, sdkInstance).assetsPath(htmlPayload.campaignId)

        loadAssetsOnUiThread(layout, assetLocalPath)

        attachListeners(layout)

        return layout
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun loadAssetsOnUiThread(container: ViewGroup, assetLocalPath: String) {
        // runOnUiThread runs the block at once when already on the UI thread and otherwise posts
        // it, so when called from a background thread the web view is not yet attached when
        // createLayout returns.
        activity.runOnUiThread {
            createWebView(assetLocalPath, container)
        }
    }

    private fun dismissInApp() {
        inAppView?.run {
            InAppCloser(activity, sdkInstance)
                .handleAction(this, DismissAction(ActionType.DISMISS), htmlPayload)
        }
    }

    private fun downloadAssets2(): Boolean {
        // A campaign with no asset list needs no download and counts as success.
        val assets = htmlPayload.htmlMeta?.assets ?: return true

        val downloadedAssetsCount = AssetDownloader(activity, sdkInstance).downloadAssets(htmlPayload.campaignId, assets)

        // Any shortfall fails the whole campaign; e.g. 2 of 3 assets downloaded records the
        // IMP_FILE_DWNLD_FLR event and returns false.
        if (downloadedAssetsCount != assets.size) {
            trackEvent(payload, "IMP_FILE_DWNLD_FLR", sdkInstance)
            sdkInstance.logger.log(1) {
                "$tag downloadAssets() : Assets download failed, cannot show inapp."
            }
            return false
        }

        return true
    }

    private fun buildBaseUrl(assetsPath: String): String {
        return "file://" + assetsPath + "/"
    }

    private fun attachListeners(view: View) {
        // A view receives key events through an OnKeyListener only while it holds focus, so it is
        // made focusable and asks for focus before the listeners are set.
        view.isClickable = true
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnFocusChangeListener { view2, focusGain -> onFocusChanged(view2, focusGain) }
        view.setOnKeyListener { view2: View, i: Int, keyEvent: KeyEvent ->
            handleKey(view2, i, keyEvent)
        }
    }

    private fun onFocusChanged(view: View, focusGain: Boolean) {
        sdkInstance.logger.log {
            "$tag onFocusChanged() : ${view.id} : $focusGain ${view.findFocus()?.id}"
        }
    }

    private fun handleKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        try {
            sdkInstance.logger.log {
                "$tag inAppView() : onKey() : $keyCode ${keyEvent.action}"
            }

            // Only the down event of the back key is consumed; the matching up event and all other
            // keys return false and pass on.
            if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                sdkInstance.logger.log {
                    "$tag handleBackPress() : on back button pressed"
                }
                dismissInApp()

                return true
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$tag onKey() : "
            }
        }
        return false
    }

    private fun createWebView(assetLocalPath: String, container: ViewGroup) {
        try {
            sdkInstance.logger.log {
                "$tag setUpWebView() : will create web view."
            }
            val webView = InAppWebView(activity)

            webView.id = ViewCompat.generateViewId()

            webView.settings.run {
                // JavaScript depends on remote config, while file access stays on so the page can
                // load local assets relative to the file base URL.
                javaScriptEnabled = RemoteConfigHolder.config().isJavaScriptEnabled()
                useWideViewPort = true
                loadWithOverviewMode = true
                displayZoomControls = false
                domStorageEnabled = true
                allowFileAccess = true
            }

            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )

            webView.webViewClient = InAppWebViewClient(htmlPayload)

            // Exposes the bridge to page scripts as a global object under this name; the bridge is
            // given the container layout along with the campaign and SDK instance.
            webView.addJavascriptInterface(
                JsBridge(activity, htmlPayload, container, sdkInstance),
                "moengageInternal"
            )

            webView.loadDataWithBaseURL(
                buildBaseUrl(assetLocalPath),
                htmlPayload.html,
                "text/html",
                "utf-8",
                null
            )
            webView.layoutParams = layoutParams

            // A transparent background lets areas the page leaves uncovered show what lies behind
            // the in-app.
            webView.setBackgroundColor(Color.TRANSPARENT)

            container.addView(webView)
        } catch (throwable: Throwable) {
            Logger.print(1, throwable) {
                "$tag createWebView() : "
            }
            InAppSdkRegistry.state(sdkInstance).setWebViewCreationFailed(true)
        }
    }
}
