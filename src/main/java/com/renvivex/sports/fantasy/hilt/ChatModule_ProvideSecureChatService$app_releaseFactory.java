/*
 * Turns a Retrofit instance into a ChatService by calling a method on the held ChatModule with a
 * Retrofit taken from its provider. get() resolves the Retrofit on every call. The static method
 * can be used with a Retrofit already in hand and throws the same NullPointerException on a null
 * result.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.repository.ChatService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ChatModule_ProvideSecureChatService$app_releaseFactory implements Factory<ChatService> {
  private final ChatModule module;

  /**
   * Supplies the Retrofit from which the service is built. It is read only inside get(), never at
   * construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ChatModule_ProvideSecureChatService$app_releaseFactory(ChatModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatService get() {
    return provideSecureChatService$app_release(module, retrofitProvider.get());
  }

  public static ChatModule_ProvideSecureChatService$app_releaseFactory create(ChatModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ChatModule_ProvideSecureChatService$app_releaseFactory(module, retrofitProvider);
  }

  public static ChatService provideSecureChatService$app_release(ChatModule $this,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides($this.provideSecureChatService$app_release(retrofit));
  }
}
