package ch.beekeeper.app.dagger;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.GroupConversationAddUserActivity;
import ch.beekeeper.sdk.ui.activities.GroupConversationCreateActivity;
import ch.beekeeper.sdk.ui.activities.GroupConversationDetailsActivity;
import ch.beekeeper.sdk.ui.activities.HomeActivity;
import ch.beekeeper.sdk.ui.activities.HomeActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.ImagesActivity;
import ch.beekeeper.sdk.ui.activities.InformationActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeGroupConversationAddUserActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeGroupConversationCreateActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeGroupConversationDetailsActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeHomeActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeImagesActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeInformationActivity;
import ch.beekeeper.sdk.ui.dagger.UIComponent;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Supplies members for the activities named below. Each activity type has a factory that builds a
 * subcomponent and an implementation that writes the activity's fields. Every dependency is read
 * from uIComponent at injection time; this class caches none of them, so any sharing between
 * activities depends on uIComponent.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * All activity field values come through this reference. A null returned by any of its provision
   * methods stops injection with a NullPointerException.
   */
  private final UIComponent uIComponent;

  /**
   * Creates a new HomeActivity subcomponent on each call to create.
   */
  private final class HomeActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeHomeActivity.HomeActivitySubcomponent create(
        HomeActivity instance) {
      // A null activity is rejected with NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new HomeActivitySubcomponentImpl(instance);
    }
  }

  private final class HomeActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeHomeActivity.HomeActivitySubcomponent {
    /**
     * The activity is not stored. inject receives it again, so the subcomponent holds no
     * per-activity state.
     */
    private HomeActivitySubcomponentImpl(HomeActivity activity) {}

    /**
     * Each call builds a new RealmFactory, so each injected activity gets its own instance over
     * the context from uIComponent. A null context fails here with the message below, before
     * RealmFactory is constructed.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(),
              "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Entry point for the activity. The injected instance is returned to the caller of the private
     * method below, but not from here.
     */
    @Override
    public void inject(HomeActivity instance) {
      injectHomeActivity(instance);
    }

    /**
     * Fields are filled in a fixed order: the Android injector, then the Activity_ members, then
     * the BaseActivity_ members, then the HomeActivity_ members. If a provision returns null, the
     * check throws at that step. Fields set earlier stay set and later ones stay unset, so the
     * activity is left partly injected.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // Gives the activity the enclosing component's dispatching injector, which it can later use
      // to inject its own children through the same bindings.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // Each checkNotNull below turns a null from uIComponent into an immediate
      // NullPointerException with a fixed message instead of storing null in the field.
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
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
      // This value is passed without a null check because realmFactory() has already checked the
      // context, and a constructor never returns null.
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
      // Among the subcomponents with an injection method in this class, only HomeActivity receives
      // these three members. The others stop after the app lock controller.
      HomeActivity_MembersInjector.injectPushNotificationHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.pushNotificationHandler(),
              "Cannot return null from a non-@Nullable component method"));
      HomeActivity_MembersInjector.injectAppPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.appPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      HomeActivity_MembersInjector.injectHomeTabProvider(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.homeTabProvider(),
              "Cannot return null from a non-@Nullable component method"));
      // inject ignores this return value. It only allows the method to be used as an expression.
      return instance;
    }
  }

  /**
   * Creates a new GroupConversationDetailsActivity subcomponent on each call to create.
   */
  private final class GroupConversationDetailsActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeGroupConversationDetailsActivity
          .GroupConversationDetailsActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeGroupConversationDetailsActivity
            .GroupConversationDetailsActivitySubcomponent
        create(GroupConversationDetailsActivity instance) {
      // A null activity is rejected here, before a subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new GroupConversationDetailsActivitySubcomponentImpl(instance);
    }
  }

  private final class GroupConversationDetailsActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeGroupConversationDetailsActivity
          .GroupConversationDetailsActivitySubcomponent {
    /**
     * The activity is not stored. inject receives it again.
     */
    private GroupConversationDetailsActivitySubcomponentImpl(
        GroupConversationDetailsActivity activity) {}

    /**
     * Each call builds a new RealmFactory over the context from uIComponent. A null context fails
     * with the message below.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(GroupConversationDetailsActivity instance) {
      injectGroupConversationDetailsActivity(instance);
    }

    /**
     * Follows the same order as injectHomeActivity, without the HomeActivity-only members. A null
     * provision throws at that step and leaves the activity partly injected.
     */
    private GroupConversationDetailsActivity injectGroupConversationDetailsActivity(
        GroupConversationDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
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
      // This value is passed without a null check because realmFactory() has already checked the
      // context.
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
      // inject ignores this return value.
      return instance;
    }
  }

  /**
   * Creates a new GroupConversationCreateActivity subcomponent on each call to create.
   */
  private final class GroupConversationCreateActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeGroupConversationCreateActivity
          .GroupConversationCreateActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeGroupConversationCreateActivity
            .GroupConversationCreateActivitySubcomponent
        create(GroupConversationCreateActivity instance) {
      // A null activity is rejected here, before a subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new GroupConversationCreateActivitySubcomponentImpl(instance);
    }
  }

  private final class GroupConversationCreateActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeGroupConversationCreateActivity
          .GroupConversationCreateActivitySubcomponent {
    /**
     * The activity is not stored. inject receives it again.
     */
    private GroupConversationCreateActivitySubcomponentImpl(
        GroupConversationCreateActivity activity) {}

    /**
     * Each call builds a new RealmFactory over the context from uIComponent. A null context fails
     * with the message below.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(GroupConversationCreateActivity instance) {
      injectGroupConversationCreateActivity(instance);
    }

    /**
     * Follows the same order as injectHomeActivity, without the HomeActivity-only members. A null
     * provision throws at that step and leaves the activity partly injected.
     */
    private GroupConversationCreateActivity injectGroupConversationCreateActivity(
        GroupConversationCreateActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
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
      // This value is passed without a null check because realmFactory() has already checked the
      // context.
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
      // inject ignores this return value.
      return instance;
    }
  }

  /**
   * Subcomponent for GroupConversationAddUserActivity.
   */
  private final class GroupConversationAddUserActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeGroupConversationAddUserActivity
          .GroupConversationAddUserActivitySubcomponent {
    /**
     * The activity is not stored. inject receives it again.
     */
    private GroupConversationAddUserActivitySubcomponentImpl(
        GroupConversationAddUserActivity activity) {}

    /**
     * Each call builds a new RealmFactory over the context from uIComponent. A null context fails
     * with the message below.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(GroupConversationAddUserActivity instance) {
      injectGroupConversationAddUserActivity(instance);
    }
  }

  /**
   * Creates a new ImagesActivity subcomponent on each call to create.
   */
  private final class ImagesActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeImagesActivity.ImagesActivitySubcomponent
          .Factory {
    @Override
    public ActivityBuildersModule_ContributeImagesActivity.ImagesActivitySubcomponent create(
        ImagesActivity instance) {
      // A null activity is rejected here, before a subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new ImagesActivitySubcomponentImpl(instance);
    }
  }

  private final class ImagesActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeImagesActivity.ImagesActivitySubcomponent {
    /**
     * The activity is not stored. inject receives it again.
     */
    private ImagesActivitySubcomponentImpl(ImagesActivity activity) {}

    /**
     * Each call builds a new RealmFactory over the context from uIComponent. A null context fails
     * with the message below.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ImagesActivity instance) {
      injectImagesActivity(instance);
    }

    /**
     * Follows the same order as injectHomeActivity, without the HomeActivity-only members. A null
     * provision throws at that step and leaves the activity partly injected.
     */
    private ImagesActivity injectImagesActivity(ImagesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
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
      // This value is passed without a null check because realmFactory() has already checked the
      // context.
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
      // inject ignores this return value.
      return instance;
    }
  }

  /**
   * Creates a new InformationActivity subcomponent on each call to create.
   */
  private final class InformationActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeInformationActivity.InformationActivitySubcomponent
          .Factory {
    @Override
    public ActivityBuildersModule_ContributeInformationActivity.InformationActivitySubcomponent
        create(InformationActivity instance) {
      // A null activity is rejected here, before a subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new InformationActivitySubcomponentImpl(instance);
    }
  }

  private final class InformationActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeInformationActivity.InformationActivitySubcomponent {
    /**
     * The activity is not stored. inject receives it again.
     */
    private InformationActivitySubcomponentImpl(InformationActivity activity) {}

    @Override
    public void inject(InformationActivity instance) {
      injectInformationActivity(instance);
    }

    /**
     * Follows the same order as injectHomeActivity, without the HomeActivity-only members. A null
     * provision throws at that step and leaves the activity partly injected.
     */
    private InformationActivity injectInformationActivity(InformationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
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
      // inject ignores this return value.
      return instance;
    }
  }
}
