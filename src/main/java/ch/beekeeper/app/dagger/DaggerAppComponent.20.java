package ch.beekeeper.app.dagger;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.CommentEditorActivity;
import ch.beekeeper.sdk.ui.activities.ComposerMediumActivity;
import ch.beekeeper.sdk.ui.activities.ConversationActivity;
import ch.beekeeper.sdk.ui.activities.ConversationCreateActivity;
import ch.beekeeper.sdk.ui.activities.ConversationShareActivity;
import ch.beekeeper.sdk.ui.activities.ConversationsArchiveActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeCommentEditorActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeComposerMediumActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeConversationActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeConversationCreateActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeConversationShareActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeConversationsArchiveActivity;
import ch.beekeeper.sdk.ui.dagger.UIComponent;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Generated Dagger component. Builds the subcomponents for several activities and
 * injects their dependencies from the shared UI component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every subcomponent below is a non-static inner class that reads this field, so each one is
   * tied to the DaggerAppComponent instance that created it and sees the same UIComponent.
   */
  private final UIComponent uIComponent;

  /**
   * Factory that dagger.android calls to get a per-activity subcomponent; the four other factories
   * below follow the same pattern for their activity types.
   */
  private final class ConversationActivitySubcomponentFactory implements ActivityBuildersModule_ContributeConversationActivity.ConversationActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeConversationActivity.ConversationActivitySubcomponent create(ConversationActivity activity) {
      // Fails fast with a NullPointerException before any subcomponent is built, so a null
      // activity never reaches injection.
      Preconditions.checkNotNull(activity);
      return new ConversationActivitySubcomponentImpl(activity);
    }
  }

  private final class ComposerMediumActivitySubcomponentFactory implements ActivityBuildersModule_ContributeComposerMediumActivity.ComposerMediumActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeComposerMediumActivity.ComposerMediumActivitySubcomponent create(ComposerMediumActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ComposerMediumActivitySubcomponentImpl(activity);
    }
  }

  private final class ConversationShareActivitySubcomponentFactory implements ActivityBuildersModule_ContributeConversationShareActivity.ConversationShareActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeConversationShareActivity.ConversationShareActivitySubcomponent create(ConversationShareActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConversationShareActivitySubcomponentImpl(activity);
    }
  }

  private final class ConversationCreateActivitySubcomponentFactory implements ActivityBuildersModule_ContributeConversationCreateActivity.ConversationCreateActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeConversationCreateActivity.ConversationCreateActivitySubcomponent create(ConversationCreateActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConversationCreateActivitySubcomponentImpl(activity);
    }
  }

  private final class ConversationsArchiveActivitySubcomponentFactory implements ActivityBuildersModule_ContributeConversationsArchiveActivity.ConversationsArchiveActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeConversationsArchiveActivity.ConversationsArchiveActivitySubcomponent create(ConversationsArchiveActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConversationsArchiveActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for ConversationActivity. It holds no state of its own; every dependency is
   * fetched from uIComponent at injection time.
   */
  private final class ConversationActivitySubcomponentImpl implements ActivityBuildersModule_ContributeConversationActivity.ConversationActivitySubcomponent {
    /**
     * Builds a new RealmFactory on every call instead of caching one, so each injected activity
     * gets its own instance. It throws a NullPointerException with the given message if
     * uIComponent.context() returns null.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The activity argument is accepted but not stored, so the subcomponent keeps no reference to
     * the activity after construction.
     */
    private ConversationActivitySubcomponentImpl(ConversationActivity activity) {
    }

    @Override
    public void inject(ConversationActivity activity) {
      // The injected instance returned by the helper is discarded, because the fields are set on
      // the caller's own object.
      injectConversationActivity(activity);
    }

    /**
     * Sets fields in a fixed order: the AndroidInjector first, then the Activity fields, then the
     * BaseActivity fields. Each non-null check throws at the first uIComponent method that returns
     * null. Any fields after that point stay unset, leaving the activity partly injected.
     */
    private ConversationActivity injectConversationActivity(ConversationActivity instance) {
      // Goes first so fragments and other children of this activity can be injected through the
      // dispatching injector.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Every uIComponent accessor is called again on each injection. Whether the same object
      // comes back each time depends on how UIComponent provides it, not on this class.
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      // This is the only dependency not taken directly from uIComponent. It comes from the local
      // realmFactory(), which builds a new instance per call.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Subcomponent for CommentEditorActivity. Its constructor, realmFactory() and injection sequence
   * match the ConversationActivity subcomponent exactly.
   */
  private final class CommentEditorActivitySubcomponentImpl implements ActivityBuildersModule_ContributeCommentEditorActivity.CommentEditorActivitySubcomponent {
    private RealmFactory realmFactory() {
      // Same rule as the other subcomponents: a new RealmFactory per call, and a
      // NullPointerException if uIComponent.context() returns null.
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    private CommentEditorActivitySubcomponentImpl(CommentEditorActivity activity) {
    }

    @Override
    public void inject(CommentEditorActivity activity) {
      injectCommentEditorActivity(activity);
    }

    /**
     * Same field order and same partial-injection behaviour on a null dependency as the
     * ConversationActivity injection.
     */
    private CommentEditorActivity injectCommentEditorActivity(CommentEditorActivity instance) {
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
   * Subcomponent for ComposerMediumActivity, built by ComposerMediumActivitySubcomponentFactory.
   * It is otherwise identical to the ConversationActivity subcomponent.
   */
  private final class ComposerMediumActivitySubcomponentImpl implements ActivityBuildersModule_ContributeComposerMediumActivity.ComposerMediumActivitySubcomponent {
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    private ComposerMediumActivitySubcomponentImpl(ComposerMediumActivity activity) {
    }

    @Override
    public void inject(ComposerMediumActivity activity) {
      injectComposerMediumActivity(activity);
    }

    /**
     * Same field order as the other activities. Keep these sequences in step when a field is added
     * to Activity or BaseActivity, since each subcomponent lists the calls separately.
     */
    private ComposerMediumActivity injectComposerMediumActivity(ComposerMediumActivity instance) {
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
   * Subcomponent for ConversationShareActivity, built by
   * ConversationShareActivitySubcomponentFactory. It stores nothing, like the others.
   */
  private final class ConversationShareActivitySubcomponentImpl implements ActivityBuildersModule_ContributeConversationShareActivity.ConversationShareActivitySubcomponent {
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    private ConversationShareActivitySubcomponentImpl(ConversationShareActivity activity) {
    }

    @Override
    public void inject(ConversationShareActivity activity) {
      injectConversationShareActivity(activity);
    }

    /**
     * Same injection sequence. Null from any uIComponent accessor aborts here with the remaining
     * fields unset.
     */
    private ConversationShareActivity injectConversationShareActivity(ConversationShareActivity instance) {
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
   * Subcomponent for ConversationCreateActivity, built by
   * ConversationCreateActivitySubcomponentFactory. It stores nothing, like the others.
   */
  private final class ConversationCreateActivitySubcomponentImpl implements ActivityBuildersModule_ContributeConversationCreateActivity.ConversationCreateActivitySubcomponent {
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    private ConversationCreateActivitySubcomponentImpl(ConversationCreateActivity activity) {
    }

    @Override
    public void inject(ConversationCreateActivity activity) {
      injectConversationCreateActivity(activity);
    }

    /**
     * Same injection sequence as the other activities, with a new RealmFactory for this instance.
     */
    private ConversationCreateActivity injectConversationCreateActivity(ConversationCreateActivity instance) {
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
   * Subcomponent for ConversationsArchiveActivity. Unlike the classes above, it declares no
   * realmFactory() method of its own.
   */
  private final class ConversationsArchiveActivitySubcomponentImpl implements ActivityBuildersModule_ContributeConversationsArchiveActivity.ConversationsArchiveActivitySubcomponent {
    /**
     * As in the other subcomponents, the activity argument is not kept.
     */
    private ConversationsArchiveActivitySubcomponentImpl(ConversationsArchiveActivity activity) {
    }

    @Override
    public void inject(ConversationsArchiveActivity activity) {
      // Delegates to the helper and ignores its return value, like the other inject methods.
      injectConversationsArchiveActivity(activity);
    }

    // Uses the component-level realmFactory(), as this subcomponent declares none of its own.
    private ConversationsArchiveActivity injectConversationsArchiveActivity(
        ConversationsArchiveActivity instance) {
      // The first eleven fields follow the same order and null checks as the other activities, so
      // a change to one injection sequence likely needs the same change here.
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
}
