package ch.beekeeper.app.dagger;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.StreamPostLikesActivity;
import ch.beekeeper.sdk.ui.activities.StreamSelectorActivity;
import ch.beekeeper.sdk.ui.activities.SupportActivity;
import ch.beekeeper.sdk.ui.activities.UserDirectoryActivity;
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity;
import ch.beekeeper.sdk.ui.activities.VideoActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeStreamPostLikesActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeStreamSelectorActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeSupportActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeUserDirectoryActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeUserSelectorActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeVideoActivity;
import ch.beekeeper.sdk.ui.dagger.UIComponent;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Injects the SDK activities. Every dependency is read from uIComponent; this class keeps no other
 * state, so each activity gets whatever lifetime uIComponent gives its objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Final and read by every subcomponent through DaggerAppComponent.this, so all activities
   * injected by one DaggerAppComponent draw from the same source.
   */
  private final UIComponent uIComponent;

  /**
   * Injector for SupportActivity. It sets the same twelve fields in the same order as the other
   * activity injectors in this class, so a change to one usually belongs in all of them.
   */
  private final class SupportActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeSupportActivity.SupportActivitySubcomponent {
    /**
     * The activity is not stored. inject works only on the instance passed to it, and nothing ties
     * that instance to the one given to the factory.
     */
    private SupportActivitySubcomponentImpl(SupportActivity activity) {}

    /**
     * Builds a new RealmFactory on every call, so each injected activity gets its own instance
     * rather than a shared one. Throws NullPointerException with the given message if
     * uIComponent.context() returns null.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(SupportActivity activity) {
      // The returned instance is discarded; callers rely only on the fields set on the activity.
      injectSupportActivity(activity);
    }

    /**
     * Fields are set one at a time with no rollback. If any uIComponent accessor returns null,
     * checkNotNull throws NullPointerException and the injection stops there. Fields set before
     * that point stay assigned and later ones stay unset. For example, a null errorHandler()
     * leaves the injector, colors, analytics, view model factory, config and preferences set, but
     * not network, credentials, realm factory, auth error manager or app lock controller.
     */
    private SupportActivity injectSupportActivity(SupportActivity instance) {
      // The android injector goes in first, before any uIComponent accessor is called, so it is
      // set even when a later null check fails.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      // This field is not taken from uIComponent directly. It is built from uIComponent.context(),
      // so a null context fails at this step, after credentials and before the auth error manager.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Each create call returns a new, independent subcomponent; none are cached or reused.
   */
  private final class SupportActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeSupportActivity.SupportActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeSupportActivity.SupportActivitySubcomponent create(
        SupportActivity activity) {
      // Rejects a null activity with NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new SupportActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for StreamSelectorActivity, with the same twelve steps and partial-failure behaviour
   * as the SupportActivity injector.
   */
  private final class StreamSelectorActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeStreamSelectorActivity.StreamSelectorActivitySubcomponent {
    /**
     * The activity is not kept; only the instance passed to inject is touched.
     */
    private StreamSelectorActivitySubcomponentImpl(StreamSelectorActivity activity) {}

    /**
     * New RealmFactory per call; a null context from uIComponent throws NullPointerException.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(StreamSelectorActivity activity) {
      injectStreamSelectorActivity(activity);
    }

    /**
     * Same order as the other injectors, with no rollback. A null from any uIComponent accessor
     * leaves the earlier fields set and the later ones unset.
     */
    private StreamSelectorActivity injectStreamSelectorActivity(StreamSelectorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      // Built from uIComponent.context() rather than read from uIComponent, so this is where a
      // null context surfaces.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Each create call builds a new StreamSelectorActivity subcomponent.
   */
  private final class StreamSelectorActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeStreamSelectorActivity.StreamSelectorActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeStreamSelectorActivity.StreamSelectorActivitySubcomponent create(
        StreamSelectorActivity activity) {
      // A null activity is rejected here before any injection can run.
      Preconditions.checkNotNull(activity);
      return new StreamSelectorActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for StreamPostLikesActivity, with the same twelve steps as the other activity
   * injectors.
   */
  private final class StreamPostLikesActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeStreamPostLikesActivity.StreamPostLikesActivitySubcomponent {
    /**
     * Nothing from the activity is retained by the subcomponent.
     */
    private StreamPostLikesActivitySubcomponentImpl(StreamPostLikesActivity activity) {}

    /**
     * Returns a new RealmFactory on every call; a null context throws NullPointerException.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(StreamPostLikesActivity activity) {
      injectStreamPostLikesActivity(activity);
    }

    /**
     * Fields are assigned in a fixed order with no rollback, so a null dependency part way through
     * leaves the activity partly injected.
     */
    private StreamPostLikesActivity injectStreamPostLikesActivity(StreamPostLikesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      // The realm factory depends on uIComponent.context() and fails here if it is null.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Injector for VideoActivity, listing the same twelve fields in the same order as the other
   * activity injectors.
   */
  private final class VideoActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeVideoActivity.VideoActivitySubcomponent {
    /**
     * The activity is not stored; inject operates only on its own argument.
     */
    private VideoActivitySubcomponentImpl(VideoActivity activity) {}

    @Override
    public void inject(VideoActivity activity) {
      injectVideoActivity(activity);
    }

    /**
     * Same ordered, non-transactional sequence as the other injectors: a null from a uIComponent
     * accessor stops it and leaves the earlier fields set.
     */
    private VideoActivity injectVideoActivity(VideoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class VideoActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeVideoActivity.VideoActivitySubcomponent.Factory {
    /**
     * Each create call returns a new VideoActivity subcomponent.
     */
    @Override
    public ActivityBuildersModule_ContributeVideoActivity.VideoActivitySubcomponent create(
        VideoActivity activity) {
      // A null activity throws NullPointerException before a subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new VideoActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for UserSelectorActivity, with the same twelve steps as the other activity injectors.
   */
  private final class UserSelectorActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeUserSelectorActivity.UserSelectorActivitySubcomponent {
    private UserSelectorActivitySubcomponentImpl(UserSelectorActivity activity) {}

    /**
     * Fresh RealmFactory per call; a null context throws NullPointerException with the given
     * message.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(UserSelectorActivity activity) {
      injectUserSelectorActivity(activity);
    }

    /**
     * Fixed order and no rollback. A failing null check leaves the fields before it set and those
     * after it unset.
     */
    private UserSelectorActivity injectUserSelectorActivity(UserSelectorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      // Built from uIComponent.context(), so a null context fails here and not at an earlier step.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Each create call builds a new UserSelectorActivity subcomponent.
   */
  private final class UserSelectorActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeUserSelectorActivity.UserSelectorActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeUserSelectorActivity.UserSelectorActivitySubcomponent create(
        UserSelectorActivity activity) {
      // A null activity is rejected before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new UserSelectorActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for UserDirectoryActivity, with the same twelve steps as the other activity
   * injectors.
   */
  private final class UserDirectoryActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeUserDirectoryActivity.UserDirectoryActivitySubcomponent {
    /**
     * The activity is not retained; only the instance passed to inject is changed.
     */
    private UserDirectoryActivitySubcomponentImpl(UserDirectoryActivity activity) {}

    /**
     * New RealmFactory on every call; a null context throws NullPointerException.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(UserDirectoryActivity activity) {
      injectUserDirectoryActivity(activity);
    }

    /**
     * Same ordered sequence with no rollback, so a null dependency leaves the activity partly
     * injected.
     */
    private UserDirectoryActivity injectUserDirectoryActivity(UserDirectoryActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      // Built from uIComponent.context(); a null context surfaces at this step.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Each create call builds a new UserDirectoryActivity subcomponent.
   */
  private final class UserDirectoryActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeUserDirectoryActivity.UserDirectoryActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeUserDirectoryActivity.UserDirectoryActivitySubcomponent create(
        UserDirectoryActivity activity) {
      // A null activity throws NullPointerException before any subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new UserDirectoryActivitySubcomponentImpl(activity);
    }
  }
}
