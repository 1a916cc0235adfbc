/*
 * Room database with only the bookmarks table; BookmarkFeatureModule opens it as bookmarks.db.
 */
package com.beltevex.sbrowser.feature.bookmarks.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [BookmarkEntity::class], version = 1, exportSchema = false)
abstract class BookmarkDatabase : RoomDatabase() {
    abstract fun bookmarkDao(): BookmarkDao
}
