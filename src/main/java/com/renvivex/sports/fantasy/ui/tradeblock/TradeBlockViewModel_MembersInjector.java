package com.renvivex.sports.fantasy.ui.tradeblock;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of TradeBlockViewModel (see dagger/DaggerAppComponent).
 */
public final class TradeBlockViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.tradeblock.TradeBlockViewModel.repo")
  public static void injectRepo(TradeBlockViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
