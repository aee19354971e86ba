/*
 * Builds complete UserController instances for Dagger's Factory contract from ten providers. get
 * creates the controller through its Context-taking constructor, then writes the inherited
 * base-controller fields and UserController's own fields. It reuses the static helpers of
 * BaseController_MembersInjector and UserController_MembersInjector instead of holding injector
 * instances. Every get call returns a new object, because newInstance always uses new.
 */
package ch.beekeeper.sdk.ui.controllers;

import android.content.Context;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserController_Factory implements Factory<UserController> {
    /**
     * Context is the only dependency passed through the constructor; the other nine providers feed
     * field writes made after construction.
     */
    private final Provider<Context> contextProvider;

    private final Provider<RealmFactory> realmFactoryProvider;

    private final Provider<BeekeeperClient> clientProvider;

    private final Provider<APIManager> apiManagerProvider;

    private final Provider<ConnectivityService> connectivityServiceProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

    private final Provider<UserPreferences> preferencesProvider;

    private final Provider<AppStateHelper> appStateProvider;

    private final Provider<ProfileServiceProvider> profileServiceProvider;

    /**
     * Stores the providers without resolving them, so no Context or other dependency is requested
     * until get is called.
     */
    public UserController_Factory(Provider<Context> contextProvider,
            Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
            Provider<APIManager> apiManagerProvider,
            Provider<ConnectivityService> connectivityServiceProvider,
            Provider<Analytics> analyticsProvider,
            Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
            Provider<UserPreferences> preferencesProvider, Provider<AppStateHelper> appStateProvider,
            Provider<ProfileServiceProvider> profileServiceProvider) {
        this.contextProvider = contextProvider;
        this.realmFactoryProvider = realmFactoryProvider;
        this.clientProvider = clientProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.connectivityServiceProvider = connectivityServiceProvider;
        this.analyticsProvider = analyticsProvider;
        this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
        this.preferencesProvider = preferencesProvider;
        this.appStateProvider = appStateProvider;
        this.profileServiceProvider = profileServiceProvider;
    }

    /**
     * The Context is resolved first because the object must exist before any field can be written.
     * The remaining writes follow the same order as UserController_MembersInjector.injectMembers,
     * so a controller built here ends with the same fields set as one injected later.
     */
    @Override
    public UserController get() {
        UserController instance = newInstance(contextProvider.get());
        BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
        BaseController_MembersInjector.injectClient(instance, clientProvider.get());
        BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
        BaseController_MembersInjector
                .injectConnectivityService(instance, connectivityServiceProvider.get());
        BaseController_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        BaseController_MembersInjector
                .injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
        // The three user-specific fields go through the injector's public static helpers, so the
        // field assignments live in one place and a renamed field needs changes only there.
        UserController_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        UserController_MembersInjector.injectAppState(instance, appStateProvider.get());
        UserController_MembersInjector.injectProfileService(instance, profileServiceProvider.get());
        // Returned only after every field has been written, so a caller of get never receives a
        // partly injected controller.
        return instance;
    }

    /**
     * Returns the concrete factory type; it only forwards all ten providers to the constructor.
     */
    public static UserController_Factory create(Provider<Context> contextProvider,
            Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
            Provider<APIManager> apiManagerProvider,
            Provider<ConnectivityService> connectivityServiceProvider,
            Provider<Analytics> analyticsProvider,
            Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
            Provider<UserPreferences> preferencesProvider, Provider<AppStateHelper> appStateProvider,
            Provider<ProfileServiceProvider> profileServiceProvider) {
        return new UserController_Factory(contextProvider, realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, analyticsProvider, realmTransactionHandlerProvider, preferencesProvider, appStateProvider, profileServiceProvider);
    }

    /**
     * Builds a controller from a Context alone; an instance made this way gets none of the field
     * injections performed in get.
     */
    public static UserController newInstance(Context context) {
        return new UserController(context);
    }
}
