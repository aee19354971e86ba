/*
 * Fills the dependency fields of an existing StreamController from seven providers. Each
 * injectMembers call first writes the six base-controller fields through
 * BaseController_MembersInjector and then sets streamRepository through this class's static
 * helper. A value is requested from every provider on every call.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.streams.StreamRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamController_MembersInjector implements MembersInjector<StreamController> {
    private final Provider<RealmFactory> realmFactoryProvider;

    private final Provider<BeekeeperClient> clientProvider;

    private final Provider<APIManager> apiManagerProvider;

    private final Provider<ConnectivityService> connectivityServiceProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

    /**
     * Supplies the only StreamController-specific dependency; the other six providers feed the
     * fields inherited through BaseController_MembersInjector.
     */
    private final Provider<StreamRepository> streamRepositoryProvider;

    /**
     * Keeps the providers unresolved, so building the injector triggers no lookups and needs no
     * Context or database access.
     */
    public StreamController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
            Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
            Provider<ConnectivityService> connectivityServiceProvider,
            Provider<Analytics> analyticsProvider,
            Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
            Provider<StreamRepository> streamRepositoryProvider) {
        this.realmFactoryProvider = realmFactoryProvider;
        this.clientProvider = clientProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.connectivityServiceProvider = connectivityServiceProvider;
        this.analyticsProvider = analyticsProvider;
        this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
        this.streamRepositoryProvider = streamRepositoryProvider;
    }

    public static MembersInjector<StreamController> create(
            Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
            Provider<APIManager> apiManagerProvider,
            Provider<ConnectivityService> connectivityServiceProvider,
            Provider<Analytics> analyticsProvider,
            Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
            Provider<StreamRepository> streamRepositoryProvider) {
        // Returns the instance typed as the MembersInjector interface, so callers need not name
        // this class; it forwards the providers unchanged.
        return new StreamController_MembersInjector(realmFactoryProvider, clientProvider,
                apiManagerProvider, connectivityServiceProvider, analyticsProvider,
                realmTransactionHandlerProvider, streamRepositoryProvider);
    }

    /**
     * Each call re-queries all seven providers, so injecting the same controller again may replace
     * its dependencies with different instances.
     */
    @Override
    public void injectMembers(StreamController instance) {
        // Base fields go first, in the same order used by the other controller injectors in this
        // package, and the stream repository is written last.
        BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
        BaseController_MembersInjector.injectClient(instance, clientProvider.get());
        BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
        BaseController_MembersInjector
                .injectConnectivityService(instance, connectivityServiceProvider.get());
        BaseController_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        BaseController_MembersInjector
                .injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
        injectStreamRepository(instance, streamRepositoryProvider.get());
    }

    /**
     * Static so the single field write can be reused without building an injector; it performs no
     * null check and overwrites any earlier value.
     */
    public static void injectStreamRepository(StreamController instance,
            StreamRepository streamRepository) {
        // Requires streamRepository to be accessible from this package, because it is assigned
        // directly rather than through a setter.
        instance.streamRepository = streamRepository;
    }
}
