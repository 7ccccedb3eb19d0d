/*
 * Declares the method Hilt calls to fill the injected fields of a FullscreenVideoActivity.
 */
package com.renvivex.sports.fantasy.ui.video;

public interface FullscreenVideoActivity_GeneratedInjector {
  void injectFullscreenVideoActivity(FullscreenVideoActivity fullscreenVideoActivity);
}
