/*
 * Builds LocalBookmarkRepositoryImpl objects for Dagger from a BookmarkDao provider. Each get()
 * asks the provider for a dao and passes it to newInstance, so whether repositories share one dao
 * depends on how that provider is scoped.
 */
package com.beltevex.sbrowser.feature.bookmarks.data.repository;

import com.beltevex.sbrowser.feature.bookmarks.data.local.BookmarkDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalBookmarkRepositoryImpl_Factory implements Factory<LocalBookmarkRepositoryImpl> {
  private final Provider<BookmarkDao> bookmarkDaoProvider;

  public LocalBookmarkRepositoryImpl_Factory(Provider<BookmarkDao> bookmarkDaoProvider) {
    this.bookmarkDaoProvider = bookmarkDaoProvider;
  }

  @Override
  public LocalBookmarkRepositoryImpl get() {
    return newInstance(bookmarkDaoProvider.get());
  }

  public static LocalBookmarkRepositoryImpl_Factory create(
      Provider<BookmarkDao> bookmarkDaoProvider) {
    return new LocalBookmarkRepositoryImpl_Factory(bookmarkDaoProvider);
  }

  /**
   * Lets callers that already hold a dao build the repository without going through a provider.
   */
  public static LocalBookmarkRepositoryImpl newInstance(BookmarkDao bookmarkDao) {
    return new LocalBookmarkRepositoryImpl(bookmarkDao);
  }
}
