/*
 * Produces the OkHttpClient for chat by passing a FantasySharedPref to a provide method on the
 * held ChatModule instance. get() fetches the preferences from its provider each time. The static
 * method makes the call and throws NullPointerException if the module returns null.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ChatModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ChatModule module;

  private final Provider<FantasySharedPref> prefProvider;

  public ChatModule_ProvideOkHttpClientFactory(ChatModule module,
      Provider<FantasySharedPref> prefProvider) {
    this.module = module;
    this.prefProvider = prefProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, prefProvider.get());
  }

  public static ChatModule_ProvideOkHttpClientFactory create(ChatModule module,
      Provider<FantasySharedPref> prefProvider) {
    return new ChatModule_ProvideOkHttpClientFactory(module, prefProvider);
  }

  /**
   * $this is the module instance; passing a different ChatModule changes which object builds the
   * client.
   */
  public static OkHttpClient provideOkHttpClient(ChatModule $this, FantasySharedPref pref) {
    return Preconditions.checkNotNullFromProvides($this.provideOkHttpClient(pref));
  }
}
