/*
 * Fills the fields of a NavigationExtensionController that already exists. Six fields come from
 * BaseController, and one, navigationExtensionRepository, is declared on the controller itself.
 * The providers are captured when the injector is built. Each injectMembers call then fetches one
 * value per provider and assigns it. The base fields go through BaseController_MembersInjector's
 * static helpers, and the repository goes through this class's helper.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds seven providers and nothing else. It caches no fetched values between injections.
 */
public final class NavigationExtensionController_MembersInjector implements MembersInjector<NavigationExtensionController> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  private final Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider;

  /**
   * Only stores the providers. Building the injector creates no repository, client or other
   * dependency.
   */
  public NavigationExtensionController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
    this.navigationExtensionRepositoryProvider = navigationExtensionRepositoryProvider;
  }

  /**
   * Does the same as the constructor. The repository provider is the last parameter, after the six
   * base ones.
   */
  public static MembersInjector<NavigationExtensionController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider) {
    return new NavigationExtensionController_MembersInjector(realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, analyticsProvider, realmTransactionHandlerProvider, navigationExtensionRepositoryProvider);
  }

  @Override
  public void injectMembers(NavigationExtensionController instance) {
    // Shared fields are set through the base helpers first, so a new field added to BaseController
    // needs a matching call here too.
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
    // The repository is fetched and assigned last. Whether each controller gets its own repository
    // depends on what the provider's get() returns.
    injectNavigationExtensionRepository(instance, navigationExtensionRepositoryProvider.get());
  }

  /**
   * A bare assignment with no null check, public and static so that other code in the package can
   * set the repository without a full injector.
   */
  public static void injectNavigationExtensionRepository(
      NavigationExtensionController instance,
      NavigationExtensionRepository navigationExtensionRepository) {
    instance.navigationExtensionRepository = navigationExtensionRepository;
  }
}
