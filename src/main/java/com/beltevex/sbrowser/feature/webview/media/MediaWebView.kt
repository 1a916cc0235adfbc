package com.beltevex.sbrowser.feature.webview.media

import android.content.Context
import android.webkit.WebView

/**
 * The app's one web view; its MediaWebViewClient sorts the links that it is asked to load.
 */
class MediaWebView(context: Context) : WebView(context) {
    val client = MediaWebViewClient()

    init {
        webViewClient = client
    }
}
