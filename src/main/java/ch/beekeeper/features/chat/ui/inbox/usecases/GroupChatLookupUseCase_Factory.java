/*
 * Creates a GroupChatLookupUseCase around a ChatRepository. get reads the provider and forwards to
 * newInstance, which calls the constructor, while create just wraps the provider for later use.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import ch.beekeeper.features.chat.data.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupChatLookupUseCase_Factory implements Factory<GroupChatLookupUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * The provider is not read here, so the repository is obtained lazily, once per get call.
   */
  public GroupChatLookupUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public GroupChatLookupUseCase get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static GroupChatLookupUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new GroupChatLookupUseCase_Factory(chatRepositoryProvider);
  }

  public static GroupChatLookupUseCase newInstance(ChatRepository chatRepository) {
    return new GroupChatLookupUseCase(chatRepository);
  }
}
