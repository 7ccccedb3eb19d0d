/*
 * Declares the single method Hilt calls to inject dependencies into a ComposeMessageFragment.
 */
package com.renvivex.sports.fantasy.ui.league.messages.create;

public interface ComposeMessageFragment_GeneratedInjector {
  void injectComposeMessageFragment(ComposeMessageFragment composeMessageFragment);
}
