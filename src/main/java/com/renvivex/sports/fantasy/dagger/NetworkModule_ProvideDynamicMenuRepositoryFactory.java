/*
 * Static Dagger entry that asks a NetworkModule for the DynamicMenuRepository built from the given
 * DynamicMenuService and FantasySharedPref. A null from the module ends in an exception instead.
 */
package com.renvivex.sports.fantasy.dagger;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.DynamicMenuRepository;
import com.renvivex.sports.fantasy.repository.DynamicMenuService;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideDynamicMenuRepositoryFactory {
  public static DynamicMenuRepository provideDynamicMenuRepository(NetworkModule instance, DynamicMenuService service, FantasySharedPref fantasySharedPref) {
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicMenuRepository(service, fantasySharedPref));
  }
}
