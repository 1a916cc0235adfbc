package com.beltevex.sbrowser.feature.webview.mvi

/**
 * What the web view reports: page loading, the address it goes to, and links that leave it.
 */
sealed interface MediaWebViewEvent {
    data class Loading(val isLoading: Boolean) : MediaWebViewEvent

    data class Url(val url: String) : MediaWebViewEvent

    data class VideoPlayer(val url: String) : MediaWebViewEvent

    data class DownloadService(val url: String) : MediaWebViewEvent

    data class ActionView(val url: String) : MediaWebViewEvent
}
