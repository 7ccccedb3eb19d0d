/*
 * Entry point that a Dagger component implements to inject dependencies into
 * CreateLeagueHostFragment.
 */
package com.renvivex.sports.fantasy.ui.createleague;

public interface CreateLeagueHostFragment_GeneratedInjector {
  void injectCreateLeagueHostFragment(CreateLeagueHostFragment fragment);
}
