/*
 * Fills the dependency fields of an existing ChatViewModel through Dagger's MembersInjector
 * contract rather than through its constructor. Thirteen providers are captured once, at
 * construction or through create, and nothing is resolved until injectMembers runs. On each
 * injectMembers call, every provider's get() is called once and the result is handed to a matching
 * static inject method, which assigns one field on the target. The static methods also work alone,
 * so a caller can set a single field without building an injector.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels;

import ch.beekeeper.features.chat.data.ChatRepository;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FetchMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MarkMessagesAsReadUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageEllipsisButtonClickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RefetchOwnMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.SendMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.UpdateMessagesIfNeededUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.UserTypingUseCase;
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state except the providers, so one injector can serve any number of ChatViewModel
 * instances, one after another.
 */
public final class ChatViewModel_MembersInjector implements MembersInjector<ChatViewModel> {
  /**
   * Each provider field backs exactly one target field and is queried again on every injectMembers
   * call. Whether two view models share an object therefore depends on how that provider is bound.
   */
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ChatMetaLookupUseCase> chatMetaLookupUseCaseProvider;

  private final Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider;

  private final Provider<UpdateMessagesIfNeededUseCase> updateMessagesIfNeededUseCaseProvider;

  private final Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider;

  private final Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider;

  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<MarkMessagesAsReadUseCase> markMessagesAsReadUseCaseProvider;

  private final Provider<RefetchOwnMessagesUseCase> refetchOwnMessagesUseCaseProvider;

  private final Provider<MessageEllipsisButtonClickedUseCase> messageEllipsisButtonClickedUseCaseProvider;

  private final Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider;

  private final Provider<UserTypingUseCase> userTypingUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector is cheap and has no
   * side effects. There are no null checks: a null provider passes here and fails only later, with
   * a NullPointerException at its get() call inside injectMembers.
   */
  public ChatViewModel_MembersInjector(Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ChatMetaLookupUseCase> chatMetaLookupUseCaseProvider,
      Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider,
      Provider<UpdateMessagesIfNeededUseCase> updateMessagesIfNeededUseCaseProvider,
      Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<MarkMessagesAsReadUseCase> markMessagesAsReadUseCaseProvider,
      Provider<RefetchOwnMessagesUseCase> refetchOwnMessagesUseCaseProvider,
      Provider<MessageEllipsisButtonClickedUseCase> messageEllipsisButtonClickedUseCaseProvider,
      Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider,
      Provider<UserTypingUseCase> userTypingUseCaseProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.chatMetaLookupUseCaseProvider = chatMetaLookupUseCaseProvider;
    this.fetchMessagesUseCaseProvider = fetchMessagesUseCaseProvider;
    this.updateMessagesIfNeededUseCaseProvider = updateMessagesIfNeededUseCaseProvider;
    this.xmppConnectionMonitorProvider = xmppConnectionMonitorProvider;
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.markMessagesAsReadUseCaseProvider = markMessagesAsReadUseCaseProvider;
    this.refetchOwnMessagesUseCaseProvider = refetchOwnMessagesUseCaseProvider;
    this.messageEllipsisButtonClickedUseCaseProvider = messageEllipsisButtonClickedUseCaseProvider;
    this.removedFromChatUseCaseProvider = removedFromChatUseCaseProvider;
    this.userTypingUseCaseProvider = userTypingUseCaseProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor in the same order. Every
   * parameter has a distinct type, so swapping two arguments fails to compile instead of wiring
   * the wrong dependency.
   */
  public static MembersInjector<ChatViewModel> create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ChatMetaLookupUseCase> chatMetaLookupUseCaseProvider,
      Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider,
      Provider<UpdateMessagesIfNeededUseCase> updateMessagesIfNeededUseCaseProvider,
      Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<MarkMessagesAsReadUseCase> markMessagesAsReadUseCaseProvider,
      Provider<RefetchOwnMessagesUseCase> refetchOwnMessagesUseCaseProvider,
      Provider<MessageEllipsisButtonClickedUseCase> messageEllipsisButtonClickedUseCaseProvider,
      Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider,
      Provider<UserTypingUseCase> userTypingUseCaseProvider) {
    return new ChatViewModel_MembersInjector(chatRepositoryProvider, preferencesProvider, chatMetaLookupUseCaseProvider, fetchMessagesUseCaseProvider, updateMessagesIfNeededUseCaseProvider, xmppConnectionMonitorProvider, simpleProfileLookupUseCaseProvider, sendMessageUseCaseProvider, markMessagesAsReadUseCaseProvider, refetchOwnMessagesUseCaseProvider, messageEllipsisButtonClickedUseCaseProvider, removedFromChatUseCaseProvider, userTypingUseCaseProvider);
  }

  /**
   * Overrides the single MembersInjector method, which is the entry point used to inject an
   * instance that was created elsewhere.
   */
  @Override
  public void injectMembers(ChatViewModel instance) {
    // Fields are resolved and assigned strictly in this order, one provider at a time. If a get()
    // call throws, for example at the fifth provider, the first four fields are already set and
    // the rest keep their earlier values. The target may then be left partly injected.
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectChatMetaLookupUseCase(instance, chatMetaLookupUseCaseProvider.get());
    injectFetchMessagesUseCase(instance, fetchMessagesUseCaseProvider.get());
    injectUpdateMessagesIfNeededUseCase(instance, updateMessagesIfNeededUseCaseProvider.get());
    injectXmppConnectionMonitor(instance, xmppConnectionMonitorProvider.get());
    injectSimpleProfileLookupUseCase(instance, simpleProfileLookupUseCaseProvider.get());
    injectSendMessageUseCase(instance, sendMessageUseCaseProvider.get());
    injectMarkMessagesAsReadUseCase(instance, markMessagesAsReadUseCaseProvider.get());
    injectRefetchOwnMessagesUseCase(instance, refetchOwnMessagesUseCaseProvider.get());
    injectMessageEllipsisButtonClickedUseCase(instance, messageEllipsisButtonClickedUseCaseProvider.get());
    injectRemovedFromChatUseCase(instance, removedFromChatUseCaseProvider.get());
    injectUserTypingUseCase(instance, userTypingUseCaseProvider.get());
  }

  /**
   * Each static setter writes the field directly, with no check, so a null argument stores null.
   * This only compiles while ChatViewModel keeps these fields visible within this package. Making
   * one of them private breaks this class.
   */
  public static void injectChatRepository(ChatViewModel instance, ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectPreferences(ChatViewModel instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectChatMetaLookupUseCase(ChatViewModel instance,
      ChatMetaLookupUseCase chatMetaLookupUseCase) {
    instance.chatMetaLookupUseCase = chatMetaLookupUseCase;
  }

  public static void injectFetchMessagesUseCase(ChatViewModel instance,
      FetchMessagesUseCase fetchMessagesUseCase) {
    instance.fetchMessagesUseCase = fetchMessagesUseCase;
  }

  public static void injectUpdateMessagesIfNeededUseCase(ChatViewModel instance,
      UpdateMessagesIfNeededUseCase updateMessagesIfNeededUseCase) {
    instance.updateMessagesIfNeededUseCase = updateMessagesIfNeededUseCase;
  }

  /**
   * The connection monitor is injected the same way as the use cases. It is a field assignment
   * only; nothing here starts or observes the connection.
   */
  public static void injectXmppConnectionMonitor(ChatViewModel instance,
      XMPPConnectionMonitor xmppConnectionMonitor) {
    instance.xmppConnectionMonitor = xmppConnectionMonitor;
  }

  public static void injectSimpleProfileLookupUseCase(ChatViewModel instance,
      SimpleProfileLookupUseCase simpleProfileLookupUseCase) {
    instance.simpleProfileLookupUseCase = simpleProfileLookupUseCase;
  }

  public static void injectSendMessageUseCase(ChatViewModel instance,
      SendMessageUseCase sendMessageUseCase) {
    instance.sendMessageUseCase = sendMessageUseCase;
  }

  public static void injectMarkMessagesAsReadUseCase(ChatViewModel instance,
      MarkMessagesAsReadUseCase markMessagesAsReadUseCase) {
    instance.markMessagesAsReadUseCase = markMessagesAsReadUseCase;
  }

  public static void injectRefetchOwnMessagesUseCase(ChatViewModel instance,
      RefetchOwnMessagesUseCase refetchOwnMessagesUseCase) {
    instance.refetchOwnMessagesUseCase = refetchOwnMessagesUseCase;
  }

  public static void injectMessageEllipsisButtonClickedUseCase(ChatViewModel instance,
      MessageEllipsisButtonClickedUseCase messageEllipsisButtonClickedUseCase) {
    instance.messageEllipsisButtonClickedUseCase = messageEllipsisButtonClickedUseCase;
  }

  public static void injectRemovedFromChatUseCase(ChatViewModel instance,
      RemovedFromChatUseCase removedFromChatUseCase) {
    instance.removedFromChatUseCase = removedFromChatUseCase;
  }

  /**
   * This is the last setter and matches the last call in injectMembers. A new dependency needs a
   * provider field, constructor and create parameters, a call in injectMembers and a setter like
   * this one, all kept in the same order.
   */
  public static void injectUserTypingUseCase(ChatViewModel instance,
      UserTypingUseCase userTypingUseCase) {
    instance.userTypingUseCase = userTypingUseCase;
  }
}
