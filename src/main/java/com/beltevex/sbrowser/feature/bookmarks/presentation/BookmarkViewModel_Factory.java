/*
 * Creates BookmarkViewModel objects for Dagger from two providers, one for the MediaWebView and
 * one for the LocalBookmarkRepository. Each get() asks both providers again and forwards the
 * results to newInstance, which is this factory's only call to the constructor; create() simply
 * wraps the two providers.
 */
package com.beltevex.sbrowser.feature.bookmarks.presentation;

import com.beltevex.sbrowser.feature.bookmarks.domain.repository.LocalBookmarkRepository;
import com.beltevex.sbrowser.feature.webview.media.MediaWebView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkViewModel_Factory implements Factory<BookmarkViewModel> {
  private final Provider<MediaWebView> webViewProvider;

  private final Provider<LocalBookmarkRepository> localBookmarkRepositoryProvider;

  public BookmarkViewModel_Factory(Provider<MediaWebView> webViewProvider,
      Provider<LocalBookmarkRepository> localBookmarkRepositoryProvider) {
    this.webViewProvider = webViewProvider;
    this.localBookmarkRepositoryProvider = localBookmarkRepositoryProvider;
  }

  @Override
  public BookmarkViewModel get() {
    // Java evaluates arguments from left to right, so the web view is obtained before the
    // repository, and if either provider throws, no view model is built.
    return newInstance(webViewProvider.get(), localBookmarkRepositoryProvider.get());
  }

  public static BookmarkViewModel_Factory create(Provider<MediaWebView> webViewProvider,
      Provider<LocalBookmarkRepository> localBookmarkRepositoryProvider) {
    return new BookmarkViewModel_Factory(webViewProvider, localBookmarkRepositoryProvider);
  }

  public static BookmarkViewModel newInstance(MediaWebView webView,
      LocalBookmarkRepository localBookmarkRepository) {
    // The order of arguments follows the BookmarkViewModel constructor: web view first, then
    // repository.
    return new BookmarkViewModel(webView, localBookmarkRepository);
  }
}
