/*
 * One bookmarks row; with id left at 0, Room assigns the next key on insert.
 */
package com.beltevex.sbrowser.feature.bookmarks.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmarks")
data class BookmarkEntity(
    val url: String,
    val title: String,
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
)
