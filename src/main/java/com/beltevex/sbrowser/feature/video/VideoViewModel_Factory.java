/*
 * Creates VideoViewModel objects from a SavedStateHandle provider. get() asks the provider for a
 * handle on each call and passes it to newInstance, so each view model gets whatever handle the
 * provider returns at that moment.
 */
package com.beltevex.sbrowser.feature.video;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public VideoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VideoViewModel get() {
    // No handle is cached, so two get() calls may give two different handles.
    return newInstance(savedStateHandleProvider.get());
  }

  public static VideoViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VideoViewModel_Factory(savedStateHandleProvider);
  }

  public static VideoViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new VideoViewModel(savedStateHandle);
  }
}
