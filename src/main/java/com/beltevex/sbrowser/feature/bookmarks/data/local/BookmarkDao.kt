/*
 * Room access to the bookmarks table; getBookmarks emits again after each insert or delete.
 */
package com.beltevex.sbrowser.feature.bookmarks.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BookmarkDao {
    /**
     * Ascending id keeps the order in which bookmarks were added.
     */
    @Query("SELECT * FROM bookmarks ORDER BY id")
    fun getBookmarks(): Flow<List<BookmarkEntity>>

    @Insert
    suspend fun insert(bookmark: BookmarkEntity)

    @Delete
    suspend fun delete(bookmark: BookmarkEntity)
}
