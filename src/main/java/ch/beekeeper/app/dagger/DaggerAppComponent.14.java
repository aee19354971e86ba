package ch.beekeeper.app.dagger;
import ch.beekeeper.sdk.core.database.DraftsDatabase;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.SettingsActivity;
import ch.beekeeper.sdk.ui.activities.StreamActivity;
import ch.beekeeper.sdk.ui.activities.StreamCommentLikesActivity;
import ch.beekeeper.sdk.ui.activities.StreamPostActivity;
import ch.beekeeper.sdk.ui.activities.StreamPostActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.StreamPostEditorActivity;
import ch.beekeeper.sdk.ui.activities.StreamPostLikesActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeSettingsActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeStreamActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeStreamCommentLikesActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeStreamDetailsActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeStreamPostActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeStreamPostEditorActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeStreamPostLikesActivity;
import ch.beekeeper.sdk.ui.dagger.UIComponent;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Implements AppComponent by building one subcomponent per activity type. Each subcomponent fills
 * the activity's fields from the UI component it holds. Every dependency except the Realm-backed
 * helpers is taken from uIComponent on each injection.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every inner class is non-static and reads this field directly, so subcomponents cannot exist
   * apart from this component.
   */
  private final UIComponent uIComponent;

  /**
   * Factory for the likes screen. A null activity fails here with a NullPointerException before
   * any subcomponent is built.
   */
  private final class StreamPostLikesActivitySubcomponentFactory implements ActivityBuildersModule_ContributeStreamPostLikesActivity.StreamPostLikesActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeStreamPostLikesActivity.StreamPostLikesActivitySubcomponent create(StreamPostLikesActivity instance) {
      // Rejects a null activity at creation time so the failure points at the caller instead of
      // surfacing later inside inject.
      Preconditions.checkNotNull(instance);
      return new StreamPostLikesActivitySubcomponentImpl(instance);
    }
  }

  private final class StreamPostEditorActivitySubcomponentFactory implements ActivityBuildersModule_ContributeStreamPostEditorActivity.StreamPostEditorActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeStreamPostEditorActivity.StreamPostEditorActivitySubcomponent create(StreamPostEditorActivity instance) {
      Preconditions.checkNotNull(instance);
      return new StreamPostEditorActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for the post editor. It keeps no state, so a new instance is made for each
   * activity and nothing is shared between editors.
   */
  private final class StreamPostEditorActivitySubcomponentImpl implements ActivityBuildersModule_ContributeStreamPostEditorActivity.StreamPostEditorActivitySubcomponent {
    /**
     * The activity is accepted only to match the factory signature and is not stored; inject
     * receives it again.
     */
    private StreamPostEditorActivitySubcomponentImpl(StreamPostEditorActivity instance) {
    }

    /**
     * Builds a fresh RealmFactory on every call, with no caching. Two calls in one injection
     * therefore yield two separate instances.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(StreamPostEditorActivity activity) {
      injectStreamPostEditorActivity(activity);
    }

    /**
     * Fields are set from the most general type down: the Android injector first, then the
     * Activity fields, then the BaseActivity fields. If any provider returns null, the
     * NullPointerException is thrown mid-way and leaves the fields set so far on the instance.
     */
    private StreamPostEditorActivity injectStreamPostEditorActivity(StreamPostEditorActivity instance) {
      // Lets fragments hosted by this activity obtain their own injectors through the same
      // dispatching mechanism.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Each non-@Nullable provider is null-checked at injection time. A null from uIComponent
      // surfaces here as a NullPointerException with this message, not later inside the activity.
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      // The only BaseActivity dependency built locally rather than taken from uIComponent. It gets
      // a new RealmFactory per activity, created from the UI component's context.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class StreamPostActivitySubcomponentFactory implements ActivityBuildersModule_ContributeStreamPostActivity.StreamPostActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeStreamPostActivity.StreamPostActivitySubcomponent create(StreamPostActivity instance) {
      Preconditions.checkNotNull(instance);
      return new StreamPostActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for the post screen. Beyond the shared base fields it also supplies drafts, push
   * handling and the profile service.
   */
  private final class StreamPostActivitySubcomponentImpl implements ActivityBuildersModule_ContributeStreamPostActivity.StreamPostActivitySubcomponent {
    private StreamPostActivitySubcomponentImpl(StreamPostActivity instance) {
    }

    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Like realmFactory(), this creates a new handler from the UI component's context on every
     * call.
     */
    private RealmTransactionHandler realmTransactionHandler() {
      return new RealmTransactionHandler(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    private DraftsDatabase draftsDatabase() {
      return new DraftsDatabase(realmFactory(), realmTransactionHandler());
    }

    @Override
    public void inject(StreamPostActivity activity) {
      injectStreamPostActivity(activity);
    }

    private StreamPostActivity injectStreamPostActivity(StreamPostActivity instance) {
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
      // Activity-specific fields are set only after all inherited fields. This keeps the order
      // consistent with the other activity injectors.
      StreamPostActivity_MembersInjector.injectDrafts(instance, draftsDatabase());
      // pushNotificationHandler and profileServiceProvider come from uIComponent under the same
      // non-null rule as the base fields.
      StreamPostActivity_MembersInjector.injectPushNotificationHandler(instance, Preconditions.checkNotNull(uIComponent.pushNotificationHandler(), "Cannot return null from a non-@Nullable component method"));
      StreamPostActivity_MembersInjector.injectProfileService(instance, Preconditions.checkNotNull(uIComponent.profileServiceProvider(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class StreamDetailsActivitySubcomponentFactory implements ActivityBuildersModule_ContributeStreamDetailsActivity.StreamDetailsActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeStreamDetailsActivity.StreamDetailsActivitySubcomponent create(StreamDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new StreamDetailsActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for stream details. It sets exactly the same fields as the editor, likes and
   * stream subcomponents and adds nothing specific to the activity.
   */
  private final class StreamDetailsActivitySubcomponentImpl implements ActivityBuildersModule_ContributeStreamDetailsActivity.StreamDetailsActivitySubcomponent {
    private StreamDetailsActivitySubcomponentImpl(StreamDetailsActivity instance) {
    }

    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(StreamDetailsActivity activity) {
      injectStreamDetailsActivity(activity);
    }

    private StreamDetailsActivity injectStreamDetailsActivity(StreamDetailsActivity instance) {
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

  private final class StreamCommentLikesActivitySubcomponentFactory implements ActivityBuildersModule_ContributeStreamCommentLikesActivity.StreamCommentLikesActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeStreamCommentLikesActivity.StreamCommentLikesActivitySubcomponent create(StreamCommentLikesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new StreamCommentLikesActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for comment likes. It has the same field set and ordering as the other base-only
   * activity subcomponents.
   */
  private final class StreamCommentLikesActivitySubcomponentImpl implements ActivityBuildersModule_ContributeStreamCommentLikesActivity.StreamCommentLikesActivitySubcomponent {
    private StreamCommentLikesActivitySubcomponentImpl(StreamCommentLikesActivity instance) {
    }

    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(StreamCommentLikesActivity activity) {
      injectStreamCommentLikesActivity(activity);
    }

    private StreamCommentLikesActivity injectStreamCommentLikesActivity(StreamCommentLikesActivity instance) {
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

  private final class StreamActivitySubcomponentFactory implements ActivityBuildersModule_ContributeStreamActivity.StreamActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeStreamActivity.StreamActivitySubcomponent create(StreamActivity instance) {
      Preconditions.checkNotNull(instance);
      return new StreamActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for the stream list. It injects only the shared base fields, each from
   * uIComponent except a locally built RealmFactory.
   */
  private final class StreamActivitySubcomponentImpl implements ActivityBuildersModule_ContributeStreamActivity.StreamActivitySubcomponent {
    private StreamActivitySubcomponentImpl(StreamActivity instance) {
    }

    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(StreamActivity activity) {
      injectStreamActivity(activity);
    }

    private StreamActivity injectStreamActivity(StreamActivity instance) {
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
   * Subcomponent for settings. Like the others, it ignores the instance passed to its constructor
   * and keeps no state.
   */
  private final class SettingsActivitySubcomponentImpl implements ActivityBuildersModule_ContributeSettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivity instance) {
    }

    /**
     * Same per-call construction as in the other subcomponents. The context must be non-null or
     * this throws before a RealmFactory is made.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }
  }
}
