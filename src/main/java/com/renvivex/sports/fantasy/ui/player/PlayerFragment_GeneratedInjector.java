/*
 * Declares the Hilt injection entry point for PlayerFragment instances.
 */
package com.renvivex.sports.fantasy.ui.player;

public interface PlayerFragment_GeneratedInjector {
  void injectPlayerFragment(PlayerFragment playerFragment);
}
