package com.renvivex.sports.fantasy.ui.draftroom;

/**
 * A generated key that can be used to look up into a map.
 */
public final class DraftRoomQueueViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the class's fully qualified name, so a rename needs this updated.
   */
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.draftroom.DraftRoomQueueViewModel";

  static DraftRoomQueueViewModel keepFieldType;
}
