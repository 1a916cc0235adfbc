/*
 * Robolectric tests that drive BookmarksActivity through Compose and check the rows straight from
 * the DAO. The first adds two pages, rebuilds the app graph and expects both bookmarks back, then
 * opens one and deletes one; the second taps Add with no page loaded.
 */
package com.beltevex.sbrowser

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.beltevex.sbrowser.feature.bookmarks.presentation.BookmarksActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookmarksTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: SBrowserApp = ApplicationProvider.getApplicationContext()
    /**
     * A getter, not a stored value, because app.onCreate replaces the provider and with it the web
     * view.
     */
    private val webView get() = app.mediaWebView.get()

    private fun add(url: String, title: String) {
        webView.loadUrl(url)
        compose.onNodeWithText("Add").performClick()
        // The insert and Room's new list arrive asynchronously, so the test waits for the title to
        // appear.
        compose.waitUntil { compose.shows(title) }
    }

    @Test
    fun addsListsOpensAndDeletesBookmarksThatOutliveTheProcess() {
        ActivityScenario.launch(BookmarksActivity::class.java).use {
            add("https://example.org/a", "A")
            add("https://example.org/b", "B")
        }
        app.onCreate() // a new process: the graph and its database are built anew
        val screen = ActivityScenario.launch(BookmarksActivity::class.java)
        compose.waitUntil { compose.shows("A") && compose.shows("B") }
        compose.onNodeWithText("A").performClick()
        assertEquals("https://example.org/a", shadowOf(webView).lastLoadedUrl)
        // The tap also finishes the screen.
        screen.onActivity { assertTrue(it.isFinishing) }

        ActivityScenario.launch(BookmarksActivity::class.java)
        compose.waitUntil { compose.shows("A") }
        // Rows are ordered by id, so the first Delete belongs to A, which was added first.
        compose.onAllNodesWithText("Delete")[0].performClick()
        compose.waitUntil { !compose.shows("A") }
        // first takes the rows as they are now from Room's flow.
        assertEquals(listOf("B"), runBlocking { app.bookmarkDao.get().getBookmarks().first() }.map { it.title })
    }

    @Test
    fun addWithoutPageShowsTheErrorAndKeepsNothing() {
        ActivityScenario.launch(BookmarksActivity::class.java)
        // With no page loaded, the add is refused and the table stays empty.
        compose.onNodeWithText("Add").performClick()
        compose.waitUntil { compose.shows("This page has no URL to bookmark") }
        assertEquals(0, runBlocking { app.bookmarkDao.get().getBookmarks().first() }.size)
    }
}
