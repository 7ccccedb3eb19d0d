/*
 * Holds the lazy class key's name as a string, alongside a static field whose type is
 * TeamNotificationsViewModel.
 */
package com.renvivex.sports.fantasy.ui.account;

public final class TeamNotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.account.TeamNotificationsViewModel";

  static TeamNotificationsViewModel keepFieldType;
}
