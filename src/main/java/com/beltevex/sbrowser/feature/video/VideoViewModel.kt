package com.beltevex.sbrowser.feature.video

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.beltevex.sbrowser.util.Constants

/**
 * Holds the URL of the video to play, given in the screen's intent extra Constants.inputExtra.
 */
class VideoViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val url: String = savedStateHandle[Constants.inputExtra] ?: ""
}
