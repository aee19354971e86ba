/*
 * Provides SendMessageUseCase, built from a ChatRepository and a MessageSendingService.Starter.
 * create() stores the two providers without resolving them. get() resolves both and forwards them
 * to newInstance, which calls the constructor.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.ChatRepository;
import ch.beekeeper.features.chat.xmpp.MessageSendingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMessageUseCase_Factory implements Factory<SendMessageUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * This is a provider of the nested Starter type, not of MessageSendingService, so the use case
   * receives only the starter object.
   */
  private final Provider<MessageSendingService.Starter> messageSendingServiceStarterProvider;

  public SendMessageUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<MessageSendingService.Starter> messageSendingServiceStarterProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.messageSendingServiceStarterProvider = messageSendingServiceStarterProvider;
  }

  @Override
  public SendMessageUseCase get() {
    // Each call fetches a starter and a repository from the providers and builds a separate use
    // case from them.
    return newInstance(chatRepositoryProvider.get(), messageSendingServiceStarterProvider.get());
  }

  public static SendMessageUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<MessageSendingService.Starter> messageSendingServiceStarterProvider) {
    return new SendMessageUseCase_Factory(chatRepositoryProvider, messageSendingServiceStarterProvider);
  }

  public static SendMessageUseCase newInstance(ChatRepository chatRepository,
      MessageSendingService.Starter messageSendingServiceStarter) {
    return new SendMessageUseCase(chatRepository, messageSendingServiceStarter);
  }
}
