/*
 * Static setters that write each dependency straight onto its BaseActivityViewModel field: shared
 * preferences, the fantasy repository, the dynamic menu repository and the chat client.
 */
package com.renvivex.sports.fantasy.ui;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.ChatClientV2;
import com.renvivex.sports.fantasy.repository.DynamicMenuRepository;
import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of BaseActivityViewModel (see dagger/DaggerAppComponent).
 */
public final class BaseActivityViewModel_MembersInjector {
  /**
   * The annotation names the exact field each setter fills; renaming the field in the view model
   * must be mirrored here.
   */
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.BaseActivityViewModel.fantasySharedPref")
  public static void injectFantasySharedPref(BaseActivityViewModel instance, FantasySharedPref fantasySharedPref) {
    // A direct field write from another class, so the field cannot be private; no null check is
    // made.
    instance.fantasySharedPref = fantasySharedPref;
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.BaseActivityViewModel.repo")
  public static void injectRepo(BaseActivityViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.BaseActivityViewModel.dynamicMenuRepo")
  public static void injectDynamicMenuRepo(BaseActivityViewModel instance, DynamicMenuRepository dynamicMenuRepo) {
    instance.dynamicMenuRepo = dynamicMenuRepo;
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.BaseActivityViewModel.chatClientV2")
  public static void injectChatClientV2(BaseActivityViewModel instance, ChatClientV2 chatClientV2) {
    instance.chatClientV2 = chatClientV2;
  }
}
