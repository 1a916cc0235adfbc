/*
 * Compose list fed by the view model's bookmarks flow and error state; Add, a tap on a title and
 * Delete each call one view model method. Opening a bookmark loads it in the shared web view and
 * finishes this screen, so the browser screen beneath, when there is one, shows the loaded page.
 */
package com.beltevex.sbrowser.feature.bookmarks.presentation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beltevex.sbrowser.SBrowserApp

/**
 * The bookmarks screen: Add keeps the page shown; a tap on a bookmark opens it in the browser.
 */
class BookmarksActivity : ComponentActivity() {
    /**
     * The app factory matches BookmarkViewModel by class name and builds it with the shared web
     * view and repository.
     */
    private val viewModel: BookmarkViewModel by viewModels { (application as SBrowserApp).viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Empty until Room delivers its first list.
            val bookmarks by viewModel.bookmarks.collectAsState(emptyList())
            val error by viewModel.error.collectAsState()
            MaterialTheme {
                Column(Modifier.padding(8.dp)) {
                    Button(viewModel::add) { Text("Add") }
                    // Stays visible until an add succeeds, which resets the error to null.
                    error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    LazyColumn {
                        items(bookmarks) { bookmark ->
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    bookmark.title,
                                    Modifier.weight(1f).clickable {
                                        // open comes before finish, and the load runs in the
                                        // shared web view, which outlives this activity.
                                        viewModel.open(bookmark)
                                        finish()
                                    }.padding(12.dp),
                                )
                                // The row goes away when the flow emits the list without it.
                                TextButton({ viewModel.delete(bookmark) }) { Text("Delete") }
                            }
                        }
                    }
                }
            }
        }
    }
}
