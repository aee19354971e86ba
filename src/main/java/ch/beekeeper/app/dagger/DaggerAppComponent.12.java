package ch.beekeeper.app.dagger;
import ch.beekeeper.sdk.core.database.DraftsDatabase;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.ui.activities.VideoActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeVideoActivity;
import ch.beekeeper.sdk.ui.dagger.BroadcastReceiverBuildersModule_ContributeFileDownloadMonitor;
import ch.beekeeper.sdk.ui.dagger.BroadcastReceiverBuildersModule_ContributePushNotificationDismissReceiver;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeCommentEditorFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeComposerMediumFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeConnectivityFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeConversationCreateFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeConversationFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeConversationsArchiveFragment;
import ch.beekeeper.sdk.ui.dagger.UIComponent;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.CommentEditorFragment;
import ch.beekeeper.sdk.ui.fragments.CommentEditorFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ComposerMediumFragment;
import ch.beekeeper.sdk.ui.fragments.ConnectivityFragment;
import ch.beekeeper.sdk.ui.fragments.ConnectivityFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ConversationCreateFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ConversationsArchiveFragment;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver_MembersInjector;
import ch.beekeeper.sdk.ui.services.FileDownloadService.FileDownloadMonitor;
import ch.beekeeper.sdk.ui.services.FileDownloadService_FileDownloadMonitor_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * Implements AppComponent by handing out one subcomponent per Android class. Every dependency
 * below is read from uIComponent at the moment of injection, so nothing is cached here. Each call
 * returns whatever the UI component gives back at that time.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared by every inner subcomponent through the enclosing instance. It must be set before any
   * subcomponent injects, or every checkNotNull below fails.
   */
  private final UIComponent uIComponent;

  private final class VideoActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeVideoActivity.VideoActivitySubcomponent {
    /**
     * The activity passed in is not stored. Injection works only on the instance handed to inject.
     */
    private VideoActivitySubcomponentImpl(VideoActivity videoActivity) {}

    /**
     * Builds a new RealmFactory on each call from the component's context. Two calls give two
     * separate factories.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(VideoActivity activity) {
      injectVideoActivity(activity);
    }
  }

  private final class PushNotificationDismissReceiverSubcomponentFactory
      implements BroadcastReceiverBuildersModule_ContributePushNotificationDismissReceiver.PushNotificationDismissReceiverSubcomponent.Factory {
    @Override
    public BroadcastReceiverBuildersModule_ContributePushNotificationDismissReceiver.PushNotificationDismissReceiverSubcomponent create(
        PushNotificationDismissReceiver receiver) {
      // Rejects a null receiver here, with a NullPointerException, rather than letting it reach
      // inject.
      checkNotNull(receiver);
      return new PushNotificationDismissReceiverSubcomponentImpl(receiver);
    }
  }

  private final class PushNotificationDismissReceiverSubcomponentImpl
      implements BroadcastReceiverBuildersModule_ContributePushNotificationDismissReceiver.PushNotificationDismissReceiverSubcomponent {
    /**
     * The receiver passed to create is not kept. The subcomponent holds no state of its own.
     */
    private PushNotificationDismissReceiverSubcomponentImpl(
        PushNotificationDismissReceiver pushNotificationDismissReceiver) {}

    @Override
    public void inject(PushNotificationDismissReceiver receiver) {
      injectPushNotificationDismissReceiver(receiver);
    }

    private PushNotificationDismissReceiver injectPushNotificationDismissReceiver(
        PushNotificationDismissReceiver instance) {
      // A dismiss receiver needs only the push notification handler. A null from the component
      // stops injection with the message given, instead of leaving the field unset.
      PushNotificationDismissReceiver_MembersInjector.injectPushNotificationHandler(instance, checkNotNull(uIComponent.pushNotificationHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class FileDownloadMonitorSubcomponentFactory
      implements BroadcastReceiverBuildersModule_ContributeFileDownloadMonitor.FileDownloadMonitorSubcomponent.Factory {
    @Override
    public BroadcastReceiverBuildersModule_ContributeFileDownloadMonitor.FileDownloadMonitorSubcomponent create(
        FileDownloadMonitor monitor) {
      checkNotNull(monitor);
      return new FileDownloadMonitorSubcomponentImpl(monitor);
    }
  }

  private final class FileDownloadMonitorSubcomponentImpl
      implements BroadcastReceiverBuildersModule_ContributeFileDownloadMonitor.FileDownloadMonitorSubcomponent {
    private FileDownloadMonitorSubcomponentImpl(FileDownloadMonitor fileDownloadMonitor) {}

    @Override
    public void inject(FileDownloadMonitor monitor) {
      injectFileDownloadMonitor(monitor);
    }

    private FileDownloadMonitor injectFileDownloadMonitor(FileDownloadMonitor instance) {
      // The download monitor receives only the app lifecycle observer, taken fresh from the
      // component for each injected monitor.
      FileDownloadService_FileDownloadMonitor_MembersInjector.injectAppLifecycleObserver(instance, checkNotNull(uIComponent.appLifecycleObserver(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class CommentEditorFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent create(
        CommentEditorFragment fragment) {
      // A null fragment fails here rather than later inside inject.
      checkNotNull(fragment);
      return new CommentEditorFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CommentEditorFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent {
    private CommentEditorFragmentSubcomponentImpl(CommentEditorFragment commentEditorFragment) {}

    @Override
    public void inject(CommentEditorFragment fragment) {
      injectCommentEditorFragment(fragment);
    }

    /**
     * Members are set superclass first: the DaggerFragment injector, then BaseFragment fields,
     * then this fragment's own field. New fields on a subclass belong after the BaseFragment
     * block.
     */
    private CommentEditorFragment injectCommentEditorFragment(CommentEditorFragment instance) {
      // Gives the fragment a dispatching injector, so fragments it hosts can be injected through
      // it.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Each non-@Nullable component method is checked as it is read. The first null aborts
      // injection with a NullPointerException, and the fields set before it stay set.
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      // Only this fragment receives the value from profileServiceProvider(). The other
      // BaseFragment users here do not get it.
      CommentEditorFragment_MembersInjector.injectProfileService(instance, checkNotNull(uIComponent.profileServiceProvider(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ComposerMediumFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeComposerMediumFragment.ComposerMediumFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeComposerMediumFragment.ComposerMediumFragmentSubcomponent create(
        ComposerMediumFragment fragment) {
      checkNotNull(fragment);
      return new ComposerMediumFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ComposerMediumFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeComposerMediumFragment.ComposerMediumFragmentSubcomponent {
    private ComposerMediumFragmentSubcomponentImpl(ComposerMediumFragment composerMediumFragment) {}

    @Override
    public void inject(ComposerMediumFragment fragment) {
      injectComposerMediumFragment(fragment);
    }

    /**
     * Only the common DaggerFragment and BaseFragment members are set. This fragment injects
     * nothing of its own.
     */
    private ComposerMediumFragment injectComposerMediumFragment(ComposerMediumFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ConnectivityFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeConnectivityFragment.ConnectivityFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeConnectivityFragment.ConnectivityFragmentSubcomponent create(
        ConnectivityFragment fragment) {
      checkNotNull(fragment);
      return new ConnectivityFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ConnectivityFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeConnectivityFragment.ConnectivityFragmentSubcomponent {
    private ConnectivityFragmentSubcomponentImpl(ConnectivityFragment connectivityFragment) {}

    @Override
    public void inject(ConnectivityFragment fragment) {
      injectConnectivityFragment(fragment);
    }

    /**
     * This fragment gets no BaseFragment members, such as colors, preferences or analytics. It
     * gets only the dispatching injector plus its own network and lifecycle observer. If it starts
     * extending BaseFragment, those BaseFragment calls have to be added here.
     */
    private ConnectivityFragment injectConnectivityFragment(ConnectivityFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Uses ConnectivityFragment's own injector for the network field, not BaseFragment's. So the
      // connectivity service reaches a different field than in the other fragments.
      ConnectivityFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      ConnectivityFragment_MembersInjector.injectAppLifecycleObserver(instance, checkNotNull(uIComponent.appLifecycleObserver(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ConversationCreateFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeConversationCreateFragment.ConversationCreateFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeConversationCreateFragment.ConversationCreateFragmentSubcomponent create(
        ConversationCreateFragment fragment) {
      checkNotNull(fragment);
      return new ConversationCreateFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ConversationCreateFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeConversationCreateFragment.ConversationCreateFragmentSubcomponent {
    private ConversationCreateFragmentSubcomponentImpl(
        ConversationCreateFragment conversationCreateFragment) {}

    @Override
    public void inject(ConversationCreateFragment fragment) {
      injectConversationCreateFragment(fragment);
    }

    /**
     * Same member set and order as the other plain BaseFragment users: the injector first, then
     * the six BaseFragment fields.
     */
    private ConversationCreateFragment injectConversationCreateFragment(
        ConversationCreateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ConversationFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeConversationFragment.ConversationFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeConversationFragment.ConversationFragmentSubcomponent create(
        ConversationFragment fragment) {
      checkNotNull(fragment);
      return new ConversationFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ConversationFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeConversationFragment.ConversationFragmentSubcomponent {
    private ConversationFragmentSubcomponentImpl(ConversationFragment conversationFragment) {}

    /**
     * Each injected ConversationFragment gets its own RealmFactory, built from the component's
     * context. It is not shared with other fragments.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Also built anew on every call, from the same context as the factory above.
     */
    private RealmTransactionHandler realmTransactionHandler() {
      return new RealmTransactionHandler(checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Calls realmFactory() and realmTransactionHandler() again, so each DraftsDatabase owns a
     * fresh pair of them. Two injected fragments never share a drafts database.
     */
    private DraftsDatabase draftsDatabase() {
      return new DraftsDatabase(realmFactory(), realmTransactionHandler());
    }

    @Override
    public void inject(ConversationFragment fragment) {
      injectConversationFragment(fragment);
    }

    /**
     * Beyond the BaseFragment members, this fragment takes the push notification handler and a
     * drafts database. The order is the injector, then BaseFragment, then subclass fields.
     */
    private ConversationFragment injectConversationFragment(ConversationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      // Reads the same pushNotificationHandler() that the dismiss receiver uses. Whether both see
      // one instance depends on what the component returns.
      ConversationFragment_MembersInjector.injectPushNotificationHandler(instance, checkNotNull(uIComponent.pushNotificationHandler(), "Cannot return null from a non-@Nullable component method"));
      // The drafts database is built here during injection, not taken from uIComponent. It carries
      // no null check of its own, because the context it needs is checked inside realmFactory()
      // and realmTransactionHandler().
      ConversationFragment_MembersInjector.injectDrafts(instance, draftsDatabase());
      return instance;
    }
  }

  private final class ConversationsArchiveFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeConversationsArchiveFragment.ConversationsArchiveFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeConversationsArchiveFragment.ConversationsArchiveFragmentSubcomponent create(
        ConversationsArchiveFragment fragment) {
      checkNotNull(fragment);
      return new ConversationsArchiveFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ConversationsArchiveFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeConversationsArchiveFragment.ConversationsArchiveFragmentSubcomponent {
    private ConversationsArchiveFragmentSubcomponentImpl(
        ConversationsArchiveFragment conversationsArchiveFragment) {}

    @Override
    public void inject(ConversationsArchiveFragment fragment) {
      injectConversationsArchiveFragment(fragment);
    }

    /**
     * Only the common DaggerFragment and BaseFragment members are set. A null from any of the six
     * component methods stops the remaining assignments.
     */
    private ConversationsArchiveFragment injectConversationsArchiveFragment(
        ConversationsArchiveFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
