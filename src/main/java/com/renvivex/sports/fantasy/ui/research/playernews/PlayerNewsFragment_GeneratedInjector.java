/*
 * Declares the one method through which dependencies are injected into a PlayerNewsFragment.
 */
package com.renvivex.sports.fantasy.ui.research.playernews;

public interface PlayerNewsFragment_GeneratedInjector {
  void injectPlayerNewsFragment(PlayerNewsFragment playerNewsFragment);
}
