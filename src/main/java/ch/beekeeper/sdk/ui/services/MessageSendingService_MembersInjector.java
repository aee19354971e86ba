/*
 * Fills the injectable fields of a MessageSendingService from four providers, one value per
 * provider on each injectMembers call. The realm factory and connectivity service are written
 * through BackgroundRealmService_MembersInjector's static setters. The credentials and client are
 * written by the static setters here. Each setter assigns the field directly and keeps nothing, so
 * the injector can be reused for any number of instances.
 */
package ch.beekeeper.sdk.ui.services;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageSendingService_MembersInjector implements MembersInjector<MessageSendingService> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public MessageSendingService_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperClient> clientProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.networkProvider = networkProvider;
    this.credentialsProvider = credentialsProvider;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<MessageSendingService> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<ConnectivityService> networkProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperClient> clientProvider) {
    return new MessageSendingService_MembersInjector(realmFactoryProvider, networkProvider, credentialsProvider, clientProvider);
  }

  @Override
  public void injectMembers(MessageSendingService instance) {
    // The providers are queried in this order on every call. Whether two instances get the same
    // objects depends on the providers, not on this class.
    BackgroundRealmService_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BackgroundRealmService_MembersInjector.injectNetwork(instance, networkProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectClient(instance, clientProvider.get());
  }

  /**
   * Assigns the field as given, with no null check. It can be called without a provider when the
   * value is already at hand.
   */
  public static void injectCredentials(MessageSendingService instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectClient(MessageSendingService instance, BeekeeperClient client) {
    instance.client = client;
  }
}
