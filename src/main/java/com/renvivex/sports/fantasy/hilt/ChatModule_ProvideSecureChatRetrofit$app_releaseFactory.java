/*
 * Builds the Retrofit instance for secure chat from a FantasySharedPref and an OkHttpClient, both
 * drawn from providers, by calling a method on the held ChatModule instance. The preferences are
 * resolved before the client. The result passes a null check that throws NullPointerException if
 * the module yields null.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ChatModule_ProvideSecureChatRetrofit$app_releaseFactory implements Factory<Retrofit> {
  private final ChatModule module;

  private final Provider<FantasySharedPref> prefProvider;

  /**
   * Resolved after prefProvider in get(), because Java evaluates call arguments left to right.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ChatModule_ProvideSecureChatRetrofit$app_releaseFactory(ChatModule module,
      Provider<FantasySharedPref> prefProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.prefProvider = prefProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideSecureChatRetrofit$app_release(module, prefProvider.get(), okHttpClientProvider.get());
  }

  public static ChatModule_ProvideSecureChatRetrofit$app_releaseFactory create(
      ChatModule module, Provider<FantasySharedPref> prefProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ChatModule_ProvideSecureChatRetrofit$app_releaseFactory(module, prefProvider, okHttpClientProvider);
  }

  /**
   * $this is the held ChatModule. The $app_release suffix is part of the method name called on it,
   * so the two names must match exactly.
   */
  public static Retrofit provideSecureChatRetrofit$app_release(ChatModule $this,
      FantasySharedPref pref, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides($this.provideSecureChatRetrofit$app_release(pref, okHttpClient));
  }
}
