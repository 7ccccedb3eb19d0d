/*
 * Builds a DraftRoomQueueViewModel for Dagger. create keeps two providers. Each get call asks them
 * for a SavedStateHandle and a DraftRoomRepository and passes both to newInstance, which invokes
 * the constructor. No instance is kept, so each get returns a fresh view model.
 */
package com.renvivex.sports.fantasy.ui.draftroom;

import androidx.lifecycle.SavedStateHandle;

import com.renvivex.sports.fantasy.db.draftroom.DraftRoomRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DraftRoomQueueViewModel_Factory implements Factory<DraftRoomQueueViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DraftRoomRepository> repositoryProvider;

  // Private, so this class is obtained only through create.
  private DraftRoomQueueViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DraftRoomRepository> repositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DraftRoomQueueViewModel get() {
    // The handle is resolved first and the repository second, in constructor order, and both are
    // resolved anew on each call.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get());
  }

  public static DraftRoomQueueViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DraftRoomRepository> repositoryProvider) {
    return new DraftRoomQueueViewModel_Factory(savedStateHandleProvider, repositoryProvider);
  }

  public static DraftRoomQueueViewModel newInstance(SavedStateHandle savedStateHandle,
      DraftRoomRepository repository) {
    return new DraftRoomQueueViewModel(savedStateHandle, repository);
  }
}
