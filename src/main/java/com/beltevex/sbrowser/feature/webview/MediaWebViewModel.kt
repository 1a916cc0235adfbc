/*
 * State updates and actions share one queue. The client's callbacks feed MediaWebViewEvents into
 * state; reduceState keeps Loading and Url in MediaWebViewState and sends the rest on
 * actionChannel, which MainActivity handles from action. Android keeps the view model when its
 * activity is recreated, so init and the first load run once and not on every rotation.
 */
package com.beltevex.sbrowser.feature.webview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.beltevex.sbrowser.MediaWebViewPreferences
import com.beltevex.sbrowser.feature.webview.media.MediaWebView
import com.beltevex.sbrowser.feature.webview.mvi.MediaWebViewEvent
import com.beltevex.sbrowser.util.BackgroundStatus
import com.beltevex.sbrowser.util.Constants
import com.beltevex.sbrowser.util.StateReducerViewModel
import kotlinx.coroutines.launch

data class MediaWebViewState(val isLoading: Boolean = false, val url: String = "")

/**
 * Applies the settings, loads the given URL or the home page, follows the app's background status,
 * and hands links that leave the web view to the UI as actions.
 */
class MediaWebViewModel(
    val mediaWebView: MediaWebView,
    backgroundStatus: BackgroundStatus,
    savedStateHandle: SavedStateHandle,
    private val mediaWebViewPreferences: MediaWebViewPreferences,
) : StateReducerViewModel<MediaWebViewState, MediaWebViewEvent, MediaWebViewEvent>() {

    val showUrl get() = mediaWebViewPreferences.showUrl

    init {
        // Runs before any load, so the first page already uses the stored JavaScript, plugin and
        // user agent settings.
        mediaWebViewPreferences.applyTo(mediaWebView)
        // Set before loadUrl, so the events of the first load reach the state.
        mediaWebView.client.handleEvent = state::handleEvent
        mediaWebView.client.urlListener = { state.handleEvent(MediaWebViewEvent.Url(it)) }
        // The intent extra wins; without it the stored home page loads.
        mediaWebView.loadUrl(savedStateHandle.get<String>(Constants.inputExtra) ?: mediaWebViewPreferences.home)
        viewModelScope.launch {
            backgroundStatus.status.collect { if (it) mediaWebView.onPause() else mediaWebView.onResume() }
        }
    }

    override fun initState() = MediaWebViewState()

    /**
     * reduceState does not suspend, so each send is launched on viewModelScope.
     */
    override fun reduceState(currentState: MediaWebViewState, event: MediaWebViewEvent) = when (event) {
        is MediaWebViewEvent.Loading -> currentState.copy(isLoading = event.isLoading)
        is MediaWebViewEvent.Url -> currentState.copy(url = event.url)
        else -> currentState.also { viewModelScope.launch { actionChannel.send(event) } }
    }
}
