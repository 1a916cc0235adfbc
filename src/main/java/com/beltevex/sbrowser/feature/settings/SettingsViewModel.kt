package com.beltevex.sbrowser.feature.settings

import androidx.lifecycle.ViewModel
import com.beltevex.sbrowser.MediaWebViewPreferences
import com.beltevex.sbrowser.feature.webview.media.MediaWebView

/**
 * Keeps each change of the settings and applies it to the web view at once.
 */
class SettingsViewModel(
    private val mediaWebView: MediaWebView,
    val mediaWebViewPreferences: MediaWebViewPreferences,
) : ViewModel() {
    fun update(change: MediaWebViewPreferences.() -> Unit) {
        mediaWebViewPreferences.change()
        mediaWebViewPreferences.applyTo(mediaWebView)
    }
}
