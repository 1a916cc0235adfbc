/*
 * Supplies a BookmarkDao by passing the Application from its provider to
 * BookmarkFeatureModule.INSTANCE.providesBookmarkDao. Both get() and the static
 * providesBookmarkDao lead to that same call, so both paths get the same null check.
 */
package com.beltevex.sbrowser.feature.bookmarks.di;

import android.app.Application;

import com.beltevex.sbrowser.feature.bookmarks.data.local.BookmarkDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarkFeatureModule_ProvidesBookmarkDaoFactory implements Factory<BookmarkDao> {
  private final Provider<Application> applicationProvider;

  public BookmarkFeatureModule_ProvidesBookmarkDaoFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BookmarkDao get() {
    return providesBookmarkDao(applicationProvider.get());
  }

  public static BookmarkFeatureModule_ProvidesBookmarkDaoFactory create(
      Provider<Application> applicationProvider) {
    return new BookmarkFeatureModule_ProvidesBookmarkDaoFactory(applicationProvider);
  }

  public static BookmarkDao providesBookmarkDao(Application application) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing dao fails
    // here and never reaches the repository that would receive it.
    return Preconditions.checkNotNullFromProvides(BookmarkFeatureModule.INSTANCE.providesBookmarkDao(application));
  }
}
