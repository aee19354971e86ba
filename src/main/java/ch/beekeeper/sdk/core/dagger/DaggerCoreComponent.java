/*
 * Builds and holds the SDK's core object graph. Builder.build takes the Application, creates a
 * CoreModule and the component, and the constructor calls initialize to set up every provider in
 * dependency order. Services, preferences, config and credentials sit behind DoubleCheck
 * providers, so each accessor returns one shared instance for the life of the component. DAOs and
 * repositories are built fresh on each call, each time from a new RealmFactory and
 * RealmTransactionHandler over the shared Context. The inject methods set fields on objects
 * created elsewhere: the interceptor gets the shared credentials and RealmFileManager gets the
 * shared realm preferences.
 */
package ch.beekeeper.sdk.core.dagger;

import android.app.Application;
import android.content.Context;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials_Factory;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.APIManager_Factory;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient_Factory;
import ch.beekeeper.sdk.core.client.v2.interceptors.APIAuthenticationInterceptor;
import ch.beekeeper.sdk.core.client.v2.interceptors.APIAuthenticationInterceptor_MembersInjector;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.config.BeekeeperConfig_Factory;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmFileManager;
import ch.beekeeper.sdk.core.database.RealmFileManager_MembersInjector;
import ch.beekeeper.sdk.core.database.RealmPreferences;
import ch.beekeeper.sdk.core.database.RealmPreferences_Factory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactRepository;
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactServiceProvider;
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.files.FileDAO;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionDAO;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionServiceProvider;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.notifications.NotificationDAO;
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository;
import ch.beekeeper.sdk.core.domains.notifications.NotificationServiceProvider;
import ch.beekeeper.sdk.core.domains.notifications.NotificationServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAO;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.status.StatusDAO;
import ch.beekeeper.sdk.core.domains.status.StatusRepository;
import ch.beekeeper.sdk.core.domains.streams.StreamDAO;
import ch.beekeeper.sdk.core.domains.streams.StreamRepository;
import ch.beekeeper.sdk.core.domains.streams.StreamServiceProvider;
import ch.beekeeper.sdk.core.domains.streams.StreamServiceProvider_Factory;
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager;
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager_Factory;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.network.ConnectivityService_Factory;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.AppPreferences_Factory;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences_Factory;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCoreComponent implements CoreComponent {
  /**
   * Kept after construction because every DAO accessor passes it to its CoreModule factory method
   * on each call, long after initialize has run.
   */
  private final CoreModule coreModule;

  /**
   * Each provider field is assigned only in initialize, so they are all null until the constructor
   * returns.
   */
  private Provider<BeekeeperConfig> beekeeperConfigProvider;

  private Provider<BeekeeperCredentials> beekeeperCredentialsProvider;

  private Provider<AuthenticationErrorManager> authenticationErrorManagerProvider;

  private Provider<APIManager> aPIManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<BeekeeperClient> beekeeperClientProvider;

  private Provider<ConnectivityService> connectivityServiceProvider;

  private Provider<ArtifactServiceProvider> artifactServiceProvider;

  private Provider<NavigationExtensionServiceProvider> navigationExtensionServiceProvider;

  private Provider<NotificationServiceProvider> notificationServiceProvider;

  private Provider<ProfileServiceProvider> profileServiceProvider;

  private Provider<StreamServiceProvider> streamServiceProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<RealmPreferences> realmPreferencesProvider;

  /**
   * Private, so Builder.build is the only way to create a component; it always supplies a fresh
   * CoreModule and an Application already checked against null.
   */
  private DaggerCoreComponent(CoreModule coreModuleParam, Application applicationParam) {
    this.coreModule = coreModuleParam;
    initialize(coreModuleParam, applicationParam);
  }

  public static CoreComponent.Builder builder() {
    return new Builder();
  }

  /**
   * A new RealmFactory on each call, with no caching; only the Context it wraps is shared.
   */
  private RealmFactory realmFactory() {
    return new RealmFactory(provideContextProvider.get());
  }

  private RealmTransactionHandler realmTransactionHandler() {
    return new RealmTransactionHandler(provideContextProvider.get());
  }

  /**
   * Private because only fileRepository uses it; like the other DAO helpers it builds a new DAO
   * from a new RealmFactory and RealmTransactionHandler on each call.
   */
  private FileDAO fileDAO() {
    return CoreModule_ProvideFileDAOFactory.provideFileDAO(coreModule, realmFactory(), realmTransactionHandler());
  }

  private StatusDAO statusDAO() {
    return CoreModule_ProvideStatusDAOFactory.provideStatusDAO(coreModule, realmFactory(), realmTransactionHandler());
  }

  private StreamDAO streamDAO() {
    return CoreModule_ProvideStreamDAOFactory.provideStreamDAO(coreModule, realmFactory(), realmTransactionHandler());
  }

  /**
   * Order matters because each create call receives the provider object held by a field at that
   * moment. If the line that sets beekeeperConfigProvider moved below the credentials line,
   * BeekeeperCredentials_Factory would be handed null. The same holds for applicationProvider
   * before the analytics and context lines, and for provideContextProvider before every
   * Context-based provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CoreModule coreModuleParam, final Application applicationParam) {
    // DoubleCheck.provider memoizes: the first get builds the object under a lock and later gets
    // return that same instance.
    this.beekeeperConfigProvider = DoubleCheck.provider(BeekeeperConfig_Factory.create());
    this.beekeeperCredentialsProvider = DoubleCheck.provider(BeekeeperCredentials_Factory.create(beekeeperConfigProvider));
    this.authenticationErrorManagerProvider = DoubleCheck.provider(AuthenticationErrorManager_Factory.create());
    this.aPIManagerProvider = DoubleCheck.provider(APIManager_Factory.create(beekeeperCredentialsProvider, authenticationErrorManagerProvider));
    // Not wrapped in DoubleCheck because InstanceFactory already returns the one Application
    // passed to the builder.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideAnalyticsProvider = DoubleCheck.provider(CoreModule_ProvideAnalyticsFactory.create(coreModuleParam, applicationProvider));
    this.appLifecycleObserverProvider = DoubleCheck.provider(AppLifecycleObserver_Factory.create());
    // Context comes from the Application through CoreModule; the preferences, client and
    // connectivity providers below, and every DAO built later, share this one cached Context.
    this.provideContextProvider = DoubleCheck.provider(CoreModule_ProvideContextFactory.create(coreModuleParam, applicationProvider));
    this.appPreferencesProvider = DoubleCheck.provider(AppPreferences_Factory.create(provideContextProvider));
    this.beekeeperClientProvider = DoubleCheck.provider(BeekeeperClient_Factory.create(provideContextProvider));
    this.connectivityServiceProvider = DoubleCheck.provider(ConnectivityService_Factory.create(provideContextProvider));
    // All five service providers get the same APIManager and BeekeeperClient singletons, so they
    // share credentials and HTTP client state.
    this.artifactServiceProvider = DoubleCheck.provider(ArtifactServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
    this.navigationExtensionServiceProvider = DoubleCheck.provider(NavigationExtensionServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
    this.notificationServiceProvider = DoubleCheck.provider(NotificationServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
    this.profileServiceProvider = DoubleCheck.provider(ProfileServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
    this.streamServiceProvider = DoubleCheck.provider(StreamServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
    this.userPreferencesProvider = DoubleCheck.provider(UserPreferences_Factory.create(provideContextProvider));
    this.realmPreferencesProvider = DoubleCheck.provider(RealmPreferences_Factory.create(provideContextProvider));
  }

  @Override
  public APIManager apiManager() {
    // The first call also builds BeekeeperConfig, BeekeeperCredentials and
    // AuthenticationErrorManager, because APIManager's factory pulls them through the providers
    // passed in initialize.
    return aPIManagerProvider.get();
  }

  @Override
  public Analytics analytics() {
    return provideAnalyticsProvider.get();
  }

  @Override
  public AppLifecycleObserver appLifecycleObserver() {
    return appLifecycleObserverProvider.get();
  }

  @Override
  public AppPreferences appPreferences() {
    return appPreferencesProvider.get();
  }

  @Override
  public AuthenticationErrorManager authenticationErrorManager() {
    return authenticationErrorManagerProvider.get();
  }

  @Override
  public BeekeeperClient beekeeperClient() {
    return beekeeperClientProvider.get();
  }

  @Override
  public BeekeeperConfig beekeeperConfig() {
    return beekeeperConfigProvider.get();
  }

  @Override
  public BeekeeperCredentials beekeeperCredentials() {
    return beekeeperCredentialsProvider.get();
  }

  @Override
  public ConnectivityService connectivityService() {
    return connectivityServiceProvider.get();
  }

  /**
   * Empty body: no members of Application are set by this component.
   */
  @Override
  public void inject(final Application application) {
  }

  @Override
  public void inject(final APIAuthenticationInterceptor authenticationInterceptor) {
    // The returned instance is ignored here; injection works by setting fields on the object the
    // caller passed in.
    injectAPIAuthenticationInterceptor(authenticationInterceptor);
  }

  @Override
  public void inject(final RealmFileManager realmFileManager) {
    injectRealmFileManager(realmFileManager);
  }

  private APIAuthenticationInterceptor injectAPIAuthenticationInterceptor(
      APIAuthenticationInterceptor instance) {
    // Every interceptor injected by this component gets the same BeekeeperCredentials instance
    // that beekeeperCredentials() returns.
    APIAuthenticationInterceptor_MembersInjector.injectCredentials(instance, beekeeperCredentialsProvider.get());
    return instance;
  }

  private RealmFileManager injectRealmFileManager(RealmFileManager instance) {
    // Every RealmFileManager gets the shared RealmPreferences singleton; no public accessor
    // returns it.
    RealmFileManager_MembersInjector.injectRealmPreferences(instance, realmPreferencesProvider.get());
    return instance;
  }

  @Override
  public ConfigDAO configDAO() {
    // Public and uncached: two calls return two separate DAO instances, each over its own
    // RealmFactory.
    return CoreModule_ProvideConfigDAOFactory.provideConfigDAO(coreModule, realmFactory(), realmTransactionHandler());
  }

  @Override
  public ConfigRepository configRepository() {
    // A new repository on each call, wrapping a new ConfigDAO.
    return new ConfigRepository(configDAO());
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public ArtifactRepository artifactRepository() {
    // The repository object is new on each call, but the ArtifactServiceProvider inside it is the
    // shared singleton.
    return new ArtifactRepository(artifactServiceProvider.get());
  }

  @Override
  public ArtifactServiceProvider artifactServiceProvider() {
    return artifactServiceProvider.get();
  }

  @Override
  public FileRepository fileRepository() {
    return new FileRepository(fileDAO());
  }

  @Override
  public NavigationExtensionRepository navigationExtensionRepository() {
    // Mixes lifetimes: the DAO is new on each call while the service provider is shared, and the
    // same holds for the notification, profile and stream repositories.
    return new NavigationExtensionRepository(navigationExtensionDAO(), navigationExtensionServiceProvider.get());
  }

  @Override
  public NavigationExtensionDAO navigationExtensionDAO() {
    return CoreModule_ProvideNavigationExtensionDAOFactory.provideNavigationExtensionDAO(coreModule, realmFactory(), realmTransactionHandler());
  }

  @Override
  public NavigationExtensionServiceProvider navigationExtensionServiceProvider() {
    return navigationExtensionServiceProvider.get();
  }

  @Override
  public NotificationRepository notificationRepository() {
    return new NotificationRepository(notificationDAO(), notificationServiceProvider.get());
  }

  @Override
  public NotificationDAO notificationDAO() {
    return CoreModule_ProvideNotificationDAOFactory.provideNotificationDAO(coreModule, realmFactory(), realmTransactionHandler());
  }

  @Override
  public NotificationServiceProvider notificationServiceProvider() {
    return notificationServiceProvider.get();
  }

  @Override
  public ProfileRepository profileRepository() {
    return new ProfileRepository(profileDAO(), profileServiceProvider.get());
  }

  @Override
  public ProfileDAO profileDAO() {
    return CoreModule_ProvideProfileDAOFactory.provideProfileDAO(coreModule, realmFactory(), realmTransactionHandler());
  }

  @Override
  public ProfileServiceProvider profileServiceProvider() {
    return profileServiceProvider.get();
  }

  @Override
  public StatusRepository statusRepository() {
    // Built only from a DAO, with no service provider, like the config and file repositories.
    return new StatusRepository(statusDAO());
  }

  @Override
  public StreamRepository streamRepository() {
    return new StreamRepository(streamDAO(), streamServiceProvider.get());
  }

  @Override
  public UserPreferences userPreferences() {
    return userPreferencesProvider.get();
  }

  /**
   * The only entry to the component: application must be called before build, or build throws.
   */
  private static final class Builder implements CoreComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Fails at once with NullPointerException on a null Application, rather than later when
      // build runs.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public CoreComponent build() {
      // Throws IllegalStateException when application was never called, because the field is still
      // null.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build call creates a new CoreModule and a new component, so two builds give two
      // independent sets of singletons that share nothing.
      return new DaggerCoreComponent(new CoreModule(), application);
    }
  }
}
