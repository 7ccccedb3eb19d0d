/*
 * Static Dagger entry that returns the NetworkModule's Moshi, with a null result rejected by
 * Preconditions.
 */
package com.renvivex.sports.fantasy.dagger;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideMoshiFactory {
  public static Moshi provideMoshi(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }
}
