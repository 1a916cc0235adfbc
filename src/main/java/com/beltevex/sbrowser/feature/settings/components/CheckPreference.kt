/*
 * Draws one settings row with a title, an optional summary and a switch at the end. The switch
 * keeps its own checked state, so it flips at once when tapped and then passes the new value to
 * the caller. The caller's value sets that state and replaces it whenever it changes.
 */
package com.beltevex.sbrowser.feature.settings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * onCheckedChange may be null: the switch still toggles on screen, but no one is told.
 */
@Composable
fun CheckPreference(
    title: String,
    summary: String? = null,
    value: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    // Keyed on value, so a new value from the caller replaces the switch's own state.
    var isChecked by remember(value) { mutableStateOf(value) }

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 15.dp,
                    top = 10.dp,
                    end = 15.dp,
                    bottom = 10.dp,
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Centering the text column overrides the row's Alignment.Top, so the text and the switch
        // line up on their midlines.
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
            )
            // A null, empty or whitespace-only summary draws no second line.
            if (!summary.isNullOrBlank()) {
                Text(
                    text = summary,
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 14.sp,
                )
            }
        }
        // The weighted spacer takes up the leftover width, which pushes the switch to the end
        // edge.
        Spacer(Modifier.weight(1f))
        // The local state is set before the callback runs. If the caller keeps passing the same
        // value, the switch keeps showing the toggled state, because the remember key has not
        // changed.
        Switch(
            checked = isChecked,
            onCheckedChange = {
                isChecked = it
                onCheckedChange?.invoke(isChecked)
            },
            modifier = Modifier.align(Alignment.CenterVertically),
        )
    }
}
