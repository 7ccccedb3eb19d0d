package com.renvivex.sports.fantasy.ui.trade;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of TradeViewModel (see dagger/DaggerAppComponent).
 */
public final class TradeViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.trade.TradeViewModel.repo")
  public static void injectRepo(TradeViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
