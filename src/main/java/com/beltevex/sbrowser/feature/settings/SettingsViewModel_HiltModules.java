/*
 * Binds SettingsViewModel into a map of ViewModel keyed by its fully qualified class name and adds
 * that same name to a set of strings. The map key in BindsModule and the string in KeyModule spell
 * the same class name, and the two modules are used as a pair.
 */
package com.beltevex.sbrowser.feature.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.beltevex.sbrowser.feature.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.beltevex.sbrowser.feature.settings.SettingsViewModel";
    }
  }
}
