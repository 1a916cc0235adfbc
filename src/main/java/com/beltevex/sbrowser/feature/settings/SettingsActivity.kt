/*
 * Each control writes one setting through SettingsViewModel.update, which saves it and at once
 * applies all settings to the shared web view. Starting values come from the preferences as they
 * are read during composition. TextPreference keeps the typed text in Compose state and saves it
 * on every keystroke.
 */
package com.beltevex.sbrowser.feature.settings

import android.os.Bundle
import android.webkit.WebSettings.PluginState
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beltevex.sbrowser.SBrowserApp
import com.beltevex.sbrowser.feature.settings.components.CheckPreference

/**
 * The settings screen: switches for JavaScript, show URL and plugins; home page and user agent as
 * text.
 */
class SettingsActivity : ComponentActivity() {
    private val viewModel: SettingsViewModel by viewModels { (application as SBrowserApp).viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These getters are plain SharedPreferences reads, not Compose state, so a saved change
        // does not by itself recompose this content.
        val preferences = viewModel.mediaWebViewPreferences
        setContent {
            MaterialTheme {
                Column {
                    CheckPreference("JavaScript", value = preferences.javaScript) { viewModel.update { javaScript = it } }
                    CheckPreference("Show URL", value = preferences.showUrl) { viewModel.update { showUrl = it } }
                    // Only ON counts as checked, so a stored ON_DEMAND shows as unchecked and
                    // becomes OFF on the first toggle.
                    CheckPreference("Plugins", value = preferences.plugins == PluginState.ON) {
                        viewModel.update { plugins = if (it) PluginState.ON else PluginState.OFF }
                    }
                    TextPreference("Home page", preferences.home) { viewModel.update { home = it } }
                    // Typing the value of Constants.userAgent makes applyTo use the web view's
                    // default agent.
                    TextPreference("User agent", preferences.userAgent) { viewModel.update { userAgent = it } }
                }
            }
        }
    }
}

@Composable
private fun TextPreference(title: String, value: String, onValueChange: (String) -> Unit) {
    // Keyed on value: the typed text survives recomposition and is reset only when a different
    // value is passed in.
    var text by remember(value) { mutableStateOf(value) }
    OutlinedTextField(
        text,
        {
            text = it
            // Saved on each keystroke, so a half-typed home page or user agent is stored and
            // applied at once.
            onValueChange(it)
        },
        Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 5.dp),
        label = { Text(title) },
        singleLine = true,
    )
}
