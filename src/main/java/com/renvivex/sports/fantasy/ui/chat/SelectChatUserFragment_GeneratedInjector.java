/*
 * Declares the hook Hilt calls to inject a SelectChatUserFragment.
 */
package com.renvivex.sports.fantasy.ui.chat;

public interface SelectChatUserFragment_GeneratedInjector {
  void injectSelectChatUserFragment(SelectChatUserFragment selectChatUserFragment);
}
