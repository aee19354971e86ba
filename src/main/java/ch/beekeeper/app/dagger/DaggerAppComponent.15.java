package ch.beekeeper.app.dagger;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.PollEditorActivity;
import ch.beekeeper.sdk.ui.activities.ProfileActivity;
import ch.beekeeper.sdk.ui.activities.ProfileEditorActivity;
import ch.beekeeper.sdk.ui.activities.QrOnboardingActivity;
import ch.beekeeper.sdk.ui.activities.QrReaderActivity;
import ch.beekeeper.sdk.ui.activities.QrReaderActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.SettingsActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributePinCodeSettingsActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributePollEditorActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeProfileActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeProfileEditorActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeQrOnboardingActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeQrReaderActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeSettingsActivity;
import ch.beekeeper.sdk.ui.dagger.UIComponent;
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeSettingsActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Root component for the app. Activity subcomponents are inner, non-static classes so they can
 * read uIComponent directly, and every activity dependency except the RealmFactory is fetched from
 * that field.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the bindings the activity subcomponents inject. Its getters are called again on every
   * injection, so whether activities share an object depends on what uIComponent returns, not on
   * anything held here.
   */
  private final UIComponent uIComponent;

  /**
   * Builds one QrReaderActivity subcomponent per activity instance passed to create.
   */
  private final class QrReaderActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeQrReaderActivity.QrReaderActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeQrReaderActivity.QrReaderActivitySubcomponent create(
        QrReaderActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(activity);
      // No caching: each create call returns a fresh subcomponent, even for the same activity.
      return new QrReaderActivitySubcomponentImpl(activity);
    }
  }

  private final class QrReaderActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeQrReaderActivity.QrReaderActivitySubcomponent {

    /**
     * The activity argument is dropped. inject receives the activity again and is the only place
     * it is touched.
     */
    private QrReaderActivitySubcomponentImpl(QrReaderActivity activity) {}

    @Override
    public void inject(QrReaderActivity activity) {
      // The returned instance is discarded; injection only mutates the activity's fields.
      injectQrReaderActivity(activity);
    }

    /**
     * QrReaderActivity receives only the Activity-level fields plus its own error handler. It gets
     * no BaseActivity fields, so config, preferences, network, credentials, realm, auth-error and
     * app-lock members stay unset on it.
     */
    private QrReaderActivity injectQrReaderActivity(QrReaderActivity instance) {
      // The Android injector goes in first, ahead of the Activity-level fields.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // Each uIComponent getter is wrapped so that a null from uIComponent throws a
      // NullPointerException carrying this message at injection time. The field is never left null
      // silently.
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      // Uses the same uIComponent.errorHandler() binding that BaseActivity subclasses get through
      // injectErrorHandler. Both reach the instance through different injectors.
      QrReaderActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      // Returns the same object it was given, not a copy.
      return instance;
    }
  }

  /**
   * Same create contract as the QrReaderActivity factory: null activity throws, and every call
   * gives a new subcomponent.
   */
  private final class SettingsActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeSettingsActivity.SettingsActivitySubcomponent create(
        SettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class SettingsActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeSettingsActivity.SettingsActivitySubcomponent {

    /**
     * Full injection set for a BaseActivity subclass. Activity-level fields come first, then the
     * BaseActivity fields in a fixed order. Every uIComponent value is null-checked before it is
     * stored.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      // BaseActivity fields follow the Activity ones. Any getter returning null aborts the
      // injection midway, leaving the earlier fields already set.
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same create contract as the other activity factories.
   */
  private final class QrOnboardingActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeQrOnboardingActivity.QrOnboardingActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeQrOnboardingActivity.QrOnboardingActivitySubcomponent create(
        QrOnboardingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QrOnboardingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects a QrOnboardingActivity with the full Activity plus BaseActivity field set.
   */
  private final class QrOnboardingActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeQrOnboardingActivity.QrOnboardingActivitySubcomponent {

    /**
     * The activity argument is unused, as in the other subcomponents.
     */
    private QrOnboardingActivitySubcomponentImpl(QrOnboardingActivity activity) {}

    /**
     * Builds a new RealmFactory on every call; nothing is cached. Two injected activities
     * therefore hold distinct RealmFactory objects built from the same uIComponent.context(). A
     * null context throws before construction.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(QrOnboardingActivity activity) {
      injectQrOnboardingActivity(activity);
    }

    /**
     * The order matches the SettingsActivity injection, so a null from any getter fails at the
     * same step for every BaseActivity subclass.
     */
    private QrOnboardingActivity injectQrOnboardingActivity(QrOnboardingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      // There is no null check around this argument: the value is a freshly constructed object,
      // and only the context inside it was checked.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      // The app lock controller is injected last. A failure anywhere earlier means it is never
      // set.
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same create contract as the other activity factories.
   */
  private final class ProfileEditorActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeProfileEditorActivity.ProfileEditorActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeProfileEditorActivity.ProfileEditorActivitySubcomponent create(
        ProfileEditorActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileEditorActivitySubcomponentImpl(activity);
    }
  }

  /**
   * ProfileEditorActivity gets the full BaseActivity injection, with its own per-call
   * RealmFactory.
   */
  private final class ProfileEditorActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeProfileEditorActivity.ProfileEditorActivitySubcomponent {

    private ProfileEditorActivitySubcomponentImpl(ProfileEditorActivity activity) {}

    /**
     * New RealmFactory per call over uIComponent.context(). A null context throws.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ProfileEditorActivity activity) {
      injectProfileEditorActivity(activity);
    }

    private ProfileEditorActivity injectProfileEditorActivity(ProfileEditorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same create contract as the other activity factories.
   */
  private final class ProfileActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent create(
        ProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileActivitySubcomponentImpl(activity);
    }
  }

  /**
   * ProfileActivity gets the full BaseActivity injection, with its own per-call RealmFactory.
   */
  private final class ProfileActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent {

    private ProfileActivitySubcomponentImpl(ProfileActivity activity) {}

    /**
     * New RealmFactory per call over uIComponent.context(). A null context throws.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same create contract as the other activity factories.
   */
  private final class PollEditorActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributePollEditorActivity.PollEditorActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributePollEditorActivity.PollEditorActivitySubcomponent create(
        PollEditorActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PollEditorActivitySubcomponentImpl(activity);
    }
  }

  /**
   * PollEditorActivity gets the full BaseActivity injection, with its own per-call RealmFactory.
   */
  private final class PollEditorActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributePollEditorActivity.PollEditorActivitySubcomponent {

    private PollEditorActivitySubcomponentImpl(PollEditorActivity activity) {}

    /**
     * New RealmFactory per call over uIComponent.context(). A null context throws.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PollEditorActivity activity) {
      injectPollEditorActivity(activity);
    }

    private PollEditorActivity injectPollEditorActivity(PollEditorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Subcomponent for PinCodeSettingsActivity, following the same shape as the other activity
   * subcomponents.
   */
  private final class PinCodeSettingsActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributePinCodeSettingsActivity.PinCodeSettingsActivitySubcomponent {

    /**
     * The activity argument is unused, as in the other subcomponents.
     */
    private PinCodeSettingsActivitySubcomponentImpl(PinCodeSettingsActivity activity) {}

    /**
     * New RealmFactory per call over uIComponent.context(). A null context throws.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PinCodeSettingsActivity activity) {
      // Injection mutates the given activity in place, and any result is dropped.
      injectPinCodeSettingsActivity(activity);
    }
  }
}
