/*
 * Builds SettingsViewModel objects from a MediaWebView provider and a MediaWebViewPreferences
 * provider. create() wraps the providers in a factory whose get() resolves both on each call and
 * passes them to newInstance. Callers that already hold both objects can call newInstance directly
 * and skip the providers.
 */
package com.beltevex.sbrowser.feature.settings;

import com.beltevex.sbrowser.MediaWebViewPreferences;
import com.beltevex.sbrowser.feature.webview.media.MediaWebView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<MediaWebView> mediaWebViewProvider;

  private final Provider<MediaWebViewPreferences> mediaWebViewPreferencesProvider;

  public SettingsViewModel_Factory(Provider<MediaWebView> mediaWebViewProvider,
      Provider<MediaWebViewPreferences> mediaWebViewPreferencesProvider) {
    this.mediaWebViewProvider = mediaWebViewProvider;
    this.mediaWebViewPreferencesProvider = mediaWebViewPreferencesProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The web view provider is asked first, then the preferences provider. Whether view models
    // share the same web view or preferences depends on how those providers are scoped, not on
    // this factory.
    return newInstance(mediaWebViewProvider.get(), mediaWebViewPreferencesProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<MediaWebView> mediaWebViewProvider,
      Provider<MediaWebViewPreferences> mediaWebViewPreferencesProvider) {
    return new SettingsViewModel_Factory(mediaWebViewProvider, mediaWebViewPreferencesProvider);
  }

  public static SettingsViewModel newInstance(MediaWebView mediaWebView,
      MediaWebViewPreferences mediaWebViewPreferences) {
    return new SettingsViewModel(mediaWebView, mediaWebViewPreferences);
  }
}
