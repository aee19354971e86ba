/*
 * Creates UserTypingUseCase from a single ChatRepository provider. get() resolves the repository
 * and calls the constructor through newInstance, so each call returns a new use case.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserTypingUseCase_Factory implements Factory<UserTypingUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public UserTypingUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public UserTypingUseCase get() {
    return newInstance(chatRepositoryProvider.get());
  }

  /**
   * Only wraps the provider. The repository is fetched later, on each get().
   */
  public static UserTypingUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new UserTypingUseCase_Factory(chatRepositoryProvider);
  }

  public static UserTypingUseCase newInstance(ChatRepository chatRepository) {
    return new UserTypingUseCase(chatRepository);
  }
}
