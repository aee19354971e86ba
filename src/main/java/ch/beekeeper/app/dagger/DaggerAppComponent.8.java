package ch.beekeeper.app.dagger;

import ch.beekeeper.sdk.core.dagger.CoreServiceBuildersModule_ContributeRealTimePresenceService;
import ch.beekeeper.sdk.core.dagger.CoreServiceBuildersModule_ContributeRealTimeUpdateService;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.services.realtime.BaseRealTimeService_MembersInjector;
import ch.beekeeper.sdk.core.services.realtime.RealTimePresenceService;
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateService;
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateService_MembersInjector;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeStreamsTabFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeUserDirectoryFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeUserSelectorFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeUsersShareFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeWebViewFragment;
import ch.beekeeper.sdk.ui.dagger.UIComponent;
import ch.beekeeper.sdk.ui.dagger.UIServiceBuildersModule_ContributeFileDownloadService;
import ch.beekeeper.sdk.ui.dagger.UIServiceBuildersModule_ContributeFileUploadService;
import ch.beekeeper.sdk.ui.dagger.UIServiceBuildersModule_ContributeMessageSendingService;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment;
import ch.beekeeper.sdk.ui.fragments.UserDirectoryFragment;
import ch.beekeeper.sdk.ui.fragments.UserSelectorFragment;
import ch.beekeeper.sdk.ui.fragments.UsersShareFragment;
import ch.beekeeper.sdk.ui.fragments.WebViewFragment;
import ch.beekeeper.sdk.ui.fragments.WebViewFragment_MembersInjector;
import ch.beekeeper.sdk.ui.services.BackgroundRealmService_MembersInjector;
import ch.beekeeper.sdk.ui.services.FileDownloadService;
import ch.beekeeper.sdk.ui.services.FileDownloadService_MembersInjector;
import ch.beekeeper.sdk.ui.services.upload.FileUploadService;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Wires fields into Android services and fragments through one small subcomponent per target type,
 * each paired with a factory that receives the target instance. Every dependency comes from the UI
 * component held below.
 */
public final class DaggerAppComponent implements AppComponent {
  private final UIComponent uIComponent;

  private final class UISBM_CMSS_MessageSendingServiceSubcomponentImpl implements UIServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent {
    /**
     * The instance is accepted only to satisfy the factory signature and is not stored. The same
     * service object is passed again to inject(), which does the actual work.
     */
    private UISBM_CMSS_MessageSendingServiceSubcomponentImpl(ch.beekeeper.sdk.ui.services.MessageSendingService instance) {
    }

    /**
     * Returns the instance it was given, with fields set in place. Base-class realm factory and
     * network come first, then this service's credentials and client.
     */
    private ch.beekeeper.sdk.ui.services.MessageSendingService injectMessageSendingService(ch.beekeeper.sdk.ui.services.MessageSendingService instance) {
      // This inner class declares no realmFactory() of its own, so this call goes to the enclosing
      // component's method. The other service subcomponents each build a RealmFactory locally
      // instead.
      BackgroundRealmService_MembersInjector.injectRealmFactory(instance, realmFactory());
      BackgroundRealmService_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      ch.beekeeper.sdk.ui.services.MessageSendingService_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      ch.beekeeper.sdk.ui.services.MessageSendingService_MembersInjector.injectClient(instance, Preconditions.checkNotNull(uIComponent.beekeeperClient(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ch.beekeeper.sdk.ui.services.MessageSendingService service) {
      injectMessageSendingService(service);
    }
  }

  private final class UISBM_CMSS_MessageSendingServiceSubcomponentFactory implements UIServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent.Factory {
    @Override
    public UIServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent create(ch.beekeeper.sdk.ui.services.MessageSendingService service) {
      // A null service is rejected with a NullPointerException before any subcomponent is created.
      Preconditions.checkNotNull(service);
      return new UISBM_CMSS_MessageSendingServiceSubcomponentImpl(service);
    }
  }

  private final class FileUploadServiceSubcomponentImpl implements UIServiceBuildersModule_ContributeFileUploadService.FileUploadServiceSubcomponent {
    private FileUploadServiceSubcomponentImpl(FileUploadService instance) {
    }

    /**
     * Builds a new RealmFactory on every call rather than reusing one, so each injected service
     * gets its own factory over the component's context. A null context throws before the factory
     * is constructed.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only the two base-class fields are set. This service receives no credentials or client,
     * unlike the message-sending service.
     */
    private FileUploadService injectFileUploadService(FileUploadService instance) {
      BackgroundRealmService_MembersInjector.injectRealmFactory(instance, realmFactory());
      BackgroundRealmService_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(FileUploadService service) {
      injectFileUploadService(service);
    }
  }

  private final class FileUploadServiceSubcomponentFactory implements UIServiceBuildersModule_ContributeFileUploadService.FileUploadServiceSubcomponent.Factory {
    @Override
    public UIServiceBuildersModule_ContributeFileUploadService.FileUploadServiceSubcomponent create(FileUploadService service) {
      // A null service is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(service);
      return new FileUploadServiceSubcomponentImpl(service);
    }
  }

  private final class FileDownloadServiceSubcomponentImpl implements UIServiceBuildersModule_ContributeFileDownloadService.FileDownloadServiceSubcomponent {
    private FileDownloadServiceSubcomponentImpl(FileDownloadService instance) {
    }

    /**
     * Same as the upload subcomponent: a fresh RealmFactory per call, and a null context throws
     * before construction.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Both fields go through this service's own injector rather than the background-realm one used
     * by the upload and message services.
     */
    private FileDownloadService injectFileDownloadService(FileDownloadService instance) {
      FileDownloadService_MembersInjector.injectRealmFactory(instance, realmFactory());
      FileDownloadService_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(FileDownloadService service) {
      injectFileDownloadService(service);
    }
  }

  private final class FileDownloadServiceSubcomponentFactory implements UIServiceBuildersModule_ContributeFileDownloadService.FileDownloadServiceSubcomponent.Factory {
    @Override
    public UIServiceBuildersModule_ContributeFileDownloadService.FileDownloadServiceSubcomponent create(FileDownloadService service) {
      // A null service is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(service);
      return new FileDownloadServiceSubcomponentImpl(service);
    }
  }

  private final class RealTimeUpdateServiceSubcomponentImpl implements CoreServiceBuildersModule_ContributeRealTimeUpdateService.RealTimeUpdateServiceSubcomponent {
    private RealTimeUpdateServiceSubcomponentImpl(RealTimeUpdateService instance) {
    }

    /**
     * A fresh RealmFactory per call; a null context throws before construction.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Base-class preferences are injected before this class's realm factory, matching the
     * superclass-first order used throughout.
     */
    private RealTimeUpdateService injectRealTimeUpdateService(RealTimeUpdateService instance) {
      BaseRealTimeService_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      RealTimeUpdateService_MembersInjector.injectRealmFactory(instance, realmFactory());
      return instance;
    }

    @Override
    public void inject(RealTimeUpdateService service) {
      injectRealTimeUpdateService(service);
    }
  }

  private final class RealTimeUpdateServiceSubcomponentFactory implements CoreServiceBuildersModule_ContributeRealTimeUpdateService.RealTimeUpdateServiceSubcomponent.Factory {
    @Override
    public CoreServiceBuildersModule_ContributeRealTimeUpdateService.RealTimeUpdateServiceSubcomponent create(RealTimeUpdateService service) {
      // A null service is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(service);
      return new RealTimeUpdateServiceSubcomponentImpl(service);
    }
  }

  private final class RealTimePresenceServiceSubcomponentImpl implements CoreServiceBuildersModule_ContributeRealTimePresenceService.RealTimePresenceServiceSubcomponent {
    private RealTimePresenceServiceSubcomponentImpl(RealTimePresenceService instance) {
    }

    /**
     * Only the shared base-class preferences are set. This service receives no realm factory,
     * unlike the update service.
     */
    private RealTimePresenceService injectRealTimePresenceService(RealTimePresenceService instance) {
      BaseRealTimeService_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(RealTimePresenceService service) {
      injectRealTimePresenceService(service);
    }
  }

  private final class RealTimePresenceServiceSubcomponentFactory implements CoreServiceBuildersModule_ContributeRealTimePresenceService.RealTimePresenceServiceSubcomponent.Factory {
    @Override
    public CoreServiceBuildersModule_ContributeRealTimePresenceService.RealTimePresenceServiceSubcomponent create(RealTimePresenceService service) {
      // A null service is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(service);
      return new RealTimePresenceServiceSubcomponentImpl(service);
    }
  }

  private final class WebViewFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent {
    private WebViewFragmentSubcomponentImpl(WebViewFragment fragment) {
    }

    /**
     * Six base-fragment fields are set first, then credentials, configuration and connectivity for
     * this fragment. The ViewModel factory must be non-null here even if the fragment never uses
     * it.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      // Fields are set following the class hierarchy: the framework's fragment injector first,
      // then BaseFragment members, then any subclass members. If a later null check throws, fields
      // assigned earlier in this method stay set on the instance.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      WebViewFragment_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      WebViewFragment_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      // The connectivity service is requested from the component a second time here, for this
      // fragment's own field, separately from the base-class network field set above. Both
      // requests must return non-null or injection stops with a NullPointerException.
      WebViewFragment_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(WebViewFragment fragment) {
      injectWebViewFragment(fragment);
    }
  }

  private final class WebViewFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent create(WebViewFragment fragment) {
      // A null fragment is rejected before a subcomponent is built, so inject() never sees null
      // from this path.
      Preconditions.checkNotNull(fragment);
      return new WebViewFragmentSubcomponentImpl(fragment);
    }
  }

  private final class UsersShareFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeUsersShareFragment.UsersShareFragmentSubcomponent {
    private UsersShareFragmentSubcomponentImpl(UsersShareFragment fragment) {
    }

    /**
     * Receives only the common base-fragment members. There are no subclass-specific fields, so
     * the body matches the other plain fragment subcomponents line for line.
     */
    private UsersShareFragment injectUsersShareFragment(UsersShareFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(UsersShareFragment fragment) {
      injectUsersShareFragment(fragment);
    }
  }

  private final class UsersShareFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeUsersShareFragment.UsersShareFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeUsersShareFragment.UsersShareFragmentSubcomponent create(UsersShareFragment fragment) {
      // A null fragment is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(fragment);
      return new UsersShareFragmentSubcomponentImpl(fragment);
    }
  }

  private final class UserSelectorFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeUserSelectorFragment.UserSelectorFragmentSubcomponent {
    private UserSelectorFragmentSubcomponentImpl(UserSelectorFragment fragment) {
    }

    /**
     * Only the common base-fragment members are set, in the same order as the other fragments.
     */
    private UserSelectorFragment injectUserSelectorFragment(UserSelectorFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(UserSelectorFragment fragment) {
      injectUserSelectorFragment(fragment);
    }
  }

  private final class UserSelectorFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeUserSelectorFragment.UserSelectorFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeUserSelectorFragment.UserSelectorFragmentSubcomponent create(UserSelectorFragment fragment) {
      // A null fragment is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(fragment);
      return new UserSelectorFragmentSubcomponentImpl(fragment);
    }
  }

  private final class UserDirectoryFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeUserDirectoryFragment.UserDirectoryFragmentSubcomponent {
    private UserDirectoryFragmentSubcomponentImpl(UserDirectoryFragment fragment) {
    }

    /**
     * Only the common base-fragment members are set, in the same order as the other fragments.
     */
    private UserDirectoryFragment injectUserDirectoryFragment(UserDirectoryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(UserDirectoryFragment fragment) {
      injectUserDirectoryFragment(fragment);
    }
  }

  private final class UserDirectoryFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeUserDirectoryFragment.UserDirectoryFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeUserDirectoryFragment.UserDirectoryFragmentSubcomponent create(UserDirectoryFragment fragment) {
      // A null fragment is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(fragment);
      return new UserDirectoryFragmentSubcomponentImpl(fragment);
    }
  }

  private final class StreamsTabFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeStreamsTabFragment.StreamsTabFragmentSubcomponent {
    private StreamsTabFragmentSubcomponentImpl(StreamsTabFragment fragment) {
    }

    /**
     * Only the common base-fragment members are set, in the same order as the other fragments.
     */
    private StreamsTabFragment injectStreamsTabFragment(StreamsTabFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(StreamsTabFragment fragment) {
      injectStreamsTabFragment(fragment);
    }
  }
}
