/*
 * Wraps KeyModule.provide as a Dagger Factory of String. create() hands out a single instance that
 * a nested holder class creates on first access. get() goes through provide(), which throws if the
 * module returns null rather than a key.
 */
package com.beltevex.sbrowser.feature.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MediaWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MediaWebViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MediaWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MediaWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
