/*
 * Each getter reads the file again and each setter writes with apply, so the next read sees a new
 * value at once. SettingsViewModel writes a setting and then calls applyTo. MediaWebViewModel
 * calls applyTo once before its first load.
 */
package com.beltevex.sbrowser

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import com.beltevex.sbrowser.util.Constants

/**
 * The browser's settings, kept in SharedPreferences, with the defaults from Constants.
 */
class MediaWebViewPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("media_web_view", Context.MODE_PRIVATE)

    var home: String
        get() = preferences.getString("home", null) ?: Constants.home
        set(value) = preferences.edit().putString("home", value).apply()

    var userAgent: String
        get() = preferences.getString("userAgent", null) ?: Constants.userAgent
        set(value) = preferences.edit().putString("userAgent", value).apply()

    var javaScript: Boolean
        get() = preferences.getBoolean("javaScript", Constants.javaScript)
        set(value) = preferences.edit().putBoolean("javaScript", value).apply()

    var showUrl: Boolean
        get() = preferences.getBoolean("showUrl", Constants.showUrl)
        set(value) = preferences.edit().putBoolean("showUrl", value).apply()

    var plugins: WebSettings.PluginState
        get() = WebSettings.PluginState.valueOf(preferences.getString("plugins", null) ?: Constants.plugins.name)
        set(value) = preferences.edit().putString("plugins", value.name).apply()

    /** A user agent of Constants.userAgent gives the web view its own. */
    @Suppress("DEPRECATION")
    fun applyTo(webView: WebView) {
        val settings = webView.settings
        settings.javaScriptEnabled = javaScript
        // The setter is deprecated, hence the suppress on this method.
        settings.pluginState = plugins
        settings.userAgentString =
            if (userAgent == Constants.userAgent) WebSettings.getDefaultUserAgent(webView.context) else userAgent
    }
}
