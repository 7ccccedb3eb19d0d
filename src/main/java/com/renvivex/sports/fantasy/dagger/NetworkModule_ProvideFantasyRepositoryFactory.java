/*
 * Static Dagger entry that builds a FantasyRepository through the given NetworkModule from the
 * Application, the KtFantasyService and FantasySharedPref. Preconditions turns a null result into
 * an exception, so callers never receive null.
 */
package com.renvivex.sports.fantasy.dagger;

import android.app.Application;
import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.FantasyRepository;
import com.renvivex.sports.fantasy.repository.KtFantasyService;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideFantasyRepositoryFactory {
  public static FantasyRepository provideFantasyRepository(NetworkModule instance, Application app, KtFantasyService ktService, FantasySharedPref fantasySharedPref) {
    return Preconditions.checkNotNullFromProvides(instance.provideFantasyRepository(app, ktService, fantasySharedPref));
  }
}
