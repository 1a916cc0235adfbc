/*
 * Shows the browser screen and carries out what its view model asks for. The Compose content reads
 * the view model's state for the address text and the progress bar, and embeds the app's one
 * shared MediaWebView. Links the web view hands off arrive on the view model's action flow, and
 * act sends each one to the video screen, the download manager or another app. onStart and onStop
 * set the app-wide background status, which the view model turns into resuming and pausing the web
 * view.
 */
package com.beltevex.sbrowser

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import com.beltevex.sbrowser.feature.bookmarks.presentation.BookmarksActivity
import com.beltevex.sbrowser.feature.settings.SettingsActivity
import com.beltevex.sbrowser.feature.video.VideoActivity
import com.beltevex.sbrowser.feature.webview.MediaWebViewModel
import com.beltevex.sbrowser.feature.webview.mvi.MediaWebViewEvent
import com.beltevex.sbrowser.util.Constants
import kotlinx.coroutines.launch

/**
 * The browser: the address when "show URL" is on, a progress bar while a page loads, the web view,
 * and the ways to the bookmarks and settings screens.
 */
class MainActivity : ComponentActivity() {
    private val app get() = application as SBrowserApp
    private val viewModel: MediaWebViewModel by viewModels { app.viewModelFactory }
    /**
     * Compose state, so assigning it in onStart recomposes the address row; it starts from the
     * Constants default and takes the stored setting on the first onStart.
     */
    private var showUrl by mutableStateOf(Constants.showUrl)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected on lifecycleScope, which runs on the main thread and ends when the activity is
        // destroyed, so act may start activities directly.
        lifecycleScope.launch { viewModel.action.collect(::act) }
        setContent {
            val state by viewModel.state.collectAsState()
            MaterialTheme {
                Column(Modifier.fillMaxSize()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(if (showUrl) state.url else "", Modifier.weight(1f).padding(8.dp))
                        TextButton({ startActivity(Intent(this@MainActivity, BookmarksActivity::class.java)) }) { Text("Bookmarks") }
                        TextButton({ startActivity(Intent(this@MainActivity, SettingsActivity::class.java)) }) { Text("Settings") }
                    }
                    if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
                    // The same MediaWebView serves the whole app, and a view can have only one
                    // parent; detaching it from an earlier activity's layout first keeps the add
                    // from throwing when this activity is recreated or started again.
                    AndroidView({ viewModel.mediaWebView.apply { (parent as? ViewGroup)?.removeView(this) } }, Modifier.fillMaxSize())
                }
            }
        }
    }

    private fun act(action: MediaWebViewEvent) {
        // Loading and Url do not come here, since reduceState keeps them in the state rather than
        // sending them. DownloadManager.Request accepts only http and https URIs.
        when (action) {
            is MediaWebViewEvent.VideoPlayer ->
                startActivity(Intent(this, VideoActivity::class.java).putExtra(Constants.inputExtra, action.url))
            is MediaWebViewEvent.DownloadService ->
                (getSystemService(DOWNLOAD_SERVICE) as DownloadManager).enqueue(DownloadManager.Request(Uri.parse(action.url)))
            is MediaWebViewEvent.ActionView -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
            else -> Unit
        }
    }

    override fun onStart() {
        super.onStart()
        // Coming back from the settings screen runs onStart, so the address row follows a changed
        // show URL switch.
        showUrl = viewModel.showUrl
        // false makes MediaWebViewModel resume the web view; true, set in onStop, makes it pause.
        app.backgroundStatus.setValue(false)
    }

    override fun onStop() {
        super.onStop()
        app.backgroundStatus.setValue(true)
    }
}
