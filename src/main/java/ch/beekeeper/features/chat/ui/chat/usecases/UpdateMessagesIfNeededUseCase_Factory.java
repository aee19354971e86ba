/*
 * Creates UpdateMessagesIfNeededUseCase from a ChatRepository provider and an
 * XMPPConnectionMonitor provider. get() resolves both and hands them to newInstance, which calls
 * the constructor, so every call yields a new use case.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.ChatRepository;
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateMessagesIfNeededUseCase_Factory implements Factory<UpdateMessagesIfNeededUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * Despite its name, this field supplies the XMPPConnectionMonitor. The monitor becomes the
   * constructor's network argument.
   */
  private final Provider<XMPPConnectionMonitor> networkProvider;

  public UpdateMessagesIfNeededUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<XMPPConnectionMonitor> networkProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public UpdateMessagesIfNeededUseCase get() {
    // The repository comes first and the connection monitor second, matching the constructor's
    // parameter order.
    return newInstance(chatRepositoryProvider.get(), networkProvider.get());
  }

  public static UpdateMessagesIfNeededUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<XMPPConnectionMonitor> networkProvider) {
    return new UpdateMessagesIfNeededUseCase_Factory(chatRepositoryProvider, networkProvider);
  }

  public static UpdateMessagesIfNeededUseCase newInstance(ChatRepository chatRepository,
      XMPPConnectionMonitor network) {
    return new UpdateMessagesIfNeededUseCase(chatRepository, network);
  }
}
