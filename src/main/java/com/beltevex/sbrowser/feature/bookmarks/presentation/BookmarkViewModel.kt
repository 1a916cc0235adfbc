/*
 * Reads the page from the same MediaWebView that MainActivity shows, and opening a bookmark loads
 * it there. Writes run on viewModelScope, and the list is the repository's flow.
 */
package com.beltevex.sbrowser.feature.bookmarks.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beltevex.sbrowser.feature.bookmarks.data.local.BookmarkEntity
import com.beltevex.sbrowser.feature.bookmarks.domain.repository.LocalBookmarkRepository
import com.beltevex.sbrowser.feature.webview.media.MediaWebView
import com.beltevex.sbrowser.util.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Keeps the page shown in the web view as a bookmark, lists the bookmarks, opens and deletes them.
 */
class BookmarkViewModel(
    private val webView: MediaWebView,
    private val localBookmarkRepository: LocalBookmarkRepository,
) : ViewModel() {
    /**
     * Room's flow, which emits the whole list again after every change.
     */
    val bookmarks = localBookmarkRepository.getBookmarks()
    val error = MutableStateFlow<String?>(null)

    fun add() {
        // Read at the tap, before the coroutine starts, so the bookmark is of the page shown at
        // that moment.
        val url = webView.url
        val title = webView.title
        viewModelScope.launch {
            // A success gives null, which clears an earlier error message.
            error.value = (localBookmarkRepository.addBookmark(url, title) as? Resource.Error)?.message
        }
    }

    fun open(bookmark: BookmarkEntity) = webView.loadUrl(bookmark.url)

    fun delete(bookmark: BookmarkEntity) {
        viewModelScope.launch { localBookmarkRepository.deleteBookmark(bookmark) }
    }
}
