/*
 * Injects the eight fields of a ConfigController that already exists. Six come from
 * BaseController; the other two, preferences and appState, are declared on ConfigController. This
 * class has no Context provider because it never constructs the controller;
 * ConfigController_Factory does that and then reuses the two static helpers here. injectMembers
 * fetches each value from its provider and assigns it, base fields first.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Its state is eight providers, one per injected field. They are the same field providers the
 * factory holds, minus the Context one.
 */
public final class ConfigController_MembersInjector implements MembersInjector<ConfigController> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<AppStateHelper> appStateProvider;

  /**
   * Only stores the providers. Nothing is fetched until injectMembers runs.
   */
  public ConfigController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<UserPreferences> preferencesProvider, Provider<AppStateHelper> appStateProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.appStateProvider = appStateProvider;
  }

  /**
   * Does the same as the constructor, with the base providers first and then preferences and
   * appState.
   */
  public static MembersInjector<ConfigController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<UserPreferences> preferencesProvider, Provider<AppStateHelper> appStateProvider) {
    return new ConfigController_MembersInjector(realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, analyticsProvider, realmTransactionHandlerProvider, preferencesProvider, appStateProvider);
  }

  @Override
  public void injectMembers(ConfigController instance) {
    // Inherited fields are filled through the shared base helpers, so the rules for those six
    // fields are defined in one place.
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
    // Own fields come after the base ones, matching the order ConfigController_Factory uses after
    // construction.
    injectPreferences(instance, preferencesProvider.get());
    injectAppState(instance, appStateProvider.get());
  }

  /**
   * A plain assignment that ConfigController_Factory also calls directly. Changing how preferences
   * is set here changes both injection paths.
   */
  public static void injectPreferences(ConfigController instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Stores appState as given, with no null check. The factory uses this same helper, so both paths
   * stay consistent.
   */
  public static void injectAppState(ConfigController instance, AppStateHelper appState) {
    instance.appState = appState;
  }
}
