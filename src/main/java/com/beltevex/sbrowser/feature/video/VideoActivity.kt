/*
 * Builds a VideoView once inside Compose and starts it on the URL that the view model took from
 * the launching intent.
 */
package com.beltevex.sbrowser.feature.video

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.beltevex.sbrowser.SBrowserApp

/**
 * The video screen: plays the view model's URL in a VideoView with playback controls.
 */
class VideoActivity : ComponentActivity() {
    private val viewModel: VideoViewModel by viewModels { (application as SBrowserApp).viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AndroidView({ context ->
                VideoView(context).apply {
                    // The playback controls are anchored to the video view, so they are laid out
                    // over it.
                    setMediaController(MediaController(context).also { it.setAnchorView(this) })
                    setVideoURI(Uri.parse(viewModel.url))
                    // Started as soon as the URI is set, with no tap needed; the test expects the
                    // START state.
                    start()
                }
            }, Modifier.fillMaxSize())
        }
    }
}
