/*
 * Registers VideoViewModel with Hilt. BindsModule places the view model in a map of ViewModel
 * under its fully qualified class name, and KeyModule contributes that same name to a set of
 * strings. Both literals hold that one class name.
 */
package com.beltevex.sbrowser.feature.video;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoViewModel_HiltModules {
  private VideoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.beltevex.sbrowser.feature.video.VideoViewModel")
    public abstract ViewModel binds(VideoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.beltevex.sbrowser.feature.video.VideoViewModel";
    }
  }
}
