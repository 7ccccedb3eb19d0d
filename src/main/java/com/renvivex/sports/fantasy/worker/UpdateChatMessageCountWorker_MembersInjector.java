/*
 * Writes a ChatClientV2 into the lateinit field of an already-built UpdateChatMessageCountWorker.
 * Reading that field before this runs throws UninitializedPropertyAccessException.
 */
package com.renvivex.sports.fantasy.worker;

import com.renvivex.sports.fantasy.repository.ChatClientV2;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of UpdateChatMessageCountWorker (see dagger/DaggerAppComponent).
 */
public final class UpdateChatMessageCountWorker_MembersInjector {
  /**
   * Names the exact field this method assigns.
   */
  @InjectedFieldSignature("com.renvivex.sports.fantasy.worker.UpdateChatMessageCountWorker.chatClientV2")
  public static void injectChatClientV2(UpdateChatMessageCountWorker instance, ChatClientV2 chatClientV2) {
    instance.chatClientV2 = chatClientV2;
  }
}
