package ch.beekeeper.app.dagger;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.MissingProfileActivity;
import ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity;
import ch.beekeeper.sdk.ui.activities.OnboardingVideoActivity;
import ch.beekeeper.sdk.ui.activities.OnboardingVideoActivity_MembersInjector;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeMissingProfileActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeMovePostStreamSelectorActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeNotificationSettingsActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeOnboardingVideoActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributePinCodeActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributePinCodeSettingsActivity;
import ch.beekeeper.sdk.ui.dagger.UIComponent;
import ch.beekeeper.sdk.ui.domains.settings.NotificationSettingsActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeSettingsActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Component that injects the activities listed below. Every dependency they receive is read from
 * uIComponent when an activity is injected, apart from the Realm factory and the Android injector,
 * which come from helper methods. Each activity type has a subcomponent and a matching factory
 * that creates it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Source of all UIComponent provisions used below. The values are fetched again for every
   * injection and are not held in fields of this class. Two activities injected one after another
   * therefore see whatever uIComponent returns at each moment.
   */
  private final UIComponent uIComponent;

  /**
   * Subcomponent for one PinCodeSettingsActivity. It keeps no state, so all of its work happens in
   * inject().
   */
  private final class PinCodeSettingsActivitySubcomponentImpl implements ActivityBuildersModule_ContributePinCodeSettingsActivity.PinCodeSettingsActivitySubcomponent {
    /**
     * The activity passed here is neither stored nor used. Injection acts on the instance passed
     * to inject(), which may be a different object.
     */
    private PinCodeSettingsActivitySubcomponentImpl(PinCodeSettingsActivity instance) {
    }

    @Override
    public void inject(PinCodeSettingsActivity activity) {
      injectPinCodeSettingsActivity(activity);
    }

    /**
     * Sets the activity's members in class order: the Dagger base class first, then Activity, then
     * BaseActivity. A new member belongs in the block of the class that declares it. The return
     * value is ignored by inject().
     */
    private PinCodeSettingsActivity injectPinCodeSettingsActivity(PinCodeSettingsActivity instance) {
      // The Android injector lets this activity inject its own fragments and other children
      // through the same graph.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Each provision is checked for null here, so a null from uIComponent throws
      // NullPointerException during injection. It does not surface later as a null field inside
      // the activity.
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      // The instance is returned only for chaining. It is the same object that was passed in.
      return instance;
    }
  }

  /**
   * Factory for PinCodeSettingsActivity subcomponents. A new subcomponent is built for each
   * create() call, and none is reused.
   */
  private final class PinCodeSettingsActivitySubcomponentFactory implements ActivityBuildersModule_ContributePinCodeSettingsActivity.PinCodeSettingsActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributePinCodeSettingsActivity.PinCodeSettingsActivitySubcomponent create(PinCodeSettingsActivity activity) {
      // Rejects a null activity with NullPointerException before a subcomponent is built, even
      // though the constructor discards the argument.
      Preconditions.checkNotNull(activity);
      return new PinCodeSettingsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same as the PinCodeSettingsActivity subcomponent, but with its own local Realm factory helper.
   */
  private final class PinCodeActivitySubcomponentImpl implements ActivityBuildersModule_ContributePinCodeActivity.PinCodeActivitySubcomponent {
    private PinCodeActivitySubcomponentImpl(PinCodeActivity instance) {
    }

    /**
     * Builds a new RealmFactory on every call, so no two activities share one. If
     * uIComponent.context() returns null, this throws NullPointerException instead of creating the
     * factory.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PinCodeActivity activity) {
      injectPinCodeActivity(activity);
    }

    /**
     * Injection order and null checks match the PinCodeSettingsActivity case. Only the activity
     * type differs.
     */
    private PinCodeActivity injectPinCodeActivity(PinCodeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      // Receives a RealmFactory built just now from this subcomponent's helper.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * One new PinCodeActivity subcomponent is created per create() call, and a null activity is
   * rejected.
   */
  private final class PinCodeActivitySubcomponentFactory implements ActivityBuildersModule_ContributePinCodeActivity.PinCodeActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributePinCodeActivity.PinCodeActivitySubcomponent create(PinCodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PinCodeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for OnboardingVideoActivity. It is the only one here that also sets a member
   * declared on the activity class itself.
   */
  private final class OnboardingVideoActivitySubcomponentImpl implements ActivityBuildersModule_ContributeOnboardingVideoActivity.OnboardingVideoActivitySubcomponent {
    private OnboardingVideoActivitySubcomponentImpl(OnboardingVideoActivity instance) {
    }

    /**
     * Builds a new factory for each call, from uIComponent.context(). A null context fails with
     * NullPointerException.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(OnboardingVideoActivity activity) {
      injectOnboardingVideoActivity(activity);
    }

    /**
     * Superclass members are set first, and appPreferences is set last because
     * OnboardingVideoActivity declares it.
     */
    private OnboardingVideoActivity injectOnboardingVideoActivity(
        OnboardingVideoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      // The app preferences are a separate provision from the user preferences set through
      // BaseActivity, so both are checked for null independently.
      OnboardingVideoActivity_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(uIComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * One new OnboardingVideoActivity subcomponent is created per create() call, and a null activity
   * is rejected.
   */
  private final class OnboardingVideoActivitySubcomponentFactory implements ActivityBuildersModule_ContributeOnboardingVideoActivity.OnboardingVideoActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeOnboardingVideoActivity.OnboardingVideoActivitySubcomponent create(OnboardingVideoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OnboardingVideoActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for NotificationSettingsActivity, with the same members and order as the pin code
   * activities.
   */
  private final class NotificationSettingsActivitySubcomponentImpl implements ActivityBuildersModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent {
    private NotificationSettingsActivitySubcomponentImpl(NotificationSettingsActivity instance) {
    }

    /**
     * Builds a new RealmFactory per call. A null context from uIComponent throws
     * NullPointerException.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(NotificationSettingsActivity activity) {
      injectNotificationSettingsActivity(activity);
    }

    private NotificationSettingsActivity injectNotificationSettingsActivity(
        NotificationSettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * One new NotificationSettingsActivity subcomponent is created per create() call, and a null
   * activity is rejected.
   */
  private final class NotificationSettingsActivitySubcomponentFactory implements ActivityBuildersModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent create(NotificationSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NotificationSettingsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for MovePostStreamSelectorActivity, with the same members and order as the pin
   * code activities.
   */
  private final class MovePostStreamSelectorActivitySubcomponentImpl implements ActivityBuildersModule_ContributeMovePostStreamSelectorActivity.MovePostStreamSelectorActivitySubcomponent {
    private MovePostStreamSelectorActivitySubcomponentImpl(MovePostStreamSelectorActivity instance) {
    }

    /**
     * Builds a new RealmFactory per call. A null context from uIComponent throws
     * NullPointerException.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(MovePostStreamSelectorActivity activity) {
      injectMovePostStreamSelectorActivity(activity);
    }

    private MovePostStreamSelectorActivity injectMovePostStreamSelectorActivity(
        MovePostStreamSelectorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * One new MovePostStreamSelectorActivity subcomponent is created per create() call, and a null
   * activity is rejected.
   */
  private final class MovePostStreamSelectorActivitySubcomponentFactory implements ActivityBuildersModule_ContributeMovePostStreamSelectorActivity.MovePostStreamSelectorActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeMovePostStreamSelectorActivity.MovePostStreamSelectorActivitySubcomponent create(MovePostStreamSelectorActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MovePostStreamSelectorActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for MissingProfileActivity.
   */
  private final class MissingProfileActivitySubcomponentImpl implements ActivityBuildersModule_ContributeMissingProfileActivity.MissingProfileActivitySubcomponent {
    /**
     * The activity passed here is neither stored nor used. Injection acts on the instance passed
     * to inject().
     */
    private MissingProfileActivitySubcomponentImpl(MissingProfileActivity instance) {
    }

    /**
     * Builds a new RealmFactory per call. A null context from uIComponent throws
     * NullPointerException.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(MissingProfileActivity activity) {
      injectMissingProfileActivity(activity);
    }
  }
}
