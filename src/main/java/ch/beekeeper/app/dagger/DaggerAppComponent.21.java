package ch.beekeeper.app.dagger;

import android.app.Application;
import ch.beekeeper.features.chat.dagger.ChatComponent;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.AnnouncementActivity;
import ch.beekeeper.sdk.ui.activities.ArtifactActivity;
import ch.beekeeper.sdk.ui.activities.ArtifactActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.AttachmentActivity;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.CommentEditorActivity;
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity;
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity_MembersInjector;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeAnnouncementActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeArtifactActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeAttachmentActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeAuthenticatorActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeCommentEditorActivity;
import ch.beekeeper.sdk.ui.dagger.UIComponent;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Held for the component's lifetime. Every activity subcomponent and provider below reads its
   * dependencies through this field on each call.
   */
  private final UIComponent uIComponent;

  private final ChatComponent chatComponent;

  /**
   * Collects the three inputs that build() requires. Each setter rejects null at once with a
   * NullPointerException, so a missing input shows up where it was passed rather than at build
   * time.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private UIComponent uIComponent;

    private ChatComponent chatComponent;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder uiComponent(UIComponent uiComponent) {
      this.uIComponent = Preconditions.checkNotNull(uiComponent);
      return this;
    }

    @Override
    public Builder chatComponent(ChatComponent chatComponent) {
      this.chatComponent = Preconditions.checkNotNull(chatComponent);
      return this;
    }

    @Override
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class of any input never
      // set. All three are mandatory, and no defaults exist.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(uIComponent, UIComponent.class);
      Preconditions.checkBuilderRequirement(chatComponent, ChatComponent.class);
      // The constructor takes its arguments in a different order from the setters: UI component,
      // chat component, then application.
      return new DaggerAppComponent(uIComponent, chatComponent, application);
    }
  }

  /**
   * Factories reject a null activity before building a subcomponent. The activity is not kept; the
   * same or another instance is supplied again to inject().
   */
  private final class AuthenticatorActivitySubcomponentFactory implements ActivityBuildersModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent create(
        AuthenticatorActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AuthenticatorActivitySubcomponentImpl(instance);
    }
  }

  private final class CommentEditorActivitySubcomponentFactory implements ActivityBuildersModule_ContributeCommentEditorActivity.CommentEditorActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeCommentEditorActivity.CommentEditorActivitySubcomponent create(
        CommentEditorActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CommentEditorActivitySubcomponentImpl(instance);
    }
  }

  private final class AuthenticatorActivitySubcomponentImpl implements ActivityBuildersModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent {
    /**
     * The activity argument is checked by the factory but not stored. Injection works only on the
     * instance passed to inject().
     */
    private AuthenticatorActivitySubcomponentImpl(AuthenticatorActivity instance) {
    }

    @Override
    public void inject(AuthenticatorActivity instance) {
      injectAuthenticatorActivity(instance);
    }

    /**
     * Injects only AuthenticatorActivity's own members, with no Android injector and no
     * RealmFactory. This unlike the other activities here. Each value is fetched fresh from
     * uIComponent, and a null return fails with NullPointerException before the activity is
     * touched further.
     */
    private AuthenticatorActivity injectAuthenticatorActivity(AuthenticatorActivity instance) {
      AuthenticatorActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      AuthenticatorActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      AuthenticatorActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      AuthenticatorActivity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      AuthenticatorActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      AuthenticatorActivity_MembersInjector.injectAppState(instance, Preconditions.checkNotNull(uIComponent.appStateHelper(), "Cannot return null from a non-@Nullable component method"));
      AuthenticatorActivity_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class AttachmentActivitySubcomponentImpl implements ActivityBuildersModule_ContributeAttachmentActivity.AttachmentActivitySubcomponent {
    private AttachmentActivitySubcomponentImpl(AttachmentActivity instance) {
    }

    /**
     * Builds a new RealmFactory on every call, so each injected activity gets its own factory
     * around the shared context. A null context fails here with NullPointerException.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(AttachmentActivity instance) {
      injectAttachmentActivity(instance);
    }

    /**
     * Injection runs from the most general injector to the most specific. First the AppCompat
     * Android injector, then Activity members, then BaseActivity members. A failing dependency
     * stops the sequence, so later fields stay unset.
     */
    private AttachmentActivity injectAttachmentActivity(AttachmentActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      // Unlike the other BaseActivity members, this value comes from the local realmFactory()
      // rather than straight from uIComponent.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class AttachmentActivitySubcomponentFactory implements ActivityBuildersModule_ContributeAttachmentActivity.AttachmentActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeAttachmentActivity.AttachmentActivitySubcomponent create(
        AttachmentActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AttachmentActivitySubcomponentImpl(instance);
    }
  }

  private final class ArtifactActivitySubcomponentImpl implements ActivityBuildersModule_ContributeArtifactActivity.ArtifactActivitySubcomponent {
    private ArtifactActivitySubcomponentImpl(ArtifactActivity instance) {
    }

    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ArtifactActivity instance) {
      injectArtifactActivity(instance);
    }

    /**
     * Same sequence as the attachment activity, plus the artifact repository last. A new field on
     * ArtifactActivity belongs after the BaseActivity block to keep that order.
     */
    private ArtifactActivity injectArtifactActivity(ArtifactActivity instance) {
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
      // Only ArtifactActivity receives the repository. A null from uIComponent throws after all
      // shared members are already set.
      ArtifactActivity_MembersInjector.injectArtifactRepository(instance, Preconditions.checkNotNull(uIComponent.artifactRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ArtifactActivitySubcomponentFactory implements ActivityBuildersModule_ContributeArtifactActivity.ArtifactActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeArtifactActivity.ArtifactActivitySubcomponent create(
        ArtifactActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ArtifactActivitySubcomponentImpl(instance);
    }
  }

  private final class AnnouncementActivitySubcomponentImpl implements ActivityBuildersModule_ContributeAnnouncementActivity.AnnouncementActivitySubcomponent {
    private AnnouncementActivitySubcomponentImpl(AnnouncementActivity instance) {
    }

    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(AnnouncementActivity instance) {
      injectAnnouncementActivity(instance);
    }

    /**
     * Same members and order as the attachment activity, with no activity-specific extras.
     */
    private AnnouncementActivity injectAnnouncementActivity(AnnouncementActivity instance) {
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

  private final class AnnouncementActivitySubcomponentFactory implements ActivityBuildersModule_ContributeAnnouncementActivity.AnnouncementActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeAnnouncementActivity.AnnouncementActivitySubcomponent create(
        AnnouncementActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AnnouncementActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Adapts uIComponent.beekeeperClient() to a Provider. get() calls through every time without
   * caching, so any caching is left to uIComponent.
   */
  private static class ch_beekeeper_sdk_ui_dagger_UIComponent_beekeeperClient implements Provider<BeekeeperClient> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_UIComponent_beekeeperClient(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public BeekeeperClient get() {
      // A null client throws NullPointerException at get() time, not at construction. The provider
      // can exist before the client is available.
      return Preconditions.checkNotNull(uIComponent.beekeeperClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the API manager. Each get() re-queries uIComponent and rejects null.
   */
  private static class ch_beekeeper_sdk_ui_dagger_UIComponent_apiManager implements Provider<APIManager> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_UIComponent_apiManager(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public APIManager get() {
      return Preconditions.checkNotNull(uIComponent.apiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
