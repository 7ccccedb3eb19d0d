/*
 * Supplies VideoQueueViewModel instances, which need no dependencies, through one shared factory
 * object.
 */
package com.renvivex.sports.fantasy.ui.video;

import dagger.internal.Factory;

public final class VideoQueueViewModel_Factory implements Factory<VideoQueueViewModel> {
  @Override
  public VideoQueueViewModel get() {
    // Each call builds a fresh view model, so the factory itself caches nothing.
    return newInstance();
  }

  public static VideoQueueViewModel_Factory create() {
    // The nested holder class is initialized on first access, so the single factory is created
    // lazily and thread-safely by the JVM.
    return InstanceHolder.INSTANCE;
  }

  public static VideoQueueViewModel newInstance() {
    return new VideoQueueViewModel();
  }

  private static final class InstanceHolder {
    static final VideoQueueViewModel_Factory INSTANCE = new VideoQueueViewModel_Factory();
  }
}
