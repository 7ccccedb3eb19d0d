/*
 * Puts a FantasyTeam into a FantasyJournalistArticleFragment. The constructor or create() stores a
 * team provider, and injectMembers takes one team from it and hands it to the static helper, which
 * goes through the fragment's setter rather than a field.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist;

import com.renvivex.sports.fantasy.data.team.FantasyTeam;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FantasyJournalistArticleFragment_MembersInjector implements MembersInjector<FantasyJournalistArticleFragment> {
  private final Provider<FantasyTeam> teamProvider;

  public FantasyJournalistArticleFragment_MembersInjector(Provider<FantasyTeam> teamProvider) {
    this.teamProvider = teamProvider;
  }

  public static MembersInjector<FantasyJournalistArticleFragment> create(
      Provider<FantasyTeam> teamProvider) {
    return new FantasyJournalistArticleFragment_MembersInjector(teamProvider);
  }

  @Override
  public void injectMembers(FantasyJournalistArticleFragment instance) {
    // get() is called on every injection, so whether fragments share one team depends on what the
    // provider returns.
    injectSetFantasyTeam(instance, teamProvider.get());
  }

  /**
   * Because this is static, a caller that already holds a team can inject it without a provider.
   */
  public static void injectSetFantasyTeam(FantasyJournalistArticleFragment instance,
      FantasyTeam team) {
    instance.setFantasyTeam(team);
  }
}
