/*
 * Creates an ArchiveUseCase from a single ChatRepository, which get reads from the stored provider
 * each time it runs. create only wraps the provider, and newInstance takes the repository
 * directly.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import ch.beekeeper.features.chat.data.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchiveUseCase_Factory implements Factory<ArchiveUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public ArchiveUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public ArchiveUseCase get() {
    // Every call builds a new ArchiveUseCase, even when the provider hands back the same
    // repository.
    return newInstance(chatRepositoryProvider.get());
  }

  public static ArchiveUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ArchiveUseCase_Factory(chatRepositoryProvider);
  }

  public static ArchiveUseCase newInstance(ChatRepository chatRepository) {
    return new ArchiveUseCase(chatRepository);
  }
}
