/*
 * Turns WebView page loads and navigation requests into MediaWebViewEvent callbacks. Page start
 * and finish report a loading flag, and each navigation is routed by its file extension: video
 * goes to a player event, documents and packages go to a download event, and non-http(s) links go
 * to an ActionView event. Each of these is consumed by returning true. Both callbacks are
 * nullable, so an unset one is skipped.
 */
package com.beltevex.sbrowser.feature.webview.media

import android.graphics.Bitmap
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.beltevex.sbrowser.feature.webview.mvi.MediaWebViewEvent
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaWebViewClient : WebViewClient() {
    var handleEvent: ((MediaWebViewEvent) -> Unit)? = null
    var urlListener: ((String) -> Unit)? = null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        handleEvent?.invoke(MediaWebViewEvent.Loading(true))
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        handleEvent?.invoke(MediaWebViewEvent.Loading(false))
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request gives the text "null", which falls through to the ActionView branch.
        val url: String = request?.url.toString()
        when (MimeTypeMap.getFileExtensionFromUrl(url).lowercase(Locale.getDefault())) {
            "mp4", "3gp" -> {
                handleEvent?.invoke(MediaWebViewEvent.VideoPlayer(url))
                return true
            }
            "pdf", "ppt", "doc", "apk" -> {
                handleEvent?.invoke(MediaWebViewEvent.DownloadService(url))
                return true
            }
            else -> {
                return if (url.startsWith("http://") || url.startsWith("https://")) {
                    if (url != "about:blank") {
                        // The listener fires only when the target differs from the page already
                        // shown, so loading the same URL again is not reported.
                        if (url != view!!.url) {
                            // Report the newly requested URL off the main thread
                            CoroutineScope(Dispatchers.IO).launch {
                                urlListener?.invoke(url)
                            }
                        }
                    }
                    // The default result is false, so WebView loads the URL itself.
                    super.shouldOverrideUrlLoading(view, request)
                } else {
                    handleEvent?.invoke(MediaWebViewEvent.ActionView(url))
                    true
                }
            }
        }
    }
}
