/*
 * Fills the fields of a MessageController that already exists. Six fields come from
 * BaseController, and one, appLifecycleObserver, is declared on MessageController. create or the
 * constructor store seven providers. injectMembers then asks each provider once and passes the
 * result to the shared BaseController_MembersInjector helpers, finishing with this class's own
 * helper for the lifecycle observer.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds seven providers and no other state, so the same injector can fill several controllers.
 */
public final class MessageController_MembersInjector implements MembersInjector<MessageController> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Saves the providers without calling them. A provider that fails or is null surfaces only when
   * injectMembers runs.
   */
  public MessageController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  /**
   * Does the same as the constructor. The parameter order is the six base dependencies followed by
   * the lifecycle observer provider.
   */
  public static MembersInjector<MessageController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new MessageController_MembersInjector(realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, analyticsProvider, realmTransactionHandlerProvider, appLifecycleObserverProvider);
  }

  @Override
  public void injectMembers(MessageController instance) {
    // The base fields go first, in the same order as every other injector in this package, so all
    // controller types get their shared dependencies set the same way.
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
    // The lifecycle observer is assigned only after all six base fields are set.
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
  }

  /**
   * A single field assignment with no check. The field cannot be private, since this static method
   * in the same package writes it directly.
   */
  public static void injectAppLifecycleObserver(MessageController instance,
      AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }
}
