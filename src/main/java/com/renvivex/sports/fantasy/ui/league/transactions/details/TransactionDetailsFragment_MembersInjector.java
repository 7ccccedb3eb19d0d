/*
 * Fills in the FantasyTeam dependency of a TransactionDetailsFragment that already exists.
 * injectMembers pulls a FantasyTeam from the stored provider and passes it to the static
 * injectSetFantasyTeam, which calls the fragment's setter.
 */
package com.renvivex.sports.fantasy.ui.league.transactions.details;

import com.renvivex.sports.fantasy.data.team.FantasyTeam;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TransactionDetailsFragment_MembersInjector implements MembersInjector<TransactionDetailsFragment> {
  private final Provider<FantasyTeam> fantasyTeamProvider;

  public TransactionDetailsFragment_MembersInjector(Provider<FantasyTeam> fantasyTeamProvider) {
    this.fantasyTeamProvider = fantasyTeamProvider;
  }

  public static MembersInjector<TransactionDetailsFragment> create(
      Provider<FantasyTeam> fantasyTeamProvider) {
    return new TransactionDetailsFragment_MembersInjector(fantasyTeamProvider);
  }

  @Override
  public void injectMembers(TransactionDetailsFragment instance) {
    // The provider is asked again on every injection, so whether the same FantasyTeam comes back
    // each time depends on that provider's scope.
    injectSetFantasyTeam(instance, fantasyTeamProvider.get());
  }

  public static void injectSetFantasyTeam(TransactionDetailsFragment instance,
      FantasyTeam fantasyTeam) {
    instance.setFantasyTeam(fantasyTeam);
  }
}
