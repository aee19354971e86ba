/*
 * Builds ChatRepository instances from four providers: chat actions, the ChatDAO, a
 * ChatServiceProvider and the ConfigDAO. create() only stores the providers. Nothing is resolved
 * until get() runs, and get() then resolves all four and forwards them to newInstance, which calls
 * the constructor.
 */
package ch.beekeeper.features.chat.data;

import ch.beekeeper.features.chat.xmpp.ChatActions;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<ChatActions> chatActionsProvider;

  private final Provider<ChatDAO> chatDAOProvider;

  /**
   * The field holds a Provider<ChatServiceProvider>, so calling get() on it yields the
   * ChatServiceProvider object itself, not a chat service.
   */
  private final Provider<ChatServiceProvider> chatServiceProvider;

  private final Provider<ConfigDAO> configDAOProvider;

  public ChatRepository_Factory(Provider<ChatActions> chatActionsProvider,
      Provider<ChatDAO> chatDAOProvider, Provider<ChatServiceProvider> chatServiceProvider,
      Provider<ConfigDAO> configDAOProvider) {
    this.chatActionsProvider = chatActionsProvider;
    this.chatDAOProvider = chatDAOProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.configDAOProvider = configDAOProvider;
  }

  @Override
  public ChatRepository get() {
    // A new repository is built on every call. The argument order must match the ChatRepository
    // constructor: actions, DAO, service provider, then config.
    return newInstance(chatActionsProvider.get(), chatDAOProvider.get(), chatServiceProvider.get(), configDAOProvider.get());
  }

  public static ChatRepository_Factory create(Provider<ChatActions> chatActionsProvider,
      Provider<ChatDAO> chatDAOProvider, Provider<ChatServiceProvider> chatServiceProvider,
      Provider<ConfigDAO> configDAOProvider) {
    return new ChatRepository_Factory(chatActionsProvider, chatDAOProvider, chatServiceProvider, configDAOProvider);
  }

  /**
   * Can be called directly with ready objects to build a repository without going through any
   * providers.
   */
  public static ChatRepository newInstance(ChatActions chatActions, ChatDAO chatDAO,
      ChatServiceProvider chatServiceProvider, ConfigDAO configDAO) {
    return new ChatRepository(chatActions, chatDAO, chatServiceProvider, configDAO);
  }
}
