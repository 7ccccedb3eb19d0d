package com.renvivex.sports.fantasy.ui.video;

/**
 * The lazy map key for the Binds of {@link VideoQueueViewModel}.
 */
public final class VideoQueueViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VideoQueueViewModel keepFieldType;

  /**
   * Key matched by the class name string instead of the class object.
   */
  public static String lazyClassKeyName = 
      "com.renvivex.sports.fantasy.ui.video.VideoQueueViewModel";
}
