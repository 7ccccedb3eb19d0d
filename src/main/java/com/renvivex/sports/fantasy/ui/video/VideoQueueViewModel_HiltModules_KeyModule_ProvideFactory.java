/*
 * Wraps KeyModule's boolean contribution as a Dagger Factory by delegating to the module's static
 * method.
 */
package com.renvivex.sports.fantasy.ui.video;

import dagger.internal.Factory;

public final class VideoQueueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to Boolean on every call.
    return provide();
  }

  public static VideoQueueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance, created when the holder class first loads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegating keeps KeyModule the only place the value is defined.
    return VideoQueueViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VideoQueueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoQueueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
