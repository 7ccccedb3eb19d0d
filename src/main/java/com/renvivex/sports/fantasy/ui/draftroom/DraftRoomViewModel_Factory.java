/*
 * Builds a DraftRoomViewModel for Dagger from a single DraftRoomRepository provider. create stores
 * the provider, and each get draws a repository and hands it to newInstance, which calls the
 * constructor, so every call returns a new view model.
 */
package com.renvivex.sports.fantasy.ui.draftroom;

import com.renvivex.sports.fantasy.db.draftroom.DraftRoomRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DraftRoomViewModel_Factory implements Factory<DraftRoomViewModel> {
  private final Provider<DraftRoomRepository> repositoryProvider;

  // Private, so instances come only from create.
  private DraftRoomViewModel_Factory(Provider<DraftRoomRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DraftRoomViewModel get() {
    // The repository is requested anew on every get.
    return newInstance(repositoryProvider.get());
  }

  public static DraftRoomViewModel_Factory create(
      Provider<DraftRoomRepository> repositoryProvider) {
    return new DraftRoomViewModel_Factory(repositoryProvider);
  }

  public static DraftRoomViewModel newInstance(DraftRoomRepository repository) {
    return new DraftRoomViewModel(repository);
  }
}
