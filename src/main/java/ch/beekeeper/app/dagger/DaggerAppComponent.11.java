package ch.beekeeper.app.dagger;

import static dagger.internal.Preconditions.checkNotNull;

import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeConversationsInboxFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeConversationsShareFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeFileConfirmationFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeGroupConversationAddUserFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeGroupConversationCreateFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeHomeScreenFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeImageFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeInternalBrowserFragment;
import ch.beekeeper.sdk.ui.dagger.UIComponent;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ConversationsInboxFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationsInboxFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ConversationsShareFragment;
import ch.beekeeper.sdk.ui.fragments.FileConfirmationFragment;
import ch.beekeeper.sdk.ui.fragments.GroupConversationAddUserFragment;
import ch.beekeeper.sdk.ui.fragments.GroupConversationCreateFragment;
import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment;
import ch.beekeeper.sdk.ui.fragments.ImageFragment;
import ch.beekeeper.sdk.ui.fragments.ImageFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.InternalBrowserFragment;
import ch.beekeeper.sdk.ui.fragments.WebViewFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

/**
 * Dagger component that hands each listed fragment type its own subcomponent and factory. Every
 * fragment dependency except the Android injector is read from uIComponent at the moment of
 * injection. The subcomponents are inner classes, not static ones, so they can reach uIComponent
 * and dispatchingAndroidInjectorOfObject() on the enclosing instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Sole source of the colors, preferences, connectivity, error handler, analytics, view model
   * factory, credentials, config and push handler values passed into fragments. The subcomponents
   * call it again on every injection and never store what it returns.
   */
  private final UIComponent uIComponent;

  private final class InternalBrowserFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeInternalBrowserFragment.InternalBrowserFragmentSubcomponent {
    /**
     * The fragment argument is ignored. inject() receives the fragment again, and nothing is kept
     * per instance, so a subcomponent holds no state between calls.
     */
    private InternalBrowserFragmentSubcomponentImpl(InternalBrowserFragment fragment) {}

    @Override
    public void inject(InternalBrowserFragment fragment) {
      injectInternalBrowserFragment(fragment);
    }

    /**
     * Fields are set layer by layer, in the order DaggerFragment, BaseFragment, WebViewFragment.
     * If a uIComponent getter returns null, checkNotNull throws a NullPointerException at that
     * step. The fragment is then left with the earlier fields set and the later ones unset, so
     * moving a line changes which fields a failure leaves behind.
     */
    private InternalBrowserFragment injectInternalBrowserFragment(InternalBrowserFragment instance) {
      // The Android injector is set first, so it is already in place when any later getter fails.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // checkNotNull turns a null from uIComponent into an immediate NullPointerException with
      // this message. Without it, the null would be stored and only fail later when the fragment
      // uses the field.
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      // This call compiles with an InternalBrowserFragment, so the type is accepted by
      // WebViewFragment_MembersInjector. These three fields exist in addition to the BaseFragment
      // ones.
      WebViewFragment_MembersInjector.injectCredentials(instance, checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      WebViewFragment_MembersInjector.injectBeekeeperConfig(instance, checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      // connectivityService() is called a second time here, once for BaseFragment's network field
      // and once for this field. Whether both fields hold the same object depends on uIComponent.
      WebViewFragment_MembersInjector.injectConnectivityService(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builds a subcomponent for a single InternalBrowserFragment. Each call returns a new, stateless
   * subcomponent.
   */
  private final class InternalBrowserFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeInternalBrowserFragment.InternalBrowserFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeInternalBrowserFragment.InternalBrowserFragmentSubcomponent create(
        InternalBrowserFragment fragment) {
      // Rejects a null fragment with a NullPointerException here, before any subcomponent exists.
      // Without this check, the null would only fail later inside inject().
      checkNotNull(fragment);
      return new InternalBrowserFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ImageFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeImageFragment.ImageFragmentSubcomponent {
    private ImageFragmentSubcomponentImpl(ImageFragment fragment) {}

    @Override
    public void inject(ImageFragment fragment) {
      injectImageFragment(fragment);
    }

    /**
     * ImageFragment receives only the Android injector and credentials. None of the BaseFragment
     * fields are set here, so adding a BaseFragment dependency has no effect on this fragment.
     */
    private ImageFragment injectImageFragment(ImageFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      ImageFragment_MembersInjector.injectCredentials(instance, checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ImageFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeImageFragment.ImageFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeImageFragment.ImageFragmentSubcomponent create(
        ImageFragment fragment) {
      // A null ImageFragment fails here rather than inside inject().
      checkNotNull(fragment);
      return new ImageFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HomeScreenFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeHomeScreenFragment.HomeScreenFragmentSubcomponent {
    private HomeScreenFragmentSubcomponentImpl(HomeScreenFragment fragment) {}

    @Override
    public void inject(HomeScreenFragment fragment) {
      injectHomeScreenFragment(fragment);
    }

    /**
     * Same set and order of fields as InternalBrowserFragment, including the WebViewFragment layer
     * and the repeated connectivityService() call.
     */
    private HomeScreenFragment injectHomeScreenFragment(HomeScreenFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      WebViewFragment_MembersInjector.injectCredentials(instance, checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      WebViewFragment_MembersInjector.injectBeekeeperConfig(instance, checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      WebViewFragment_MembersInjector.injectConnectivityService(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class HomeScreenFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeHomeScreenFragment.HomeScreenFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeHomeScreenFragment.HomeScreenFragmentSubcomponent create(
        HomeScreenFragment fragment) {
      // A null HomeScreenFragment fails here rather than inside inject().
      checkNotNull(fragment);
      return new HomeScreenFragmentSubcomponentImpl(fragment);
    }
  }

  private final class GroupConversationCreateFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeGroupConversationCreateFragment.GroupConversationCreateFragmentSubcomponent {
    private GroupConversationCreateFragmentSubcomponentImpl(GroupConversationCreateFragment fragment) {}

    @Override
    public void inject(GroupConversationCreateFragment fragment) {
      injectGroupConversationCreateFragment(fragment);
    }

    /**
     * Gets the Android injector and the six BaseFragment fields only, with no WebViewFragment
     * fields. The same holds for the add-user, file-confirmation and share fragments below.
     */
    private GroupConversationCreateFragment injectGroupConversationCreateFragment(GroupConversationCreateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class GroupConversationCreateFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeGroupConversationCreateFragment.GroupConversationCreateFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeGroupConversationCreateFragment.GroupConversationCreateFragmentSubcomponent create(
        GroupConversationCreateFragment fragment) {
      checkNotNull(fragment);
      return new GroupConversationCreateFragmentSubcomponentImpl(fragment);
    }
  }

  private final class GroupConversationAddUserFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeGroupConversationAddUserFragment.GroupConversationAddUserFragmentSubcomponent {
    private GroupConversationAddUserFragmentSubcomponentImpl(GroupConversationAddUserFragment fragment) {}

    @Override
    public void inject(GroupConversationAddUserFragment fragment) {
      injectGroupConversationAddUserFragment(fragment);
    }

    /**
     * Same fields and order as GroupConversationCreateFragment. A failing getter leaves the same
     * partial state.
     */
    private GroupConversationAddUserFragment injectGroupConversationAddUserFragment(GroupConversationAddUserFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class GroupConversationAddUserFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeGroupConversationAddUserFragment.GroupConversationAddUserFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeGroupConversationAddUserFragment.GroupConversationAddUserFragmentSubcomponent create(
        GroupConversationAddUserFragment fragment) {
      checkNotNull(fragment);
      return new GroupConversationAddUserFragmentSubcomponentImpl(fragment);
    }
  }

  private final class FileConfirmationFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeFileConfirmationFragment.FileConfirmationFragmentSubcomponent {
    private FileConfirmationFragmentSubcomponentImpl(FileConfirmationFragment fragment) {}

    @Override
    public void inject(FileConfirmationFragment fragment) {
      injectFileConfirmationFragment(fragment);
    }

    /**
     * Same fields and order as GroupConversationCreateFragment.
     */
    private FileConfirmationFragment injectFileConfirmationFragment(FileConfirmationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class FileConfirmationFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeFileConfirmationFragment.FileConfirmationFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeFileConfirmationFragment.FileConfirmationFragmentSubcomponent create(
        FileConfirmationFragment fragment) {
      checkNotNull(fragment);
      return new FileConfirmationFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ConversationsShareFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeConversationsShareFragment.ConversationsShareFragmentSubcomponent {
    private ConversationsShareFragmentSubcomponentImpl(ConversationsShareFragment fragment) {}

    @Override
    public void inject(ConversationsShareFragment fragment) {
      injectConversationsShareFragment(fragment);
    }

    /**
     * Same fields and order as GroupConversationCreateFragment.
     */
    private ConversationsShareFragment injectConversationsShareFragment(ConversationsShareFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ConversationsShareFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeConversationsShareFragment.ConversationsShareFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeConversationsShareFragment.ConversationsShareFragmentSubcomponent create(
        ConversationsShareFragment fragment) {
      checkNotNull(fragment);
      return new ConversationsShareFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ConversationsInboxFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeConversationsInboxFragment.ConversationsInboxFragmentSubcomponent {
    private ConversationsInboxFragmentSubcomponentImpl(ConversationsInboxFragment fragment) {}

    @Override
    public void inject(ConversationsInboxFragment fragment) {
      injectConversationsInboxFragment(fragment);
    }

    /**
     * Besides the Android injector and the BaseFragment fields, this fragment also gets the push
     * notification handler. That handler is set last.
     */
    private ConversationsInboxFragment injectConversationsInboxFragment(ConversationsInboxFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      // Runs only after all BaseFragment fields are set. A null push notification handler
      // therefore leaves every other field already filled in.
      ConversationsInboxFragment_MembersInjector.injectPushNotificationHandler(instance, checkNotNull(uIComponent.pushNotificationHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ConversationsInboxFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeConversationsInboxFragment.ConversationsInboxFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeConversationsInboxFragment.ConversationsInboxFragmentSubcomponent create(
        ConversationsInboxFragment fragment) {
      // A null ConversationsInboxFragment fails here rather than inside inject().
      checkNotNull(fragment);
      return new ConversationsInboxFragmentSubcomponentImpl(fragment);
    }
  }
}
