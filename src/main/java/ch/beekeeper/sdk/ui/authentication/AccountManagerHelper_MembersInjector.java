/*
 * Dagger member injection for AccountManagerHelper: it keeps one provider each for the client,
 * credentials, config and app preferences, and injectMembers takes a value from each and writes it
 * to the matching field of an existing helper. The static create factory and the four static
 * setters let the same assignments run without an injector object.
 */
package ch.beekeeper.sdk.ui.authentication;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.preferences.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagerHelper_MembersInjector implements MembersInjector<AccountManagerHelper> {
  /**
   * The provider fields are final and set once in the constructor, so one injector always feeds
   * from the same four sources.
   */
  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<BeekeeperConfig> configProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public AccountManagerHelper_MembersInjector(Provider<BeekeeperClient> clientProvider,
      Provider<BeekeeperCredentials> credentialsProvider, Provider<BeekeeperConfig> configProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.clientProvider = clientProvider;
    this.credentialsProvider = credentialsProvider;
    this.configProvider = configProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<AccountManagerHelper> create(
      Provider<BeekeeperClient> clientProvider, Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperConfig> configProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new AccountManagerHelper_MembersInjector(clientProvider, credentialsProvider, configProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(AccountManagerHelper instance) {
    // Fields are set in a fixed order with one provider call each, and the values are stored as
    // the providers return them, without checks.
    injectClient(instance, clientProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectConfig(instance, configProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectClient(AccountManagerHelper instance, BeekeeperClient client) {
    // Direct field writes; the helper's fields must be reachable from this package for these
    // setters to compile.
    instance.client = client;
  }

  public static void injectCredentials(AccountManagerHelper instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectConfig(AccountManagerHelper instance, BeekeeperConfig config) {
    instance.config = config;
  }

  public static void injectAppPreferences(AccountManagerHelper instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
