/*
 * Injects the Realm factory, the credentials and the Realm transaction handler into an existing
 * FileDownloadUtils for Dagger. The three providers are held from construction, and injectMembers
 * resolves each one and hands it to a static setter that writes the matching field. The setters
 * are public, so each field can also be assigned on its own.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDownloadUtils_MembersInjector implements MembersInjector<FileDownloadUtils> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public FileDownloadUtils_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.credentialsProvider = credentialsProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  public static MembersInjector<FileDownloadUtils> create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new FileDownloadUtils_MembersInjector(realmFactoryProvider, credentialsProvider, realmTransactionHandlerProvider);
  }

  @Override
  public void injectMembers(FileDownloadUtils instance) {
    // Assignment order is realm factory, credentials, transaction handler. A provider that throws
    // leaves the later fields untouched, while the earlier ones stay set.
    injectRealmFactory(instance, realmFactoryProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
  }

  /**
   * Plain field write with no null check, so the instance keeps whatever value is passed.
   */
  public static void injectRealmFactory(FileDownloadUtils instance, RealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }

  public static void injectCredentials(FileDownloadUtils instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  /**
   * Overwrites any transaction handler already stored on the instance.
   */
  public static void injectRealmTransactionHandler(FileDownloadUtils instance,
      RealmTransactionHandler realmTransactionHandler) {
    instance.realmTransactionHandler = realmTransactionHandler;
  }
}
