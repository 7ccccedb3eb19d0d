/*
 * Records the qualified class name as the lazy key for the KeyModule set entry, plus a typed
 * field.
 */
package com.renvivex.sports.fantasy.ui.league.schedule;

public final class ScheduleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.league.schedule.ScheduleViewModel";

  static ScheduleViewModel keepFieldType;
}
