/*
 * Sets the single ChatRepository field on a MessageSendingService object that has already been
 * created, pulling the value from a provider.
 */
package ch.beekeeper.features.chat.xmpp;

import ch.beekeeper.features.chat.data.ChatRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageSendingService_MembersInjector implements MembersInjector<MessageSendingService> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public MessageSendingService_MembersInjector(
      Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public static MembersInjector<MessageSendingService> create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new MessageSendingService_MembersInjector(chatRepositoryProvider);
  }

  /**
   * Calls the provider once per injected service, so each service holds whatever repository the
   * provider returns at that moment.
   */
  @Override
  public void injectMembers(MessageSendingService instance) {
    injectChatRepository(instance, chatRepositoryProvider.get());
  }

  /**
   * Assigns the field directly and without checks, which requires the service's chatRepository
   * field to be writable from this package.
   */
  public static void injectChatRepository(MessageSendingService instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }
}
