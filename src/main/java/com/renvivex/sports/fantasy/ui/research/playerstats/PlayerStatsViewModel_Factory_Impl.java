/*
 * Adapts PlayerStatsViewModel_Factory to the PlayerStatsViewModel.Factory interface, so code
 * holding that interface can create a view model by passing only the isGlossary flag; each create
 * call forwards to the delegate's get.
 */
package com.renvivex.sports.fantasy.ui.research.playerstats;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
    }
)
public final class PlayerStatsViewModel_Factory_Impl implements PlayerStatsViewModel.Factory {
  private final PlayerStatsViewModel_Factory delegateFactory;

  PlayerStatsViewModel_Factory_Impl(PlayerStatsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlayerStatsViewModel create(boolean isGlossary) {
    return delegateFactory.get(isGlossary);
  }

  // Both static methods wrap one new adapter in an InstanceFactory, so every get on the returned
  // provider yields that same adapter; they differ only in the Provider type returned.
  public static Provider<PlayerStatsViewModel.Factory> create(
      PlayerStatsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PlayerStatsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PlayerStatsViewModel.Factory> createFactoryProvider(
      PlayerStatsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PlayerStatsViewModel_Factory_Impl(delegateFactory));
  }
}
