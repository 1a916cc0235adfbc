/*
 * Starts MainActivity under Robolectric with an optional url system property as its input extra,
 * then prints the Compose semantics tree and the web view's last loaded URL, and writes a PNG of
 * the window. All three outputs are taken inside onActivity, after launch has brought the activity
 * to the resumed state.
 */
package com.beltevex.sbrowser

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.beltevex.sbrowser.util.Constants
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (mvn test -Dtest=Launcher -Durl=...): starts MainActivity under Robolectric,
 * the Android host here, prints what the screen shows and saves target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val app: SBrowserApp = ApplicationProvider.getApplicationContext()
        // A missing or blank url property gives null, so blank input is passed on as no value at
        // all.
        val url = System.getProperty("url")?.ifBlank { null }
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java).putExtra(Constants.inputExtra, url))
            .onActivity {
                println(compose.onRoot().printToString())
                println("Web view URL: " + shadowOf(app.mediaWebView.get()).lastLoadedUrl)
                val view = it.window.decorView
                // The bitmap takes the decor view's laid-out size, and the NATIVE graphics mode
                // lets draw put real pixels into it.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // The path is relative to the process working directory, and PNG is lossless, so
                // the quality of 100 has no effect.
                File("target/screenshot.png").outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
            }
    }
}
