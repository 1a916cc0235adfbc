/*
 * Registers MediaWebViewModel with Hilt. BindsModule puts the view model into a map of ViewModel
 * keyed by its fully qualified class name, and KeyModule contributes that same name to a set of
 * strings. The two literals spell the same class name.
 */
package com.beltevex.sbrowser.feature.webview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MediaWebViewModel_HiltModules {
  private MediaWebViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.beltevex.sbrowser.feature.webview.MediaWebViewModel")
    public abstract ViewModel binds(MediaWebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.beltevex.sbrowser.feature.webview.MediaWebViewModel";
    }
  }
}
