/*
 * Entry point that a Dagger component implements to inject dependencies into
 * CreateLeagueConfirmationFragment.
 */
package com.renvivex.sports.fantasy.ui.createleague;

public interface CreateLeagueConfirmationFragment_GeneratedInjector {
  void injectCreateLeagueConfirmationFragment(CreateLeagueConfirmationFragment fragment);
}
