package com.beltevex.sbrowser.feature.bookmarks.di

import android.app.Application
import androidx.room.Room
import com.beltevex.sbrowser.feature.bookmarks.data.local.BookmarkDao
import com.beltevex.sbrowser.feature.bookmarks.data.local.BookmarkDatabase

object BookmarkFeatureModule {
    /** The database is a file in the app's storage, so the bookmarks outlive the process. */
    fun providesBookmarkDao(application: Application): BookmarkDao =
        Room.databaseBuilder(application, BookmarkDatabase::class.java, "bookmarks.db").build().bookmarkDao()
}
