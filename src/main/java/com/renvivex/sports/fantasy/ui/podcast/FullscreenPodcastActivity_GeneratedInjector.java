/*
 * Declares the Hilt injection entry point for FullscreenPodcastActivity instances.
 */
package com.renvivex.sports.fantasy.ui.podcast;

public interface FullscreenPodcastActivity_GeneratedInjector {
  void injectFullscreenPodcastActivity(FullscreenPodcastActivity fullscreenPodcastActivity);
}
