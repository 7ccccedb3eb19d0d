package com.renvivex.sports.fantasy.ui.draftroom;

/**
 * A generated key that can be used to look up into a map.
 */
public final class DraftRoomSummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match the class's fully qualified name, so a rename needs this updated.
   */
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.draftroom.DraftRoomSummaryViewModel";

  static DraftRoomSummaryViewModel keepFieldType;
}
