/*
 * Puts the rule for new bookmarks in front of BookmarkDao; reads and deletes pass straight
 * through.
 */
package com.beltevex.sbrowser.feature.bookmarks.data.repository

import com.beltevex.sbrowser.feature.bookmarks.data.local.BookmarkDao
import com.beltevex.sbrowser.feature.bookmarks.data.local.BookmarkEntity
import com.beltevex.sbrowser.feature.bookmarks.domain.repository.LocalBookmarkRepository
import com.beltevex.sbrowser.util.Resource

class LocalBookmarkRepositoryImpl(private val bookmarkDao: BookmarkDao) : LocalBookmarkRepository {
    override fun getBookmarks() = bookmarkDao.getBookmarks()

    override suspend fun addBookmark(url: String?, title: String?): Resource<Unit> {
        // Blank counts as missing, so a URL made only of spaces is refused too and nothing is
        // written.
        if (url.isNullOrBlank()) return Resource.Error("This page has no URL to bookmark")
        bookmarkDao.insert(BookmarkEntity(url, if (title.isNullOrBlank()) url else title))
        return Resource.Success(Unit)
    }

    override suspend fun deleteBookmark(bookmark: BookmarkEntity) = bookmarkDao.delete(bookmark)
}
