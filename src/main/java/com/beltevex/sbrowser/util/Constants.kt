/*
 * Fixed browser defaults: the home page, the user agent label, the JavaScript and plugin switches,
 * the URL display flag and the inputExtra key.
 */
package com.beltevex.sbrowser.util

import android.webkit.WebSettings

object Constants {
    const val home = "https://www.google.com/"
    const val userAgent = "Default"
    const val javaScript = true
    val plugins: WebSettings.PluginState = WebSettings.PluginState.ON
    const val showUrl = false
    const val inputExtra = "inputExtra"
}
