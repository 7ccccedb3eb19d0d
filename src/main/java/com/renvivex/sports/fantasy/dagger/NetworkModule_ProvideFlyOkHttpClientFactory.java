/*
 * Static Dagger entry that has a NetworkModule build the OkHttpClient from the Application and
 * FantasySharedPref, throwing when the module yields null.
 */
package com.renvivex.sports.fantasy.dagger;

import android.app.Application;
import com.renvivex.sports.fantasy.FantasySharedPref;
import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideFlyOkHttpClientFactory {
  public static OkHttpClient provideFlyOkHttpClient(NetworkModule instance, Application app, FantasySharedPref pref) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlyOkHttpClient(app, pref));
  }
}
