package ch.beekeeper.app.dagger;

import android.app.Application;

import ch.beekeeper.app.BeekeeperApplication;
import ch.beekeeper.app.BeekeeperApplication_MembersInjector;
import ch.beekeeper.features.chat.dagger.ChatComponent;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeAddChatMemberFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeArchiveFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeChatDetailsFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeChatFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeChatsTabFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeMessageInfoFragment;
import ch.beekeeper.features.chat.dagger.ChatServiceBuildersModule_ContributeChatSyncService;
import ch.beekeeper.features.chat.dagger.ChatServiceBuildersModule_ContributeMessageSendingService;
import ch.beekeeper.features.chat.data.ChatRepository;
import ch.beekeeper.features.chat.data.ChatServiceProvider;
import ch.beekeeper.features.chat.data.ChatServiceProvider_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberFragment;
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsFragment;
import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment;
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoFragment;
import ch.beekeeper.features.chat.xmpp.ChatSyncService;
import ch.beekeeper.features.chat.xmpp.ChatSyncService_MembersInjector;
import ch.beekeeper.features.chat.xmpp.MessageSendingService;
import ch.beekeeper.features.chat.xmpp.MessageSendingService_MembersInjector;
import ch.beekeeper.features.chat.xmpp.usecases.SyncChatsUseCase;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.ui.dagger.UIComponent;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root injector for the app. It owns no bindings itself: every value comes from a getter on
 * UIComponent or ChatComponent. Fragments and chat services are injected through per-type
 * subcomponents.
 */
public final class DaggerAppComponent implements AppComponent {
  private final UIComponent uIComponent;

  private final ChatComponent chatComponent;

  /**
   * Set in initialize2, not in the constructor. It is read later, when a chat service subcomponent
   * builds its ChatServiceProvider.
   */
  private Provider<APIManager> apiManagerProvider;

  private Provider<BeekeeperClient> beekeeperClientProvider;

  private Provider<ChatFragmentBuildersModule_ContributeArchiveFragment.ArchiveFragmentSubcomponent.Factory> archiveFragmentSubcomponentFactoryProvider;

  private Provider<ChatFragmentBuildersModule_ContributeChatFragment.ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

  private Provider<ChatFragmentBuildersModule_ContributeChatDetailsFragment.ChatDetailsFragmentSubcomponent.Factory> chatDetailsFragmentSubcomponentFactoryProvider;

  private Provider<ChatFragmentBuildersModule_ContributeAddChatMemberFragment.AddChatMemberFragmentSubcomponent.Factory> addChatMemberFragmentSubcomponentFactoryProvider;

  private Provider<ChatFragmentBuildersModule_ContributeChatsTabFragment.ChatsTabFragmentSubcomponent.Factory> chatsTabFragmentSubcomponentFactoryProvider;

  private Provider<ChatFragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent.Factory> messageInfoFragmentSubcomponentFactoryProvider2;

  private Provider<ChatServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent.Factory> messageSendingServiceSubcomponentFactoryProvider2;

  private Provider<ChatServiceBuildersModule_ContributeChatSyncService.ChatSyncServiceSubcomponent.Factory> chatSyncServiceSubcomponentFactoryProvider;

  /**
   * Each provider below returns a fresh subcomponent factory on every get(), so no factory state
   * is shared. These providers only run when a fragment or service asks to be injected. That is
   * why they can be created before apiManagerProvider and beekeeperClientProvider are assigned at
   * the end of this method.
   */
  private void initialize2(UIComponent uIComponentParam, ChatComponent chatComponentParam,
      Application applicationParam) {
    this.archiveFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentBuildersModule_ContributeArchiveFragment.ArchiveFragmentSubcomponent.Factory>() {
      @Override
      public ChatFragmentBuildersModule_ContributeArchiveFragment.ArchiveFragmentSubcomponent.Factory get() {
        return new ArchiveFragmentSubcomponentFactory();
      }
    };
    this.chatFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentBuildersModule_ContributeChatFragment.ChatFragmentSubcomponent.Factory>() {
      @Override
      public ChatFragmentBuildersModule_ContributeChatFragment.ChatFragmentSubcomponent.Factory get(
          ) {
        return new ChatFragmentSubcomponentFactory();
      }
    };
    this.chatDetailsFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentBuildersModule_ContributeChatDetailsFragment.ChatDetailsFragmentSubcomponent.Factory>() {
      @Override
      public ChatFragmentBuildersModule_ContributeChatDetailsFragment.ChatDetailsFragmentSubcomponent.Factory get(
          ) {
        return new ChatDetailsFragmentSubcomponentFactory();
      }
    };
    this.addChatMemberFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentBuildersModule_ContributeAddChatMemberFragment.AddChatMemberFragmentSubcomponent.Factory>() {
      @Override
      public ChatFragmentBuildersModule_ContributeAddChatMemberFragment.AddChatMemberFragmentSubcomponent.Factory get(
          ) {
        return new AddChatMemberFragmentSubcomponentFactory();
      }
    };
    this.chatsTabFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentBuildersModule_ContributeChatsTabFragment.ChatsTabFragmentSubcomponent.Factory>() {
      @Override
      public ChatFragmentBuildersModule_ContributeChatsTabFragment.ChatsTabFragmentSubcomponent.Factory get(
          ) {
        return new ChatsTabFragmentSubcomponentFactory();
      }
    };
    // The "2" suffix and the short CFBM_CMIF / CSBM_CMSS class names are kept as they are.
    // Renaming one side without the other breaks the wiring.
    this.messageInfoFragmentSubcomponentFactoryProvider2 = new Provider<ChatFragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent.Factory>() {
      @Override
      public ChatFragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent.Factory get(
          ) {
        return new CFBM_CMIF_MessageInfoFragmentSubcomponentFactory();
      }
    };
    this.messageSendingServiceSubcomponentFactoryProvider2 = new Provider<ChatServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent.Factory>() {
      @Override
      public ChatServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent.Factory get(
          ) {
        return new CSBM_CMSS_MessageSendingServiceSubcomponentFactory();
      }
    };
    this.chatSyncServiceSubcomponentFactoryProvider = new Provider<ChatServiceBuildersModule_ContributeChatSyncService.ChatSyncServiceSubcomponent.Factory>() {
      @Override
      public ChatServiceBuildersModule_ContributeChatSyncService.ChatSyncServiceSubcomponent.Factory get(
          ) {
        return new ChatSyncServiceSubcomponentFactory();
      }
    };
    // These two must be assigned before any service subcomponent is created, because its
    // initialize() passes them to ChatServiceProvider_Factory. If a subcomponent were built while
    // they are still null, ChatServiceProvider would get null providers.
    this.apiManagerProvider = new ch_beekeeper_sdk_ui_dagger_UIComponent_apiManager(uIComponentParam);
    this.beekeeperClientProvider = new ch_beekeeper_sdk_ui_dagger_UIComponent_beekeeperClient(uIComponentParam);
  }

  @Override
  public void inject(BeekeeperApplication beekeeperApplication) {
    injectBeekeeperApplication(beekeeperApplication);
  }

  /**
   * The application's fields are filled in a fixed order. If a UIComponent getter returns null,
   * checkNotNull throws NullPointerException at that step, and the fields set before it stay set.
   */
  private BeekeeperApplication injectBeekeeperApplication(
      BeekeeperApplication beekeeperApplication) {
    // The dispatching injector is set first so the application can inject activities, fragments
    // and services even if a later config field fails.
    DaggerApplication_MembersInjector.injectAndroidInjector(beekeeperApplication, dispatchingAndroidInjectorOfObject());
    BeekeeperApplication_MembersInjector.injectConfig(beekeeperApplication, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
    BeekeeperApplication_MembersInjector.injectCredentials(beekeeperApplication, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
    BeekeeperApplication_MembersInjector.injectPreferences(beekeeperApplication, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    BeekeeperApplication_MembersInjector.injectAnalytics(beekeeperApplication, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    BeekeeperApplication_MembersInjector.injectAppLifecycleObserver(beekeeperApplication, Preconditions.checkNotNull(uIComponent.appLifecycleObserver(), "Cannot return null from a non-@Nullable component method"));
    return beekeeperApplication;
  }

  /**
   * The fragment passed to the constructor is not kept. Injection happens only through inject(),
   * so one subcomponent could fill any ChatDetailsFragment passed in.
   */
  private final class ChatDetailsFragmentSubcomponentImpl implements ChatFragmentBuildersModule_ContributeChatDetailsFragment.ChatDetailsFragmentSubcomponent {
    private ChatDetailsFragmentSubcomponentImpl(ChatDetailsFragment instance) {
    }

    @Override
    public void inject(ChatDetailsFragment instance) {
      injectChatDetailsFragment(instance);
    }

    /**
     * Every fragment subcomponent repeats this same sequence: the Android injector first, then the
     * six BaseFragment fields. A field added to BaseFragment has to be added to each of them.
     */
    private ChatDetailsFragment injectChatDetailsFragment(ChatDetailsFragment instance) {
      // The fragment gets the same dispatching injector as the application, so fragments nested
      // inside it can be injected the same way.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Each getter result is null-checked. A null from UIComponent stops injection with a
      // NullPointerException, and the fragment is left partly filled.
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builds a new subcomponent for every fragment instance. Nothing is cached between calls.
   */
  private final class AddChatMemberFragmentSubcomponentFactory implements ChatFragmentBuildersModule_ContributeAddChatMemberFragment.AddChatMemberFragmentSubcomponent.Factory {
    @Override
    public ChatFragmentBuildersModule_ContributeAddChatMemberFragment.AddChatMemberFragmentSubcomponent create(
        AddChatMemberFragment instance) {
      // A null fragment fails here, before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new AddChatMemberFragmentSubcomponentImpl(instance);
    }
  }

  private final class AddChatMemberFragmentSubcomponentImpl implements ChatFragmentBuildersModule_ContributeAddChatMemberFragment.AddChatMemberFragmentSubcomponent {
    private AddChatMemberFragmentSubcomponentImpl(AddChatMemberFragment instance) {
    }

    @Override
    public void inject(AddChatMemberFragment instance) {
      injectAddChatMemberFragment(instance);
    }

    private AddChatMemberFragment injectAddChatMemberFragment(AddChatMemberFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ChatsTabFragmentSubcomponentFactory implements ChatFragmentBuildersModule_ContributeChatsTabFragment.ChatsTabFragmentSubcomponent.Factory {
    @Override
    public ChatFragmentBuildersModule_ContributeChatsTabFragment.ChatsTabFragmentSubcomponent create(
        ChatsTabFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChatsTabFragmentSubcomponentImpl(instance);
    }
  }

  private final class ChatsTabFragmentSubcomponentImpl implements ChatFragmentBuildersModule_ContributeChatsTabFragment.ChatsTabFragmentSubcomponent {
    private ChatsTabFragmentSubcomponentImpl(ChatsTabFragment instance) {
    }

    @Override
    public void inject(ChatsTabFragment instance) {
      injectChatsTabFragment(instance);
    }

    private ChatsTabFragment injectChatsTabFragment(ChatsTabFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same pattern as the other fragment factories: null is rejected, then a fresh Impl is created
   * per call.
   */
  private final class CFBM_CMIF_MessageInfoFragmentSubcomponentFactory implements ChatFragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent.Factory {
    @Override
    public ChatFragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent create(
        MessageInfoFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFBM_CMIF_MessageInfoFragmentSubcomponentImpl(instance);
    }
  }

  private final class CFBM_CMIF_MessageInfoFragmentSubcomponentImpl implements ChatFragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent {
    private CFBM_CMIF_MessageInfoFragmentSubcomponentImpl(MessageInfoFragment instance) {
    }

    @Override
    public void inject(MessageInfoFragment instance) {
      injectMessageInfoFragment(instance);
    }

    private MessageInfoFragment injectMessageInfoFragment(MessageInfoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * A new Impl per call means each MessageSendingService gets its own ChatServiceProvider
   * instance.
   */
  private final class CSBM_CMSS_MessageSendingServiceSubcomponentFactory implements ChatServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent.Factory {
    @Override
    public ChatServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent create(
        MessageSendingService instance) {
      Preconditions.checkNotNull(instance);
      return new CSBM_CMSS_MessageSendingServiceSubcomponentImpl(instance);
    }
  }

  /**
   * Injects MessageSendingService with a ChatRepository. Unlike the fragment subcomponents, it
   * uses ChatComponent as well as UIComponent.
   */
  private final class CSBM_CMSS_MessageSendingServiceSubcomponentImpl implements ChatServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent {
    /**
     * Wrapped in DoubleCheck, so within one subcomponent the ChatServiceProvider is created once,
     * on first get(), and then reused.
     */
    private Provider<ChatServiceProvider> chatServiceProvider;

    private CSBM_CMSS_MessageSendingServiceSubcomponentImpl(MessageSendingService instance) {
      initialize(instance);
    }

    /**
     * Returns a new ChatRepository on every call. Only the ChatServiceProvider inside it is shared
     * within this subcomponent. The chat actions, DAO and config DAO are fetched from their
     * components on each call, and a null from any of them throws NullPointerException.
     */
    private ChatRepository chatRepository() {
      return new ChatRepository(Preconditions.checkNotNull(chatComponent.chatActions(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(chatComponent.chatDAO(), "Cannot return null from a non-@Nullable component method"), chatServiceProvider.get(), Preconditions.checkNotNull(uIComponent.configDAO(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called from the constructor. It needs apiManagerProvider and beekeeperClientProvider from
     * the outer class to be set already, which initialize2 does.
     */
    private void initialize(MessageSendingService instance) {
      this.chatServiceProvider = DoubleCheck.provider(ChatServiceProvider_Factory.create(apiManagerProvider, beekeeperClientProvider));
    }

    @Override
    public void inject(MessageSendingService instance) {
      injectMessageSendingService(instance);
    }

    /**
     * Only the repository is injected. The service receives no fields from UIComponent directly.
     */
    private MessageSendingService injectMessageSendingService(MessageSendingService instance) {
      MessageSendingService_MembersInjector.injectChatRepository(instance, chatRepository());
      return instance;
    }
  }

  private final class ChatSyncServiceSubcomponentFactory implements ChatServiceBuildersModule_ContributeChatSyncService.ChatSyncServiceSubcomponent.Factory {
    @Override
    public ChatServiceBuildersModule_ContributeChatSyncService.ChatSyncServiceSubcomponent create(
        ChatSyncService instance) {
      Preconditions.checkNotNull(instance);
      return new ChatSyncServiceSubcomponentImpl(instance);
    }
  }

  /**
   * Injects ChatSyncService. It has its own ChatServiceProvider, separate from the one in any
   * MessageSendingService subcomponent, so the two services never share that instance.
   */
  private final class ChatSyncServiceSubcomponentImpl implements ChatServiceBuildersModule_ContributeChatSyncService.ChatSyncServiceSubcomponent {
    private Provider<ChatServiceProvider> chatServiceProvider;

    private ChatSyncServiceSubcomponentImpl(ChatSyncService instance) {
      initialize(instance);
    }

    /**
     * Same construction as the message sending subcomponent. Each call yields a new repository,
     * and only ChatServiceProvider is reused.
     */
    private ChatRepository chatRepository() {
      return new ChatRepository(Preconditions.checkNotNull(chatComponent.chatActions(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(chatComponent.chatDAO(), "Cannot return null from a non-@Nullable component method"), chatServiceProvider.get(), Preconditions.checkNotNull(uIComponent.configDAO(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call builds a new use case around a new ChatRepository. A null profileRepository()
     * stops injection with NullPointerException.
     */
    private SyncChatsUseCase syncChatsUseCase() {
      return new SyncChatsUseCase(chatRepository(), Preconditions.checkNotNull(uIComponent.profileRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Must run before chatRepository() is first called. Otherwise chatServiceProvider is still
     * null and chatRepository() throws NullPointerException.
     */
    private void initialize(ChatSyncService instance) {
      this.chatServiceProvider = DoubleCheck.provider(ChatServiceProvider_Factory.create(apiManagerProvider, beekeeperClientProvider));
    }

    @Override
    public void inject(ChatSyncService instance) {
      injectChatSyncService(instance);
    }

    /**
     * The service gets only the use case. The repository and ChatServiceProvider reach it through
     * that use case.
     */
    private ChatSyncService injectChatSyncService(ChatSyncService instance) {
      ChatSyncService_MembersInjector.injectSyncChatsUseCase(instance, syncChatsUseCase());
      return instance;
    }
  }
}
