package ch.beekeeper.app.dagger;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.ConversationsArchiveActivity;
import ch.beekeeper.sdk.ui.activities.FileConfirmationActivity;
import ch.beekeeper.sdk.ui.activities.GroupConversationAddUserActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeChangePinCodeActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeConversationsArchiveActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeEnableBiometricsActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeFileConfirmationActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeForgotPinCodeActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeGroupConversationAddUserActivity;
import ch.beekeeper.sdk.ui.dagger.UIComponent;
import ch.beekeeper.sdk.ui.pincode.ui.activities.ChangePinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.EnableBiometricsActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Hand-written wiring for the activity subcomponents listed below; every inner class is non-static
 * so it can read uIComponent, and each injector sets the same members in the same order. A member
 * added to the activity base classes has to be added to each inject method here.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Single source for every non-nullable dependency handed to activities; all inner classes read
   * it at injection time, not when the subcomponent is created.
   */
  private final UIComponent uIComponent;

  private final class EnableBiometricsActivitySubcomponentFactory implements ActivityBuildersModule_ContributeEnableBiometricsActivity.EnableBiometricsActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeEnableBiometricsActivity.EnableBiometricsActivitySubcomponent create(
        EnableBiometricsActivity activity) {
      // Rejects a null activity with NullPointerException when the subcomponent is created, before
      // inject() can be reached.
      Preconditions.checkNotNull(activity);
      // The activity passed here is not stored; the same activity must be passed again to
      // inject().
      return new EnableBiometricsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same contract as the other factories: a non-null activity in, a fresh subcomponent out, with
   * no caching between calls.
   */
  private final class ChangePinCodeActivitySubcomponentFactory implements ActivityBuildersModule_ContributeChangePinCodeActivity.ChangePinCodeActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeChangePinCodeActivity.ChangePinCodeActivitySubcomponent create(
        ChangePinCodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChangePinCodeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Only a RealmFactory source is defined here; injection goes through
   * injectConversationsArchiveActivity.
   */
  private final class ConversationsArchiveActivitySubcomponentImpl implements ActivityBuildersModule_ContributeConversationsArchiveActivity.ConversationsArchiveActivitySubcomponent {
    /**
     * The activity argument is accepted to match the factory but not kept; injection always uses
     * the instance given to inject().
     */
    private ConversationsArchiveActivitySubcomponentImpl(
        ConversationsArchiveActivity activity) {
    }

    @Override
    public void inject(ConversationsArchiveActivity activity) {
      injectConversationsArchiveActivity(activity);
    }

    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(),
          "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * Fails fast on a null activity, like the other factories.
   */
  private final class FileConfirmationActivitySubcomponentFactory implements ActivityBuildersModule_ContributeFileConfirmationActivity.FileConfirmationActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeFileConfirmationActivity.FileConfirmationActivitySubcomponent create(
        FileConfirmationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FileConfirmationActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Fails fast on a null activity, like the other factories.
   */
  private final class ForgotPinCodeActivitySubcomponentFactory implements ActivityBuildersModule_ContributeForgotPinCodeActivity.ForgotPinCodeActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeForgotPinCodeActivity.ForgotPinCodeActivitySubcomponent create(
        ForgotPinCodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ForgotPinCodeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Fails fast on a null activity, like the other factories.
   */
  private final class GroupConversationAddUserActivitySubcomponentFactory implements ActivityBuildersModule_ContributeGroupConversationAddUserActivity.GroupConversationAddUserActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeGroupConversationAddUserActivity.GroupConversationAddUserActivitySubcomponent create(
        GroupConversationAddUserActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GroupConversationAddUserActivitySubcomponentImpl(activity);
    }
  }

  private final class EnableBiometricsActivitySubcomponentImpl implements ActivityBuildersModule_ContributeEnableBiometricsActivity.EnableBiometricsActivitySubcomponent {
    /**
     * The activity argument is ignored; the subcomponent holds no per-activity state, so one
     * instance could inject any EnableBiometricsActivity passed to inject().
     */
    private EnableBiometricsActivitySubcomponentImpl(EnableBiometricsActivity activity) {
    }

    /**
     * Returns nothing; the instance returned by the helper below is discarded.
     */
    @Override
    public void inject(EnableBiometricsActivity activity) {
      injectEnableBiometricsActivity(activity);
    }

    /**
     * Sets eleven members on instance and returns the same object, so callers may chain on it.
     */
    private EnableBiometricsActivity injectEnableBiometricsActivity(
        EnableBiometricsActivity instance) {
      // Members are set first for DaggerAppCompatActivity, then Activity, then BaseActivity. Each
      // call only assigns a field, so if a later checkNotNull throws, the earlier fields stay set
      // on a partly injected instance.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // A null from any uIComponent getter throws NullPointerException with the given message
      // here, during injection, instead of surfacing later inside the activity.
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(),
          "Cannot return null from a non-@Nullable component method"));
      // The BaseActivity members follow; none of them depends on another, so their relative order
      // only matters for which fields are already set when one throws.
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(),
          "Cannot return null from a non-@Nullable component method"));
      // realmFactory() builds a new RealmFactory on every call, so each injected activity gets its
      // own instance rather than a shared one.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(),
          "Cannot return null from a non-@Nullable component method"));
      // The argument itself is returned, never a copy or a new activity.
      return instance;
    }

    /**
     * Private to this subcomponent, so changing how RealmFactory is built means changing every
     * copy of this method.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(),
          "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * Same shape as EnableBiometricsActivitySubcomponentImpl; the constructor argument is likewise
   * unused.
   */
  private final class ChangePinCodeActivitySubcomponentImpl implements ActivityBuildersModule_ContributeChangePinCodeActivity.ChangePinCodeActivitySubcomponent {
    private ChangePinCodeActivitySubcomponentImpl(ChangePinCodeActivity activity) {
    }

    @Override
    public void inject(ChangePinCodeActivity activity) {
      injectChangePinCodeActivity(activity);
    }

    /**
     * Identical member list and order to the other injectors; keep them in step.
     */
    private ChangePinCodeActivity injectChangePinCodeActivity(ChangePinCodeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(),
          "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * New RealmFactory per call, built from the non-null context.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(),
          "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * Same shape as the other subcomponents; nothing from the constructor argument is kept.
   */
  private final class FileConfirmationActivitySubcomponentImpl implements ActivityBuildersModule_ContributeFileConfirmationActivity.FileConfirmationActivitySubcomponent {
    private FileConfirmationActivitySubcomponentImpl(FileConfirmationActivity activity) {
    }

    @Override
    public void inject(FileConfirmationActivity activity) {
      injectFileConfirmationActivity(activity);
    }

    /**
     * Identical member list and order to the other injectors; keep them in step.
     */
    private FileConfirmationActivity injectFileConfirmationActivity(
        FileConfirmationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(),
          "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * New RealmFactory per call, built from the non-null context.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(),
          "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * Same shape as the other subcomponents; nothing from the constructor argument is kept.
   */
  private final class ForgotPinCodeActivitySubcomponentImpl implements ActivityBuildersModule_ContributeForgotPinCodeActivity.ForgotPinCodeActivitySubcomponent {
    private ForgotPinCodeActivitySubcomponentImpl(ForgotPinCodeActivity activity) {
    }

    @Override
    public void inject(ForgotPinCodeActivity activity) {
      injectForgotPinCodeActivity(activity);
    }

    /**
     * Identical member list and order to the other injectors; keep them in step.
     */
    private ForgotPinCodeActivity injectForgotPinCodeActivity(ForgotPinCodeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(),
          "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * New RealmFactory per call, built from the non-null context.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(),
          "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * Unlike the others, this class has no realmFactory() of its own, so changes to the outer one
   * also reach this activity.
   */
  private final class GroupConversationAddUserActivitySubcomponentImpl implements ActivityBuildersModule_ContributeGroupConversationAddUserActivity.GroupConversationAddUserActivitySubcomponent {

    /**
     * The activity argument is not stored.
     */
    private GroupConversationAddUserActivitySubcomponentImpl(GroupConversationAddUserActivity activity) {
    }

    @Override
    public void inject(GroupConversationAddUserActivity activity) {
      injectGroupConversationAddUserActivity(activity);
    }

    // Uses the component-level realmFactory(); this subcomponent has none of its own.
    private GroupConversationAddUserActivity injectGroupConversationAddUserActivity(
        GroupConversationAddUserActivity instance) {
      // Same member list and order as the other injectors, including
      // dispatchingAndroidInjectorOfObject() first.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(),
          "Cannot return null from a non-@Nullable component method"));
      // Resolves to the component-level realmFactory(), not a per-subcomponent copy.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(),
          "Cannot return null from a non-@Nullable component method"));
      // The argument itself is returned.
      return instance;
    }
  }
}
