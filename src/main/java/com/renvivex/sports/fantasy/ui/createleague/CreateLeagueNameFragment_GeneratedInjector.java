/*
 * Entry point that a Dagger component implements to inject dependencies into
 * CreateLeagueNameFragment.
 */
package com.renvivex.sports.fantasy.ui.createleague;

public interface CreateLeagueNameFragment_GeneratedInjector {
  void injectCreateLeagueNameFragment(CreateLeagueNameFragment fragment);
}
