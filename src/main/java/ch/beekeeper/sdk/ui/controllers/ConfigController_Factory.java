/*
 * Builds fully injected ConfigController instances on demand. Unlike the members injectors, it
 * also constructs the controller. get() passes the Context from its provider to the constructor
 * through newInstance. It then sets the six BaseController fields through
 * BaseController_MembersInjector, and the preferences and appState fields through
 * ConfigController_MembersInjector. Each get() call creates a new ConfigController and asks all
 * nine providers again.
 */
package ch.beekeeper.sdk.ui.controllers;

import android.content.Context;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps nine providers. The Context provider feeds the constructor; the other eight feed fields
 * after construction.
 */
public final class ConfigController_Factory implements Factory<ConfigController> {
  private final Provider<Context> contextProvider;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<AppStateHelper> appStateProvider;

  /**
   * Stores the providers without calling any of them, so creating the factory builds no
   * dependency.
   */
  public ConfigController_Factory(Provider<Context> contextProvider,
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<UserPreferences> preferencesProvider, Provider<AppStateHelper> appStateProvider) {
    this.contextProvider = contextProvider;
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public ConfigController get() {
    // The constructor runs before any field is injected. ConfigController's constructor therefore
    // cannot use preferences, appState or the base fields, because they are assigned only after it
    // returns.
    ConfigController instance = newInstance(contextProvider.get());
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
    // Subclass fields come last. They reuse the static helpers of
    // ConfigController_MembersInjector, so this factory and that injector assign these fields the
    // same way.
    ConfigController_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    ConfigController_MembersInjector.injectAppState(instance, appStateProvider.get());
    // The instance is not kept. A second get() call returns a separate controller with freshly
    // fetched dependencies.
    return instance;
  }

  /**
   * Does the same as the constructor, taking the Context provider first, then the eight field
   * providers in injection order.
   */
  public static ConfigController_Factory create(Provider<Context> contextProvider,
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<UserPreferences> preferencesProvider, Provider<AppStateHelper> appStateProvider) {
    return new ConfigController_Factory(contextProvider, realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, analyticsProvider, realmTransactionHandlerProvider, preferencesProvider, appStateProvider);
  }

  /**
   * Constructs the controller without injecting any field. Code that calls this directly must fill
   * the fields itself, for example with ConfigController_MembersInjector.
   */
  public static ConfigController newInstance(Context context) {
    return new ConfigController(context);
  }
}
