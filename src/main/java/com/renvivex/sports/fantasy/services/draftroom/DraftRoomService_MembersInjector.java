/*
 * Sets two fields on an already built DraftRoomService: a KtFantasyService and a
 * FantasySharedPref. injectMembers pulls each value from its own Dagger Provider and passes it to
 * the matching static setter. Each setter can also be called alone to fill just one field.
 */
package com.renvivex.sports.fantasy.services.draftroom;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.KtFantasyService;

import dagger.MembersInjector;
import dagger.internal.Provider;

import javax.inject.Named;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DraftRoomService_MembersInjector implements MembersInjector<DraftRoomService> {
  // The constructor and create take the two providers in this order, service first and preferences
  // second.
  private final Provider<KtFantasyService> ktFantasyServiceProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public DraftRoomService_MembersInjector(Provider<KtFantasyService> ktFantasyServiceProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.ktFantasyServiceProvider = ktFantasyServiceProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  public static MembersInjector<DraftRoomService> create(
      Provider<KtFantasyService> ktFantasyServiceProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new DraftRoomService_MembersInjector(ktFantasyServiceProvider, fantasySharedPrefProvider);
  }

  @Override
  public void injectMembers(DraftRoomService instance) {
    // Fills ktFantasyService before fantasySharedPref. If the second provider throws, the first
    // field keeps its new value and the second stays unset. If the first provider throws, neither
    // field is set.
    injectKtFantasyService(instance, ktFantasyServiceProvider.get());
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
  }

  // The @Named qualifier ties this field to the KtFantasyService bound under that name, not to any
  // other binding of the type.
  @InjectedFieldSignature("com.renvivex.sports.fantasy.services.draftroom.DraftRoomService.ktFantasyService")
  @Named("kt_https_fantasy_service")
  public static void injectKtFantasyService(DraftRoomService instance,
      KtFantasyService ktFantasyService) {
    instance.ktFantasyService = ktFantasyService;
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.services.draftroom.DraftRoomService.fantasySharedPref")
  public static void injectFantasySharedPref(DraftRoomService instance,
      FantasySharedPref fantasySharedPref) {
    // Assigns the field directly from this package, so DraftRoomService.fantasySharedPref cannot
    // be private.
    instance.fantasySharedPref = fantasySharedPref;
  }
}
