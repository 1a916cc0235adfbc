/*
 * Robolectric tests of the browser screen. They call the web view client's callbacks directly, as
 * the web view would, then check the screen, the loaded URLs, the pause and resume calls, and the
 * intents and downloads that MainActivity starts. Shadows record what the real classes would have
 * done.
 */
package com.beltevex.sbrowser

import android.app.DownloadManager
import android.content.Intent
import android.widget.VideoView
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.beltevex.sbrowser.feature.video.VideoActivity
import com.beltevex.sbrowser.feature.webview.MediaWebViewModel
import com.beltevex.sbrowser.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: SBrowserApp = ApplicationProvider.getApplicationContext()
    private val webView get() = app.mediaWebView.get()

    /**
     * With url null the extra is still put but holds null, so the view model falls back to the
     * home page.
     */
    private fun start(url: String? = null) =
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java).putExtra(Constants.inputExtra, url))

    private fun nextStarted(): Intent {
        // Actions reach MainActivity through a coroutine, so the started intent appears a little
        // after the client call.
        compose.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun loadsTheGivenUrlOrTheHomePage() {
        // Closed so that the next start gets a new activity and view model, whose init loads
        // again.
        start("https://example.org/a").close()
        assertEquals("https://example.org/a", shadowOf(webView).lastLoadedUrl)
        start()
        assertEquals(Constants.home, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun progressShowsWhilePageLoadsAndReportedUrlShowsAtTop() {
        // Set before start, since MainActivity reads the setting in onStart.
        app.mediaWebViewPreferences.get().showUrl = true
        start()
        val progress = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)
        webView.client.onPageStarted(webView, "https://example.org/a", null)
        compose.waitUntil { compose.onAllNodes(progress).fetchSemanticsNodes().isNotEmpty() }
        webView.client.onPageFinished(webView, "https://example.org/a")
        compose.waitUntil { compose.onAllNodes(progress).fetchSemanticsNodes().isEmpty() }
        // false: the web view keeps the load itself, and the test expects the URL to be reported.
        assertFalse(webView.client.shouldOverrideUrlLoading(webView, request("https://example.org/b")))
        compose.waitUntil { compose.shows("https://example.org/b") }
    }

    @Test
    fun reportedUrlStaysHiddenWhenShowUrlIsOff() {
        start().onActivity {
            // Same owner and factory, so this is the view model the activity already uses.
            val viewModel = ViewModelProvider(it, app.viewModelFactory)[MediaWebViewModel::class.java]
            webView.client.shouldOverrideUrlLoading(webView, request("https://example.org/b"))
            waitFor { viewModel.state.value.url == "https://example.org/b" }
        }
        // With show URL at its default, the test expects the state to hold the URL while the text
        // stays absent.
        compose.onNodeWithText("https://example.org/b").assertDoesNotExist()
    }

    @Test
    fun pausesInBackgroundAndResumesInForeground() {
        val screen = start()
        val calls = Shadow.extract<TestWebView>(webView).calls
        // CREATED stops the activity; onStop marks the app as in the background, and the view
        // model pauses the web view.
        screen.moveToState(Lifecycle.State.CREATED)
        waitFor { calls.lastOrNull() == "pause" }
        // Going back through onStart clears the background status, which resumes the web view.
        screen.moveToState(Lifecycle.State.RESUMED)
        waitFor { calls.last() == "resume" }
    }

    @Test
    fun videoLinkPlaysOnTheVideoScreen() {
        start()
        val url = "https://example.org/v/clip.mp4"
        // true: the web view does not load the link, and the test expects the video screen to open
        // instead.
        assertTrue(webView.client.shouldOverrideUrlLoading(webView, request(url)))
        val intent = nextStarted()
        assertEquals(VideoActivity::class.java.name, intent.component?.className)
        // Launched with the captured intent, so the VideoViewModel's SavedStateHandle carries the
        // video URL.
        ActivityScenario.launch<VideoActivity>(intent).onActivity {
            val video = shadowOf(it.window.decorView.find(VideoView::class.java))
            assertEquals(url, video.videoURIString)
            assertEquals(ShadowVideoView.START, video.currentVideoState)
        }
    }

    @Test
    fun documentsAreDownloadedAndOtherSchemesHandedOn() {
        start()
        val document = "https://example.org/docs/a.pdf"
        assertTrue(webView.client.shouldOverrideUrlLoading(webView, request(document)))
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // The request is enqueued from MainActivity's action collector, so the test waits for it.
        compose.waitUntil { downloads.requestCount == 1 }
        assertEquals(document, shadowOf(downloads.getRequest(0)).uri.toString())

        // A mailto link is handed to another app as ACTION_VIEW with the same URI.
        assertTrue(webView.client.shouldOverrideUrlLoading(webView, request("mailto:a@example.org")))
        val intent = nextStarted()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("mailto:a@example.org", intent.dataString)
    }
}
