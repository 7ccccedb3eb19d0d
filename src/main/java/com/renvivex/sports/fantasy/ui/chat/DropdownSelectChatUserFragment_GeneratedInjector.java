/*
 * Declares the hook Hilt calls to inject a DropdownSelectChatUserFragment.
 */
package com.renvivex.sports.fantasy.ui.chat;

public interface DropdownSelectChatUserFragment_GeneratedInjector {
  void injectDropdownSelectChatUserFragment(DropdownSelectChatUserFragment dropdownSelectChatUserFragment);
}
