/*
 * Fills the dependency fields of an already constructed ProfileController from eight javax.inject
 * providers, following Dagger's MembersInjector contract. The providers are captured once, through
 * create or the constructor, and kept in final fields. Each injectMembers call pulls a value from
 * every provider and writes it into the instance. The six fields shared by all controllers are
 * written first, through BaseController_MembersInjector's static helpers, and the two
 * profile-specific fields after them, through this class's own static helpers.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAO;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileController_MembersInjector implements MembersInjector<ProfileController> {
    /**
     * Providers are stored rather than resolved, so nothing is fetched while the injector is
     * built; each injectMembers call asks them again.
     */
    private final Provider<RealmFactory> realmFactoryProvider;

    private final Provider<BeekeeperClient> clientProvider;

    private final Provider<APIManager> apiManagerProvider;

    private final Provider<ConnectivityService> connectivityServiceProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

    private final Provider<ProfileServiceProvider> profileServiceProvider;

    private final Provider<ProfileDAO> profileDAOProvider;

    /**
     * Only stores the providers, with no null checks; a null provider fails only when
     * injectMembers calls get on it.
     */
    public ProfileController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
            Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
            Provider<ConnectivityService> connectivityServiceProvider,
            Provider<Analytics> analyticsProvider,
            Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
            Provider<ProfileServiceProvider> profileServiceProvider,
            Provider<ProfileDAO> profileDAOProvider) {
        this.realmFactoryProvider = realmFactoryProvider;
        this.clientProvider = clientProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.connectivityServiceProvider = connectivityServiceProvider;
        this.analyticsProvider = analyticsProvider;
        this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.profileDAOProvider = profileDAOProvider;
    }

    public static MembersInjector<ProfileController> create(
            Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
            Provider<APIManager> apiManagerProvider,
            Provider<ConnectivityService> connectivityServiceProvider,
            Provider<Analytics> analyticsProvider,
            Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
            Provider<ProfileServiceProvider> profileServiceProvider,
            Provider<ProfileDAO> profileDAOProvider) {
        // Returns the instance typed as the MembersInjector interface, so callers need not name
        // this class; it only forwards to the constructor.
        return new ProfileController_MembersInjector(realmFactoryProvider, clientProvider,
                apiManagerProvider, connectivityServiceProvider, analyticsProvider,
                realmTransactionHandlerProvider, profileServiceProvider, profileDAOProvider);
    }

    /**
     * Can be applied to any ProfileController, and applying it twice repeats every write with
     * freshly requested values.
     */
    @Override
    public void injectMembers(ProfileController instance) {
        // The inherited controller fields are set before the profile fields, and each provider's
        // result is assigned as returned, without a null check.
        BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
        BaseController_MembersInjector.injectClient(instance, clientProvider.get());
        BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
        BaseController_MembersInjector
                .injectConnectivityService(instance, connectivityServiceProvider.get());
        BaseController_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        BaseController_MembersInjector
                .injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
        // Whether repeated injections share one ProfileServiceProvider or receive a new one
        // depends on how the provider is bound, not on this class.
        injectProfileService(instance, profileServiceProvider.get());
        injectProfileDAO(instance, profileDAOProvider.get());
    }

    /**
     * Public and static so other code in this package that already holds the value can set the
     * field without a full injector.
     */
    public static void injectProfileService(ProfileController instance,
            ProfileServiceProvider profileService) {
        // Writes the field directly, so profileService must stay visible to this package; an
        // existing value is overwritten and the last call wins.
        instance.profileService = profileService;
    }

    public static void injectProfileDAO(ProfileController instance, ProfileDAO profileDAO) {
        // Same direct write for the DAO, overwriting whatever was there before.
        instance.profileDAO = profileDAO;
    }
}
