/*
 * Holds the ChatViewModel class name that KeyModule's key-set entry uses as its lazy key.
 */
package com.renvivex.sports.fantasy.ui.chat;

public final class ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChatViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.chat.ChatViewModel";
}
