/*
 * Records the view model's qualified class name as the lazy key for the KeyModule set entry, plus
 * a typed reference field.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread;

public final class MessageThreadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.league.messages.messagethread.MessageThreadViewModel";

  static MessageThreadViewModel keepFieldType;
}
