/*
 * Holds the class name used as BindsModule's map key; it must equal LeagueMessagesViewModel's
 * fully qualified name.
 */
package com.renvivex.sports.fantasy.ui.league.messages;

public final class LeagueMessagesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LeagueMessagesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.league.messages.LeagueMessagesViewModel";
}
