/*
 * Holds the ChatViewModel class name that BindsModule's map binding uses as its lazy key.
 */
package com.renvivex.sports.fantasy.ui.chat;

public final class ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChatViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.chat.ChatViewModel";
}
