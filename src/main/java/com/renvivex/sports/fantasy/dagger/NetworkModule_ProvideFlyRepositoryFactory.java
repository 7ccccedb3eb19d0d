/*
 * Static Dagger entry that asks a NetworkModule for the FlyRepository built from a FlyService and
 * FantasySharedPref. A null from the module is rejected with an exception.
 */
package com.renvivex.sports.fantasy.dagger;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.FlyRepository;
import com.renvivex.sports.fantasy.repository.FlyService;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideFlyRepositoryFactory {
  public static FlyRepository provideFlyRepository(NetworkModule instance, FlyService service, FantasySharedPref fantasySharedPref) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlyRepository(service, fantasySharedPref));
  }
}
