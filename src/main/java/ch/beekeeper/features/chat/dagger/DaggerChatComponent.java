/*
 * Wires the chat feature's objects together: the builder takes an Application and a UIComponent,
 * and the component then builds repositories, use cases and starters on demand and sets them into
 * view models and services through the inject overloads. Three objects are held once per component
 * in DoubleCheck providers (chat actions, the chat service provider and the XMPP connection
 * monitor), so every consumer of this component sees the same instance of each. Everything else,
 * including each ChatRepository and each ChatDAO, is built fresh on every request. Values taken
 * from UIComponent are checked for null at each use, and a null one throws at that point.
 */
package ch.beekeeper.features.chat.dagger;

import android.app.Application;

import ch.beekeeper.features.chat.data.ChatDAO;
import ch.beekeeper.features.chat.data.ChatRepository;
import ch.beekeeper.features.chat.data.ChatServiceProvider;
import ch.beekeeper.features.chat.data.ChatServiceProvider_Factory;
import ch.beekeeper.features.chat.routing.RoutingInitializer;
import ch.beekeeper.features.chat.routing.RoutingInitializer_MembersInjector;
import ch.beekeeper.features.chat.ui.TabRegistrator;
import ch.beekeeper.features.chat.ui.TabRegistrator_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FetchMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MarkMessagesAsReadUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageEllipsisButtonClickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RefetchOwnMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.SendMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.UpdateMessagesIfNeededUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.UserTypingUseCase;
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel;
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.MessageBarView;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.AddChatMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatMembersUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetAndFetchChatStateUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMemberMenuOptionsUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMutingOptionsUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.LeaveChatConfirmationUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.MuteChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.RemoveMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel_MembersInjector;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel_MembersInjector;
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel;
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel_MembersInjector;
import ch.beekeeper.features.chat.ui.groupcreation.usecases.CreateGroupChatUseCase;
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel;
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel_MembersInjector;
import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkAsReadUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.BaseInboxViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.BaseInboxViewModel_MembersInjector;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel_MembersInjector;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.FetchMessageDetailsUseCase;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.GetOrFetchMessageUseCase;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.HideEmptyTabUseCase;
import ch.beekeeper.features.chat.ui.messageinfo.viewmodels.MessageInfoViewModel;
import ch.beekeeper.features.chat.ui.messageinfo.viewmodels.MessageInfoViewModel_MembersInjector;
import ch.beekeeper.features.chat.xmpp.ChatActions;
import ch.beekeeper.features.chat.xmpp.ChatActions_Factory;
import ch.beekeeper.features.chat.xmpp.ChatSyncService;
import ch.beekeeper.features.chat.xmpp.MessageSendingService;
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor;
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor_Factory;
import ch.beekeeper.features.chat.xmpp.XMPPSessionService;
import ch.beekeeper.features.chat.xmpp.XMPPSessionService_MembersInjector;
import ch.beekeeper.features.chat.xmpp.usecases.GetXMPPConfigUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.WaitForNetworkWithBackoffUseCase;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.ui.dagger.UIComponent;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no mutable state beyond the providers set during construction, so the same instance can
 * serve any number of inject calls; it is obtained only through builder().
 */
public final class DaggerChatComponent implements ChatComponent {
  /**
   * Parent component that supplies context, preferences, profile and config repositories,
   * connectivity and routing objects; every value read from it is null-checked at the point of use
   * rather than cached.
   */
  private final UIComponent uIComponent;

  /**
   * Module instance passed to the ChatDAO factory method on each chatDAO() call; one module is
   * created per build().
   */
  private final ChatModule chatModule;

  /**
   * Wrapped in DoubleCheck, so get() builds ChatActions once and returns that same object
   * afterwards, shared by every ChatRepository and by XMPPSessionService.
   */
  private Provider<ChatActions> chatActionsProvider;

  /**
   * Plain pass-through provider, not cached here; it only feeds the ChatServiceProvider factory.
   */
  private Provider<APIManager> apiManagerProvider;

  private Provider<BeekeeperClient> beekeeperClientProvider;

  /**
   * Cached per component through DoubleCheck, so all ChatRepository instances built here reuse the
   * same ChatServiceProvider.
   */
  private Provider<ChatServiceProvider> chatServiceProvider;

  /**
   * Cached per component, so the chat view model, the XMPP session service and both
   * update-if-needed use cases observe one shared monitor; replacing DoubleCheck here would give
   * each consumer its own, separate connection state.
   */
  private Provider<XMPPConnectionMonitor> xMPPConnectionMonitorProvider;

  /**
   * The fields must be assigned before any inject call because the factory methods read
   * uIComponent and chatModule from the fields, while initialize receives the parameters directly.
   */
  private DaggerChatComponent(ChatModule chatModuleParam, UIComponent uIComponentParam,
      Application applicationParam) {
    this.uIComponent = uIComponentParam;
    this.chatModule = chatModuleParam;
    initialize(chatModuleParam, uIComponentParam, applicationParam);

  }

  /**
   * Entry point for creating the component; both application and uiComponent must be set on the
   * returned builder before build(), or build() throws.
   */
  public static ChatComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new RealmFactory from the parent's context each time; it is consumed only by
   * chatDAO().
   */
  private RealmFactory realmFactory() {
    return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  private RealmTransactionHandler realmTransactionHandler() {
    return new RealmTransactionHandler(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns a new repository on every call, each with its own fresh ChatDAO, while the ChatActions
   * and ChatServiceProvider it receives are the component-wide single instances. A view model and
   * its use cases therefore hold different repository objects that share those two singletons.
   */
  private ChatRepository chatRepository() {
    return new ChatRepository(chatActionsProvider.get(), chatDAO(), chatServiceProvider.get(), Preconditions.checkNotNull(uIComponent.configDAO(), "Cannot return null from a non-@Nullable component method"));
  }

  private ChatMetaLookupUseCase chatMetaLookupUseCase() {
    return new ChatMetaLookupUseCase(chatRepository(), Preconditions.checkNotNull(uIComponent.profileRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private FetchMessagesUseCase fetchMessagesUseCase() {
    return new FetchMessagesUseCase(chatRepository());
  }

  /**
   * Receives the shared connection monitor, so its decisions follow the same connection state the
   * chat view model and session service see.
   */
  private UpdateMessagesIfNeededUseCase updateMessagesIfNeededUseCase() {
    return new UpdateMessagesIfNeededUseCase(chatRepository(), xMPPConnectionMonitorProvider.get());
  }

  private SimpleProfileLookupUseCase simpleProfileLookupUseCase() {
    return new SimpleProfileLookupUseCase(Preconditions.checkNotNull(uIComponent.profileRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Starter bound to the parent's context; both SendMessageUseCase and XMPPSessionService receive
   * one, each call producing a separate Starter object.
   */
  private MessageSendingService.Starter starter() {
    return new MessageSendingService.Starter(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines a fresh repository with a message-sending starter, so sending goes through both the
   * repository and the sending service.
   */
  private SendMessageUseCase sendMessageUseCase() {
    return new SendMessageUseCase(chatRepository(), starter());
  }

  private MarkMessagesAsReadUseCase markMessagesAsReadUseCase() {
    return new MarkMessagesAsReadUseCase(chatRepository());
  }

  private RefetchOwnMessagesUseCase refetchOwnMessagesUseCase() {
    return new RefetchOwnMessagesUseCase(chatRepository());
  }

  /**
   * Needs user preferences besides the repository; it is built separately for the chat view model
   * and the chat details view model.
   */
  private RemovedFromChatUseCase removedFromChatUseCase() {
    return new RemovedFromChatUseCase(chatRepository(), Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  private UserTypingUseCase userTypingUseCase() {
    return new UserTypingUseCase(chatRepository());
  }

  private ObserveGroupChatUseCase observeGroupChatUseCase() {
    return new ObserveGroupChatUseCase(chatRepository());
  }

  private FetchGroupChatUseCase fetchGroupChatUseCase() {
    return new FetchGroupChatUseCase(chatRepository());
  }

  private GetAndFetchChatStateUseCase getAndFetchChatStateUseCase() {
    return new GetAndFetchChatStateUseCase(chatRepository());
  }

  private MuteChatUseCase muteChatUseCase() {
    return new MuteChatUseCase(chatRepository());
  }

  private ArchiveChatUseCase archiveChatUseCase() {
    return new ArchiveChatUseCase(chatRepository());
  }

  private EditGroupChatUseCase editGroupChatUseCase() {
    return new EditGroupChatUseCase(chatRepository());
  }

  private FetchGroupChatMembersUseCase fetchGroupChatMembersUseCase() {
    return new FetchGroupChatMembersUseCase(chatRepository());
  }

  private EditGroupChatMemberUseCase editGroupChatMemberUseCase() {
    return new EditGroupChatMemberUseCase(chatRepository());
  }

  private AddChatMemberUseCase addChatMemberUseCase() {
    return new AddChatMemberUseCase(chatRepository());
  }

  /**
   * Like RemovedFromChatUseCase, this one takes user preferences as well as a repository.
   */
  private RemoveMemberUseCase removeMemberUseCase() {
    return new RemoveMemberUseCase(chatRepository(), Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only use case here that takes both the profile and the config repository from the parent,
   * each null-checked when this method runs.
   */
  private CreateGroupChatUseCase createGroupChatUseCase() {
    return new CreateGroupChatUseCase(chatRepository(), Preconditions.checkNotNull(uIComponent.profileRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(uIComponent.configRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private GroupChatLookupUseCase groupChatLookupUseCase() {
    return new GroupChatLookupUseCase(chatRepository());
  }

  private ArchiveUseCase archiveUseCase() {
    return new ArchiveUseCase(chatRepository());
  }

  private MarkAsReadUseCase markAsReadUseCase() {
    return new MarkAsReadUseCase(chatRepository());
  }

  private MuteUseCase muteUseCase() {
    return new MuteUseCase(chatRepository());
  }

  /**
   * Inbox counterpart of UpdateMessagesIfNeededUseCase, likewise bound to the single shared
   * connection monitor.
   */
  private UpdateInboxIfNeededUseCase updateInboxIfNeededUseCase() {
    return new UpdateInboxIfNeededUseCase(chatRepository(), xMPPConnectionMonitorProvider.get());
  }

  private GetOrFetchMessageUseCase getOrFetchMessageUseCase() {
    return new GetOrFetchMessageUseCase(chatRepository());
  }

  /**
   * Builds its own SimpleProfileLookupUseCase rather than sharing one, so each call yields a
   * separate lookup object.
   */
  private FetchMessageDetailsUseCase fetchMessageDetailsUseCase() {
    return new FetchMessageDetailsUseCase(chatRepository(), simpleProfileLookupUseCase());
  }

  /**
   * Reads only the config repository from the parent; it feeds XMPPSessionService.
   */
  private GetXMPPConfigUseCase getXMPPConfigUseCase() {
    return new GetXMPPConfigUseCase(Preconditions.checkNotNull(uIComponent.configRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Depends only on the parent's connectivity service; injected into XMPPSessionService.
   */
  private WaitForNetworkWithBackoffUseCase waitForNetworkWithBackoffUseCase() {
    return new WaitForNetworkWithBackoffUseCase(Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
  }

  private ChatSyncService.Starter chatSyncServiceStarter() {
    return new ChatSyncService.Starter(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order matters: apiManagerProvider and beekeeperClientProvider are passed into
   * ChatServiceProvider_Factory.create, so they must be assigned first; swapping these lines would
   * hand the factory null providers. applicationParam is not read here.
   */
  private void initialize(final ChatModule chatModuleParam, final UIComponent uIComponentParam,
      final Application applicationParam) {
    this.chatActionsProvider = DoubleCheck.provider(ChatActions_Factory.create());
    // The parent's API manager is not fetched yet; ApiManagerProvider asks the UIComponent for it
    // each time get() is called.
    this.apiManagerProvider = new ApiManagerProvider(uIComponentParam);
    this.beekeeperClientProvider = new BeekeeperClientProvider(uIComponentParam);
    this.chatServiceProvider = DoubleCheck.provider(ChatServiceProvider_Factory.create(apiManagerProvider, beekeeperClientProvider));
    this.xMPPConnectionMonitorProvider = DoubleCheck.provider(XMPPConnectionMonitor_Factory.create());
  }

  /**
   * Sets nothing on the given application; calling it has no effect.
   */
  @Override
  public void inject(Application application) {
  }

  /**
   * Hands out the component-wide ChatActions, the same object every ChatRepository and the XMPP
   * session service receive.
   */
  @Override
  public ChatActions chatActions() {
    return chatActionsProvider.get();
  }

  /**
   * Each call builds a new RealmFactory and RealmTransactionHandler from the context and passes
   * them, with the module, to the ChatDAO factory method; chatRepository() calls this once per
   * repository.
   */
  @Override
  public ChatDAO chatDAO() {
    return ChatModule_ProvideChatDAOFactory.provideChatDAO(chatModule, realmFactory(), realmTransactionHandler());
  }

  @Override
  public void inject(AddChatMemberViewModel addChatMemberViewModel) {
    injectAddChatMemberViewModel(addChatMemberViewModel);
  }

  @Override
  public void inject(ChatCreationViewModel chatCreationViewModel) {
    injectChatCreationViewModel(chatCreationViewModel);
  }

  @Override
  public void inject(ChatViewModel chatViewModel) {
    injectChatViewModel(chatViewModel);
  }

  @Override
  public void inject(ChatDetailsViewModel chatDetailsViewModel) {
    injectChatDetailsViewModel(chatDetailsViewModel);
  }

  @Override
  public void inject(GroupChatCreationViewModel groupChatCreationViewModel) {
    injectGroupChatCreationViewModel(groupChatCreationViewModel);
  }

  @Override
  public void inject(BaseInboxViewModel baseInboxViewModel) {
    injectBaseInboxViewModel(baseInboxViewModel);
  }

  @Override
  public void inject(ChatsTabViewModel chatsTabViewModel) {
    injectChatsTabViewModel(chatsTabViewModel);
  }

  @Override
  public void inject(MessageInfoViewModel messageInfoViewModel) {
    injectMessageInfoViewModel(messageInfoViewModel);
  }

  @Override
  public void inject(RoutingInitializer routingInitializer) {
    injectRoutingInitializer(routingInitializer);
  }

  @Override
  public void inject(XMPPSessionService xmppSessionService) {
    injectXMPPSessionService(xmppSessionService);
  }

  @Override
  public void inject(TabRegistrator tabRegistrator) {
    injectTabRegistrator(tabRegistrator);
  }

  /**
   * Sets nothing on the given view; calling it has no effect.
   */
  @Override
  public void inject(MessageBarView messageBarView) {
  }

  private AddChatMemberViewModel injectAddChatMemberViewModel(
      AddChatMemberViewModel instance) {
    AddChatMemberViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    AddChatMemberViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNull(uIComponent.profileRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ChatCreationViewModel injectChatCreationViewModel(
      ChatCreationViewModel instance) {
    ChatCreationViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    ChatCreationViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNull(uIComponent.profileRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each dependency is built at the moment it is set, so this one call creates nine ChatRepository
   * objects: one injected directly and one inside each of the eight repository-backed use cases.
   * Each of these repositories gets its own ChatDAO, and the connection monitor is the shared
   * instance. MessageEllipsisButtonClickedUseCase needs nothing and is created with new.
   */
  private ChatViewModel injectChatViewModel(ChatViewModel instance) {
    ChatViewModel_MembersInjector.injectChatRepository(instance, chatRepository());
    ChatViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    ChatViewModel_MembersInjector.injectChatMetaLookupUseCase(instance, chatMetaLookupUseCase());
    ChatViewModel_MembersInjector.injectFetchMessagesUseCase(instance, fetchMessagesUseCase());
    ChatViewModel_MembersInjector.injectUpdateMessagesIfNeededUseCase(instance, updateMessagesIfNeededUseCase());
    // Same monitor object given to updateMessagesIfNeededUseCase two lines earlier, so the view
    // model and that use case agree on connection state.
    ChatViewModel_MembersInjector.injectXmppConnectionMonitor(instance, xMPPConnectionMonitorProvider.get());
    ChatViewModel_MembersInjector.injectSimpleProfileLookupUseCase(instance, simpleProfileLookupUseCase());
    ChatViewModel_MembersInjector.injectSendMessageUseCase(instance, sendMessageUseCase());
    ChatViewModel_MembersInjector.injectMarkMessagesAsReadUseCase(instance, markMessagesAsReadUseCase());
    ChatViewModel_MembersInjector.injectRefetchOwnMessagesUseCase(instance, refetchOwnMessagesUseCase());
    ChatViewModel_MembersInjector.injectMessageEllipsisButtonClickedUseCase(instance, new MessageEllipsisButtonClickedUseCase());
    ChatViewModel_MembersInjector.injectRemovedFromChatUseCase(instance, removedFromChatUseCase());
    ChatViewModel_MembersInjector.injectUserTypingUseCase(instance, userTypingUseCase());
    return instance;
  }

  /**
   * Builds twelve ChatRepository objects: one set directly and eleven inside use cases, counting
   * both lookups and commands. GetMutingOptionsUseCase, GetMemberMenuOptionsUseCase and
   * LeaveChatConfirmationUseCase take no dependencies and are created with new.
   */
  private ChatDetailsViewModel injectChatDetailsViewModel(
      ChatDetailsViewModel instance) {
    ChatDetailsViewModel_MembersInjector.injectChatRepository(instance, chatRepository());
    ChatDetailsViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    ChatDetailsViewModel_MembersInjector.injectObserveGroupChatUseCase(instance, observeGroupChatUseCase());
    ChatDetailsViewModel_MembersInjector.injectFetchGroupChatUseCase(instance, fetchGroupChatUseCase());
    ChatDetailsViewModel_MembersInjector.injectGetAndFetchChatStateUseCase(instance, getAndFetchChatStateUseCase());
    ChatDetailsViewModel_MembersInjector.injectGetMutingOptionsUseCase(instance, new GetMutingOptionsUseCase());
    ChatDetailsViewModel_MembersInjector.injectMuteChatUseCase(instance, muteChatUseCase());
    ChatDetailsViewModel_MembersInjector.injectArchiveChatUseCase(instance, archiveChatUseCase());
    // File upload use case comes straight from the parent component, null-checked here, rather
    // than being built by this component.
    ChatDetailsViewModel_MembersInjector.injectFileUploadUseCase(instance, Preconditions.checkNotNull(uIComponent.fileUploadUseCase(), "Cannot return null from a non-@Nullable component method"));
    ChatDetailsViewModel_MembersInjector.injectEditGroupChatUseCase(instance, editGroupChatUseCase());
    ChatDetailsViewModel_MembersInjector.injectSimpleProfileLookupUseCase(instance, simpleProfileLookupUseCase());
    ChatDetailsViewModel_MembersInjector.injectFetchGroupChatMembersUseCase(instance, fetchGroupChatMembersUseCase());
    ChatDetailsViewModel_MembersInjector.injectGetMemberMenuOptionsUseCase(instance, new GetMemberMenuOptionsUseCase());
    ChatDetailsViewModel_MembersInjector.injectEditGroupChatMemberUseCase(instance, editGroupChatMemberUseCase());
    ChatDetailsViewModel_MembersInjector.injectAddChatMemberUseCase(instance, addChatMemberUseCase());
    ChatDetailsViewModel_MembersInjector.injectRemoveMemberUseCase(instance, removeMemberUseCase());
    ChatDetailsViewModel_MembersInjector.injectLeaveChatConfirmationUseCase(instance, new LeaveChatConfirmationUseCase());
    ChatDetailsViewModel_MembersInjector.injectRemovedFromChatUseCase(instance, removedFromChatUseCase());
    return instance;
  }

  /**
   * Mixes parent-supplied objects (preferences, profile repository, file upload) with locally
   * built use cases; createGroupChatUseCase also pulls the profile and config repositories from
   * the parent a second time.
   */
  private GroupChatCreationViewModel injectGroupChatCreationViewModel(
      GroupChatCreationViewModel instance) {
    GroupChatCreationViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    GroupChatCreationViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNull(uIComponent.profileRepository(), "Cannot return null from a non-@Nullable component method"));
    GroupChatCreationViewModel_MembersInjector.injectCreateGroupChatUseCase(instance, createGroupChatUseCase());
    GroupChatCreationViewModel_MembersInjector.injectFileUploadUseCase(instance, Preconditions.checkNotNull(uIComponent.fileUploadUseCase(), "Cannot return null from a non-@Nullable component method"));
    GroupChatCreationViewModel_MembersInjector.injectSimpleProfileLookupUseCase(instance, simpleProfileLookupUseCase());
    return instance;
  }

  /**
   * Sets the repository directly and through five use cases, so six separate ChatRepository
   * objects end up inside one inbox view model, each with its own ChatDAO.
   */
  private BaseInboxViewModel injectBaseInboxViewModel(BaseInboxViewModel instance) {
    BaseInboxViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    BaseInboxViewModel_MembersInjector.injectSimpleProfileLookupUseCase(instance, simpleProfileLookupUseCase());
    BaseInboxViewModel_MembersInjector.injectGroupChatLookupUseCase(instance, groupChatLookupUseCase());
    BaseInboxViewModel_MembersInjector.injectChatRepository(instance, chatRepository());
    BaseInboxViewModel_MembersInjector.injectArchiveUseCase(instance, archiveUseCase());
    BaseInboxViewModel_MembersInjector.injectMarkAsReadUseCase(instance, markAsReadUseCase());
    BaseInboxViewModel_MembersInjector.injectMuteUseCase(instance, muteUseCase());
    BaseInboxViewModel_MembersInjector.injectUpdateInboxIfNeededUseCase(instance, updateInboxIfNeededUseCase());
    return instance;
  }

  /**
   * Only preferences are set here; the repository and inbox use cases are set on instances passed
   * to the BaseInboxViewModel overload.
   */
  private ChatsTabViewModel injectChatsTabViewModel(ChatsTabViewModel instance) {
    ChatsTabViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Network access comes from the parent's connectivity service; HideEmptyTabUseCase takes no
   * dependencies and is created with new.
   */
  private MessageInfoViewModel injectMessageInfoViewModel(MessageInfoViewModel instance) {
    MessageInfoViewModel_MembersInjector.injectChatRepository(instance, chatRepository());
    MessageInfoViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    MessageInfoViewModel_MembersInjector.injectGetOrFetchMessageUseCase(instance, getOrFetchMessageUseCase());
    MessageInfoViewModel_MembersInjector.injectFetchMessageDetailsUseCase(instance, fetchMessageDetailsUseCase());
    MessageInfoViewModel_MembersInjector.injectHideEmptyTabUseCase(instance, new HideEmptyTabUseCase());
    MessageInfoViewModel_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the router from the parent component; a null router throws NullPointerException at
   * this point.
   */
  private RoutingInitializer injectRoutingInitializer(RoutingInitializer instance) {
    RoutingInitializer_MembersInjector.injectRouter(instance, Preconditions.checkNotNull(uIComponent.beekeeperRouter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TabRegistrator injectTabRegistrator(TabRegistrator instance) {
    TabRegistrator_MembersInjector.injectHomeTabProvider(instance, Preconditions.checkNotNull(uIComponent.homeTabProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the same ChatActions and connection monitor as the rest of the component plus two
   * service starters, one for chat sync and one for message sending, each freshly built from the
   * parent's context.
   */
  private XMPPSessionService injectXMPPSessionService(XMPPSessionService instance) {
    XMPPSessionService_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    XMPPSessionService_MembersInjector.injectChatActions(instance, chatActionsProvider.get());
    XMPPSessionService_MembersInjector.injectChatRepository(instance, chatRepository());
    XMPPSessionService_MembersInjector.injectGetXMPPConfigUseCase(instance, getXMPPConfigUseCase());
    XMPPSessionService_MembersInjector.injectXmppConnectionMonitor(instance, xMPPConnectionMonitorProvider.get());
    XMPPSessionService_MembersInjector.injectWaitForNetworkWithBackoffUseCase(instance, waitForNetworkWithBackoffUseCase());
    XMPPSessionService_MembersInjector.injectChatSyncServiceStarter(instance, chatSyncServiceStarter());
    XMPPSessionService_MembersInjector.injectMessageSendingServiceStarter(instance, starter());
    return instance;
  }

  /**
   * Collects the two required inputs; setters reject null immediately, while an input never set is
   * caught in build().
   */
  private static final class Builder implements ChatComponent.Builder {
    private Application application;

    private UIComponent uIComponent;

    @Override
    public Builder application(Application application) {
      // A null argument throws NullPointerException here instead of surfacing later during
      // injection.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder uiComponent(UIComponent component) {
      this.uIComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Throws IllegalStateException when either input was never set; when both are set it makes a
     * new ChatModule, so each built component has its own module and its own set of cached
     * singletons.
     */
    @Override
    public ChatComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(uIComponent, UIComponent.class);
      return new DaggerChatComponent(new ChatModule(), uIComponent, application);
    }
  }

  /**
   * Adapts the parent's client accessor to a Provider; nothing is cached, so each get() asks the
   * UIComponent again and throws NullPointerException if it returns null.
   */
  private static class BeekeeperClientProvider implements Provider<BeekeeperClient> {
    private final UIComponent uIComponent;

    BeekeeperClientProvider(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public BeekeeperClient get() {
      return Preconditions.checkNotNull(uIComponent.beekeeperClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same deferred, uncached lookup as BeekeeperClientProvider, but for the parent's API manager;
   * it is used only as an input to the ChatServiceProvider factory.
   */
  private static class ApiManagerProvider implements Provider<APIManager> {
    private final UIComponent uIComponent;

    ApiManagerProvider(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public APIManager get() {
      return Preconditions.checkNotNull(uIComponent.apiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
