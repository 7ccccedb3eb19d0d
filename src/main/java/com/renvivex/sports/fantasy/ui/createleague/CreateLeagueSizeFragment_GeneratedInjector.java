/*
 * Entry point that a Dagger component implements to inject dependencies into
 * CreateLeagueSizeFragment.
 */
package com.renvivex.sports.fantasy.ui.createleague;

public interface CreateLeagueSizeFragment_GeneratedInjector {
  void injectCreateLeagueSizeFragment(CreateLeagueSizeFragment fragment);
}
