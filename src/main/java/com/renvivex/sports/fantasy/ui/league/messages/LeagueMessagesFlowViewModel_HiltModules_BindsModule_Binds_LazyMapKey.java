/*
 * Holds the class name used as BindsModule's map key; it must equal LeagueMessagesFlowViewModel's
 * fully qualified name.
 */
package com.renvivex.sports.fantasy.ui.league.messages;

public final class LeagueMessagesFlowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LeagueMessagesFlowViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.league.messages.LeagueMessagesFlowViewModel";
}
