/*
 * Each Provider is wrapped by shared, so its instance is made on the first get and reused after
 * that. The factory picks the requested view model by class name and builds it from these
 * providers. Calling onCreate again replaces every field, so a caller still holding an old
 * Provider keeps the old instances.
 */
package com.beltevex.sbrowser

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.beltevex.sbrowser.feature.bookmarks.data.local.BookmarkDao
import com.beltevex.sbrowser.feature.bookmarks.data.repository.LocalBookmarkRepositoryImpl
import com.beltevex.sbrowser.feature.bookmarks.data.repository.LocalBookmarkRepositoryImpl_Factory
import com.beltevex.sbrowser.feature.bookmarks.di.BookmarkFeatureModule_ProvidesBookmarkDaoFactory
import com.beltevex.sbrowser.feature.bookmarks.presentation.BookmarkViewModel_Factory
import com.beltevex.sbrowser.feature.bookmarks.presentation.BookmarkViewModel_HiltModules_KeyModule_ProvideFactory
import com.beltevex.sbrowser.feature.settings.SettingsViewModel_Factory
import com.beltevex.sbrowser.feature.settings.SettingsViewModel_HiltModules
import com.beltevex.sbrowser.feature.video.VideoViewModel_Factory
import com.beltevex.sbrowser.feature.video.VideoViewModel_HiltModules
import com.beltevex.sbrowser.feature.webview.MediaWebViewModel_Factory
import com.beltevex.sbrowser.feature.webview.MediaWebViewModel_HiltModules_KeyModule_ProvideFactory
import com.beltevex.sbrowser.feature.webview.media.MediaWebView
import com.beltevex.sbrowser.util.BackgroundStatus
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The start class: builds the object graph as Dagger's generated component would, one shared
 * instance of each part, and the view model factory that every screen uses.
 */
class SBrowserApp : Application() {
    /**
     * lateinit: reading any of these before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var mediaWebView: Provider<MediaWebView>
    /**
     * A plain instance, not a Provider: MainActivity sets it and MediaWebViewModel collects it, so
     * both must see this one object.
     */
    lateinit var backgroundStatus: BackgroundStatus
    lateinit var mediaWebViewPreferences: Provider<MediaWebViewPreferences>
    lateinit var bookmarkDao: Provider<BookmarkDao>
    lateinit var localBookmarkRepository: Provider<LocalBookmarkRepositoryImpl>
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate() {
        super.onCreate()
        mediaWebView = shared { MediaWebView(this) }
        backgroundStatus = BackgroundStatus()
        mediaWebViewPreferences = shared { MediaWebViewPreferences(this) }
        // The lambda supplies the Application that the DAO factory needs; the database is built on
        // the first get, not here.
        bookmarkDao = shared(BookmarkFeatureModule_ProvidesBookmarkDaoFactory.create { this })
        localBookmarkRepository = shared(LocalBookmarkRepositoryImpl_Factory.create(bookmarkDao))
        viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // A new SavedStateHandle from this request's extras, so a view model made for an
                // activity receives that activity's intent extras.
                val savedStateHandle = Provider { extras.createSavedStateHandle() }
                // The map is rebuilt on each create, but get is called only on the matched entry,
                // so each call makes one view model.
                val factories = mapOf(
                    MediaWebViewModel_HiltModules_KeyModule_ProvideFactory.provide() to
                        MediaWebViewModel_Factory.create(mediaWebView, { backgroundStatus }, savedStateHandle, mediaWebViewPreferences),
                    BookmarkViewModel_HiltModules_KeyModule_ProvideFactory.provide() to
                        BookmarkViewModel_Factory.create(mediaWebView, localBookmarkRepository::get),
                    SettingsViewModel_HiltModules.KeyModule.provide() to
                        SettingsViewModel_Factory.create(mediaWebView, mediaWebViewPreferences),
                    VideoViewModel_HiltModules.KeyModule.provide() to VideoViewModel_Factory.create(savedStateHandle),
                )
                // Keys are compared with modelClass.name; a class with no entry makes getValue
                // throw NoSuchElementException.
                return modelClass.cast(factories.getValue(modelClass.name).get())!!
            }
        }
    }

    /**
     * DoubleCheck keeps the first value the wrapped provider returns and hands it out on every
     * later get.
     */
    private fun <T : Any> shared(provider: Provider<T>): Provider<T> = DoubleCheck.provider<Provider<T>, T>(provider)
}
