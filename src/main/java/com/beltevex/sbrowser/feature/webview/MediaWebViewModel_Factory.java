/*
 * Creates MediaWebViewModel objects from four providers: the MediaWebView, a BackgroundStatus, a
 * SavedStateHandle and the MediaWebViewPreferences. create() stores them in a new factory, and
 * each get() resolves all four in the order of the constructor's parameters and hands them to
 * newInstance. That is this factory's only call to the constructor.
 */
package com.beltevex.sbrowser.feature.webview;

import androidx.lifecycle.SavedStateHandle;

import com.beltevex.sbrowser.MediaWebViewPreferences;
import com.beltevex.sbrowser.feature.webview.media.MediaWebView;
import com.beltevex.sbrowser.util.BackgroundStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaWebViewModel_Factory implements Factory<MediaWebViewModel> {
  private final Provider<MediaWebView> mediaWebViewProvider;

  private final Provider<BackgroundStatus> backgroundStatusProvider;

  /**
   * This is the only one of the four inputs that is a per-instance SavedStateHandle; the other
   * three are app-level objects whose sharing depends on their providers' scoping.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MediaWebViewPreferences> mediaWebViewPreferencesProvider;

  public MediaWebViewModel_Factory(Provider<MediaWebView> mediaWebViewProvider,
      Provider<BackgroundStatus> backgroundStatusProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MediaWebViewPreferences> mediaWebViewPreferencesProvider) {
    this.mediaWebViewProvider = mediaWebViewProvider;
    this.backgroundStatusProvider = backgroundStatusProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mediaWebViewPreferencesProvider = mediaWebViewPreferencesProvider;
  }

  @Override
  public MediaWebViewModel get() {
    // All four providers are asked on every call, left to right. If one throws, the providers
    // after it are not asked and no view model is built.
    return newInstance(mediaWebViewProvider.get(), backgroundStatusProvider.get(), savedStateHandleProvider.get(), mediaWebViewPreferencesProvider.get());
  }

  public static MediaWebViewModel_Factory create(Provider<MediaWebView> mediaWebViewProvider,
      Provider<BackgroundStatus> backgroundStatusProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MediaWebViewPreferences> mediaWebViewPreferencesProvider) {
    return new MediaWebViewModel_Factory(mediaWebViewProvider, backgroundStatusProvider, savedStateHandleProvider, mediaWebViewPreferencesProvider);
  }

  public static MediaWebViewModel newInstance(MediaWebView mediaWebView,
      BackgroundStatus backgroundStatus, SavedStateHandle savedStateHandle,
      MediaWebViewPreferences mediaWebViewPreferences) {
    // Callers that already hold the four objects can call this directly. The argument order must
    // stay in step with the constructor: web view, background status, state handle, preferences.
    return new MediaWebViewModel(mediaWebView, backgroundStatus, savedStateHandle, mediaWebViewPreferences);
  }
}
