/*
 * Pairs the view model's class name, used as the lazy class key, with a static field typed to that
 * class.
 */
package com.renvivex.sports.fantasy.ui.account;

public final class NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.account.NotificationsViewModel";

  static NotificationsViewModel keepFieldType;
}
