/*
 * Gives tests a fake web view and request objects for driving browsing without a network, plus
 * ways to wait for and find what ends up on screen. The shadow takes effect only where a test's
 * Robolectric config names it.
 */
package com.beltevex.sbrowser

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.core.view.children
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView

/** Robolectric's web view, with a page title ("A" for .../a) and a record of onPause and onResume. */
@Implements(WebView::class)
class TestWebView : ShadowWebView() {
    /**
     * Appended in call order, so tests can assert the exact pause and resume sequence.
     */
    val calls = mutableListOf<String>()

    @Implementation
    public override fun getTitle(): String? = lastLoadedUrl?.substringAfterLast('/')?.uppercase()

    @Implementation
    override fun onPause() {
        calls += "pause"
    }

    @Implementation
    override fun onResume() {
        calls += "resume"
    }
}

/**
 * Each call builds a new request that looks like a user-tapped main-frame GET with no headers.
 */
fun request(url: String) = object : WebResourceRequest {
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

fun ComposeTestRule.shows(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

/** Waits for work on other threads, running what they post to the main looper meanwhile. */
fun waitFor(condition: () -> Boolean) {
    // 200 tries at 10 ms each give about two seconds before failing. The condition is checked
    // before each pump of the looper.
    repeat(200) {
        if (condition()) return
        Thread.sleep(10)
        ShadowLooper.idleMainLooper()
    }
    throw AssertionError("Condition still not met")
}

fun <T : View> View.find(type: Class<T>): T? =
    if (type.isInstance(this)) type.cast(this) else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(type) }
