/*
 * Records the view model's qualified class name as the lazy key for the BindsModule map entry,
 * plus a typed reference field.
 */
package com.renvivex.sports.fantasy.ui.league.messages.create;

public final class ComposeMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.league.messages.create.ComposeMessageViewModel";

  static ComposeMessageViewModel keepFieldType;
}
