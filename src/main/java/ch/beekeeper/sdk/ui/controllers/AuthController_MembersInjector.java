/*
 * Fills the injectable fields of an AuthController that already exists, using eight providers. The
 * constructor and the static create method only store the providers, and no dependency is fetched
 * until injectMembers runs. injectMembers calls get() on each provider once. It sets the six
 * BaseController fields through the static helpers of BaseController_MembersInjector, then sets
 * the two AuthController fields, preferences and credentials, through this class's own static
 * helpers.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per field it fills and no other state, so one instance can be reused to
 * inject several controllers.
 */
public final class AuthController_MembersInjector implements MembersInjector<AuthController> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  /**
   * Stores the providers without calling them. A null provider is not noticed here; it fails with
   * a NullPointerException only when injectMembers calls get() on it.
   */
  public AuthController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<BeekeeperCredentials> credentialsProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.credentialsProvider = credentialsProvider;
  }

  /**
   * Does the same as the constructor. Its parameters come in the same order: the six
   * BaseController dependencies first, then preferences and credentials.
   */
  public static MembersInjector<AuthController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new AuthController_MembersInjector(realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, analyticsProvider, realmTransactionHandlerProvider, preferencesProvider, credentialsProvider);
  }

  @Override
  public void injectMembers(AuthController instance) {
    // Base fields are set first, in the same order BaseController_MembersInjector uses. Each
    // provider is asked once per call, so a provider that returns a new object gives each
    // controller its own instance.
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
    // Fields declared on AuthController itself are filled only after all inherited fields are set.
    injectPreferences(instance, preferencesProvider.get());
    injectCredentials(instance, credentialsProvider.get());
  }

  /**
   * A bare assignment with no null check, so passing null leaves preferences null. The field
   * cannot be private, because this class writes it directly from the same package.
   */
  public static void injectPreferences(AuthController instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Same pattern as injectPreferences: the credentials value is stored as given, with no
   * validation.
   */
  public static void injectCredentials(AuthController instance, BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }
}
