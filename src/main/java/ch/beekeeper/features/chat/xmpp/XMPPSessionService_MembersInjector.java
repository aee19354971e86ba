/*
 * Fills eight dependency fields of an existing XMPPSessionService: preferences, chat actions, the
 * repository, an XMPP configuration use case, a connection monitor, a network wait with backoff,
 * and starters for ChatSyncService and MessageSendingService. The constructor only keeps the
 * providers. injectMembers then asks each provider for one value, in declaration order, and passes
 * it to the matching static inject method, which assigns the service field directly. Those static
 * methods can also be called on their own to set a single field.
 */
package ch.beekeeper.features.chat.xmpp;

import ch.beekeeper.features.chat.data.ChatRepository;
import ch.beekeeper.features.chat.xmpp.usecases.GetXMPPConfigUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.WaitForNetworkWithBackoffUseCase;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Reusable for many services, because the only state kept is the eight providers.
 */
public final class XMPPSessionService_MembersInjector implements MembersInjector<XMPPSessionService> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ChatActions> chatActionsProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<GetXMPPConfigUseCase> getXMPPConfigUseCaseProvider;

  private final Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider;

  private final Provider<WaitForNetworkWithBackoffUseCase> waitForNetworkWithBackoffUseCaseProvider;

  /**
   * The two starter providers are only read at injection time, so whatever each one yields is
   * stored before the session service itself can use it.
   */
  private final Provider<ChatSyncService.Starter> chatSyncServiceStarterProvider;

  private final Provider<MessageSendingService.Starter> messageSendingServiceStarterProvider;

  /**
   * Stores the providers without resolving them, so a provider that fails is only noticed when
   * injectMembers runs.
   */
  public XMPPSessionService_MembersInjector(Provider<UserPreferences> preferencesProvider,
      Provider<ChatActions> chatActionsProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<GetXMPPConfigUseCase> getXMPPConfigUseCaseProvider,
      Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider,
      Provider<WaitForNetworkWithBackoffUseCase> waitForNetworkWithBackoffUseCaseProvider,
      Provider<ChatSyncService.Starter> chatSyncServiceStarterProvider,
      Provider<MessageSendingService.Starter> messageSendingServiceStarterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.chatActionsProvider = chatActionsProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.getXMPPConfigUseCaseProvider = getXMPPConfigUseCaseProvider;
    this.xmppConnectionMonitorProvider = xmppConnectionMonitorProvider;
    this.waitForNetworkWithBackoffUseCaseProvider = waitForNetworkWithBackoffUseCaseProvider;
    this.chatSyncServiceStarterProvider = chatSyncServiceStarterProvider;
    this.messageSendingServiceStarterProvider = messageSendingServiceStarterProvider;
  }

  /**
   * Builds an injector identical to one made by the constructor, with the arguments passed through
   * in the same order.
   */
  public static MembersInjector<XMPPSessionService> create(
      Provider<UserPreferences> preferencesProvider, Provider<ChatActions> chatActionsProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GetXMPPConfigUseCase> getXMPPConfigUseCaseProvider,
      Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider,
      Provider<WaitForNetworkWithBackoffUseCase> waitForNetworkWithBackoffUseCaseProvider,
      Provider<ChatSyncService.Starter> chatSyncServiceStarterProvider,
      Provider<MessageSendingService.Starter> messageSendingServiceStarterProvider) {
    return new XMPPSessionService_MembersInjector(preferencesProvider, chatActionsProvider, chatRepositoryProvider, getXMPPConfigUseCaseProvider, xmppConnectionMonitorProvider, waitForNetworkWithBackoffUseCaseProvider, chatSyncServiceStarterProvider, messageSendingServiceStarterProvider);
  }

  /**
   * Resolves preferences first and the message sending starter last, one get() per field; an
   * exception from any provider leaves every later field unassigned on this instance.
   */
  @Override
  public void injectMembers(XMPPSessionService instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectChatActions(instance, chatActionsProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectGetXMPPConfigUseCase(instance, getXMPPConfigUseCaseProvider.get());
    injectXmppConnectionMonitor(instance, xmppConnectionMonitorProvider.get());
    injectWaitForNetworkWithBackoffUseCase(instance, waitForNetworkWithBackoffUseCaseProvider.get());
    injectChatSyncServiceStarter(instance, chatSyncServiceStarterProvider.get());
    injectMessageSendingServiceStarter(instance, messageSendingServiceStarterProvider.get());
  }

  /**
   * Like the other static setters below, assigns the field with no null check, so the service's
   * field must be non-private and non-final.
   */
  public static void injectPreferences(XMPPSessionService instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectChatActions(XMPPSessionService instance, ChatActions chatActions) {
    instance.chatActions = chatActions;
  }

  public static void injectChatRepository(XMPPSessionService instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectGetXMPPConfigUseCase(XMPPSessionService instance,
      GetXMPPConfigUseCase getXMPPConfigUseCase) {
    instance.getXMPPConfigUseCase = getXMPPConfigUseCase;
  }

  public static void injectXmppConnectionMonitor(XMPPSessionService instance,
      XMPPConnectionMonitor xmppConnectionMonitor) {
    instance.xmppConnectionMonitor = xmppConnectionMonitor;
  }

  public static void injectWaitForNetworkWithBackoffUseCase(XMPPSessionService instance,
      WaitForNetworkWithBackoffUseCase waitForNetworkWithBackoffUseCase) {
    instance.waitForNetworkWithBackoffUseCase = waitForNetworkWithBackoffUseCase;
  }

  /**
   * Stores the ChatSyncService starter handed in, so the session service can later start that
   * service through it.
   */
  public static void injectChatSyncServiceStarter(XMPPSessionService instance,
      ChatSyncService.Starter chatSyncServiceStarter) {
    instance.chatSyncServiceStarter = chatSyncServiceStarter;
  }

  /**
   * Last field set by injectMembers; it holds the Starter produced by
   * MessageSendingService_Starter_Factory when that factory backs the provider.
   */
  public static void injectMessageSendingServiceStarter(XMPPSessionService instance,
      MessageSendingService.Starter messageSendingServiceStarter) {
    instance.messageSendingServiceStarter = messageSendingServiceStarter;
  }
}
