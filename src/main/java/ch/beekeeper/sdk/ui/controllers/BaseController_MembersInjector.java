/*
 * Sets the six fields declared on BaseController: realm factory, client, API manager, connectivity
 * service, analytics and realm transaction handler. injectMembers takes one value from each
 * provider and passes it to one public static helper per field. The injectors for AuthController,
 * ConfigController, MessageController and NavigationExtensionController call these same helpers
 * before setting their own fields, and so does the ConfigController factory. Adding a base field
 * therefore means adding a helper here and a call to it in each of those classes.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only the six providers as state. Nothing is cached between injections.
 */
public final class BaseController_MembersInjector implements MembersInjector<BaseController> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  /**
   * Only stores the providers. Any failure from a provider shows up later, inside injectMembers.
   */
  public BaseController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  /**
   * Does the same as the constructor, with the parameters in the same order as the fields.
   */
  public static MembersInjector<BaseController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new BaseController_MembersInjector(realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, analyticsProvider, realmTransactionHandlerProvider);
  }

  @Override
  public void injectMembers(BaseController instance) {
    // Each get() call happens here, at injection time, once per field. The subclass injectors
    // repeat this same order, so a provider whose get() has side effects sees them in the same
    // order everywhere.
    injectRealmFactory(instance, realmFactoryProvider.get());
    injectClient(instance, clientProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
    injectConnectivityService(instance, connectivityServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
  }

  /**
   * Every helper is a single assignment with no null check. Each one accepts any BaseController,
   * which lets the subclass injectors and factories reuse it for their own controller types.
   */
  public static void injectRealmFactory(BaseController instance, RealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }

  public static void injectClient(BaseController instance, BeekeeperClient client) {
    instance.client = client;
  }

  public static void injectApiManager(BaseController instance, APIManager apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectConnectivityService(BaseController instance,
      ConnectivityService connectivityService) {
    instance.connectivityService = connectivityService;
  }

  public static void injectAnalytics(BaseController instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Fills the last base field. After this call, all six BaseController fields hold whatever the
   * providers returned.
   */
  public static void injectRealmTransactionHandler(BaseController instance,
      RealmTransactionHandler realmTransactionHandler) {
    instance.realmTransactionHandler = realmTransactionHandler;
  }
}
