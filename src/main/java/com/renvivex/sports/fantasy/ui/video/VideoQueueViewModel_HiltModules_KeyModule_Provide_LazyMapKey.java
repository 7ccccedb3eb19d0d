package com.renvivex.sports.fantasy.ui.video;

/**
 * The lazy map key for the Provides of {@link VideoQueueViewModel}.
 */
public final class VideoQueueViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VideoQueueViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, since keys match as strings.
   */
  public static String lazyClassKeyName = 
      "com.renvivex.sports.fantasy.ui.video.VideoQueueViewModel";
}
