/*
 * Drives SettingsActivity through the Compose test APIs and checks three things about each change:
 * it reaches the shared web view from SBrowserApp at once, it survives a rebuilt app graph, and
 * MainActivity uses it at start. Switches are found by index among the toggleable nodes, so their
 * order on screen is part of what the test relies on. A second test puts a bare CheckPreference on
 * screen to check that it redraws from its value parameter.
 */
package com.beltevex.sbrowser

import android.content.Intent
import android.webkit.WebSettings
import android.webkit.WebSettings.PluginState
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.beltevex.sbrowser.feature.settings.SettingsActivity
import com.beltevex.sbrowser.feature.settings.components.CheckPreference
import com.beltevex.sbrowser.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: SBrowserApp = ApplicationProvider.getApplicationContext()
    /**
     * Read through a getter so that after app.onCreate the test sees the newly built web view and
     * not the old one.
     */
    private val webView get() = app.mediaWebView.get()
    /**
     * Queried again on every access, so after a click or a recomposition the nodes are current.
     */
    private val switches get() = compose.onAllNodes(isToggleable()) // JavaScript, show URL, plugins

    @Test
    fun changesAreKeptAppliedAtOnceAndAtTheNextStart() {
        ActivityScenario.launch(SettingsActivity::class.java).use {
            // Defaults are JavaScript on, show URL off and plugins on, and the home and user-agent
            // fields start with the Constants values.
            switches[0].assertIsOn()
            switches[1].assertIsOff()
            switches[2].assertIsOn()
            compose.onNode(hasText(Constants.home)).assertExists()
            compose.onNode(hasText(Constants.userAgent)).assertExists()
            switches[0].performClick()
            assertFalse(webView.settings.javaScriptEnabled)
            switches[2].performClick()
            assertEquals(PluginState.OFF, webView.settings.pluginState)
            val userAgent = compose.onNode(hasText("User agent"))
            userAgent.performTextReplacement("TestAgent/1")
            assertEquals("TestAgent/1", webView.settings.userAgentString)
            // Setting the field back to Constants.userAgent makes the web view report the platform
            // default user agent, as the next assertion checks.
            userAgent.performTextReplacement(Constants.userAgent)
            assertEquals(WebSettings.getDefaultUserAgent(app), webView.settings.userAgentString)
            compose.onNode(hasText("Home page")).performTextReplacement("https://example.org/home")
            // Show URL is switched on last, and the wait at the end of this test expects the
            // loaded URL as text on screen.
            switches[1].performClick()
        }
        app.onCreate() // a new process: the graph and its web view are built anew
        ActivityScenario.launch(SettingsActivity::class.java).use { switches[0].assertIsOff() }
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).use {
            // The saved home page is loaded at start in place of the default.
            assertEquals("https://example.org/home", shadowOf(webView).lastLoadedUrl)
            assertFalse(webView.settings.javaScriptEnabled)
            // Calls the web view client directly, as a link tap would, with a main-frame GET built
            // by request.
            webView.client.shouldOverrideUrlLoading(webView, request("https://example.org/b"))
            compose.waitUntil { compose.shows("https://example.org/b") }
        }
    }

    @Test
    fun switchFollowsAValueChangedWhileShown() {
        ActivityScenario.launch(SettingsActivity::class.java).use { scenario ->
            val value = mutableStateOf(false)
            // setContent replaces the settings screen, so switches[0] is now the test's own
            // preference. Reading value.value inside the lambda makes the content recompose when
            // the state changes.
            scenario.onActivity { it.setContent { CheckPreference("Test", value = value.value) } }
            switches[0].assertIsOff()
            value.value = true
            // Compose test assertions wait for idle first, so the recomposition has already
            // happened here.
            switches[0].assertIsOn()
        }
    }
}
