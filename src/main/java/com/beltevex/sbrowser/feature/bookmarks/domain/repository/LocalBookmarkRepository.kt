package com.beltevex.sbrowser.feature.bookmarks.domain.repository

import com.beltevex.sbrowser.feature.bookmarks.data.local.BookmarkEntity
import com.beltevex.sbrowser.util.Resource
import kotlinx.coroutines.flow.Flow

interface LocalBookmarkRepository {
    fun getBookmarks(): Flow<List<BookmarkEntity>>

    /** Refused with a Resource.Error when there is no URL to keep. */
    suspend fun addBookmark(url: String?, title: String?): Resource<Unit>

    suspend fun deleteBookmark(bookmark: BookmarkEntity)
}
