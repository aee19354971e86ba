/*
 * Fills the dependency fields of an existing UserController from nine providers. injectMembers
 * writes the six inherited base-controller fields through BaseController_MembersInjector and then
 * the preferences, appState and profileService fields through this class's static helpers.
 * UserController_Factory reuses those same static helpers, so both paths write the user fields the
 * same way.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserController_MembersInjector implements MembersInjector<UserController> {
    private final Provider<RealmFactory> realmFactoryProvider;

    private final Provider<BeekeeperClient> clientProvider;

    private final Provider<APIManager> apiManagerProvider;

    private final Provider<ConnectivityService> connectivityServiceProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

    /**
     * UserPreferences for the preferences field; like every provider here, it is asked for a value
     * on each injection.
     */
    private final Provider<UserPreferences> preferencesProvider;

    /**
     * Feeds the appState field with an AppStateHelper.
     */
    private final Provider<AppStateHelper> appStateProvider;

    /**
     * Holds a Provider of ProfileServiceProvider, used to fill the profileService field.
     */
    private final Provider<ProfileServiceProvider> profileServiceProvider;

    /**
     * Only stores the providers, with no null checks; a null provider fails only when
     * injectMembers calls get on it.
     */
    public UserController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
            Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
            Provider<ConnectivityService> connectivityServiceProvider,
            Provider<Analytics> analyticsProvider,
            Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
            Provider<UserPreferences> preferencesProvider,
            Provider<AppStateHelper> appStateProvider,
            Provider<ProfileServiceProvider> profileServiceProvider) {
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

    public static MembersInjector<UserController> create(
            Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
            Provider<APIManager> apiManagerProvider,
            Provider<ConnectivityService> connectivityServiceProvider,
            Provider<Analytics> analyticsProvider,
            Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
            Provider<UserPreferences> preferencesProvider,
            Provider<AppStateHelper> appStateProvider,
            Provider<ProfileServiceProvider> profileServiceProvider) {
        // Returns the instance typed as the MembersInjector interface and only forwards the
        // providers.
        return new UserController_MembersInjector(realmFactoryProvider, clientProvider,
                apiManagerProvider, connectivityServiceProvider, analyticsProvider,
                realmTransactionHandlerProvider, preferencesProvider, appStateProvider,
                profileServiceProvider);
    }

    /**
     * Meant for a UserController created elsewhere. Calling it on one already built by
     * UserController_Factory.get repeats every write with newly requested values.
     */
    @Override
    public void injectMembers(UserController instance) {
        // Base-controller fields are written first, and the user-specific ones follow in the same
        // order used by UserController_Factory.get.
        BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
        BaseController_MembersInjector.injectClient(instance, clientProvider.get());
        BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
        BaseController_MembersInjector
                .injectConnectivityService(instance, connectivityServiceProvider.get());
        BaseController_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        BaseController_MembersInjector
                .injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
        // Provider results are assigned as returned, with no null check, so a null from a provider
        // leaves the field null.
        injectPreferences(instance, preferencesProvider.get());
        injectAppState(instance, appStateProvider.get());
        injectProfileService(instance, profileServiceProvider.get());
    }

    /**
     * Public and static so UserController_Factory can set the field right after construction
     * without creating an injector instance.
     */
    public static void injectPreferences(UserController instance,
            UserPreferences preferences) {
        // Assigns directly, so preferences must be visible to this package; it overwrites any
        // value already present.
        instance.preferences = preferences;
    }

    public static void injectAppState(UserController instance, AppStateHelper appState) {
        // Same direct write for appState; the last call wins.
        instance.appState = appState;
    }

    public static void injectProfileService(UserController instance,
            ProfileServiceProvider profileService) {
        // Also called from UserController_Factory.get, so changing how this field is set changes
        // both injection paths.
        instance.profileService = profileService;
    }
}
