/*
 * Dagger member injection for AuthenticationManager: five providers (client, user preferences,
 * credentials, analytics, app state) are kept, and injectMembers asks each once and assigns the
 * result to the manager's matching field. create builds the injector from the same providers, and
 * each static inject method performs one assignment and can be used on its own.
 */
package ch.beekeeper.sdk.ui.authentication;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationManager_MembersInjector implements MembersInjector<AuthenticationManager> {
  /**
   * Each provider field is final, so an injector keeps the sources it was built with.
   */
  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppStateHelper> appStateProvider;

  public AuthenticationManager_MembersInjector(Provider<BeekeeperClient> clientProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<BeekeeperCredentials> credentialsProvider, Provider<Analytics> analyticsProvider,
      Provider<AppStateHelper> appStateProvider) {
    // Providers are only stored here; none is asked for a value until injectMembers runs.
    this.clientProvider = clientProvider;
    this.preferencesProvider = preferencesProvider;
    this.credentialsProvider = credentialsProvider;
    this.analyticsProvider = analyticsProvider;
    this.appStateProvider = appStateProvider;
  }

  public static MembersInjector<AuthenticationManager> create(
      Provider<BeekeeperClient> clientProvider, Provider<UserPreferences> preferencesProvider,
      Provider<BeekeeperCredentials> credentialsProvider, Provider<Analytics> analyticsProvider,
      Provider<AppStateHelper> appStateProvider) {
    return new AuthenticationManager_MembersInjector(clientProvider, preferencesProvider, credentialsProvider, analyticsProvider, appStateProvider);
  }

  @Override
  public void injectMembers(AuthenticationManager instance) {
    // Assignments run in this order: client, preferences, credentials, analytics, app state; a
    // provider that throws leaves the later fields of this instance unset.
    injectClient(instance, clientProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppState(instance, appStateProvider.get());
  }

  public static void injectClient(AuthenticationManager instance, BeekeeperClient client) {
    instance.client = client;
  }

  public static void injectPreferences(AuthenticationManager instance,
      UserPreferences preferences) {
    // The field named preferences receives a UserPreferences, not the AppPreferences that
    // AccountManagerHelper gets.
    instance.preferences = preferences;
  }

  public static void injectCredentials(AuthenticationManager instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectAnalytics(AuthenticationManager instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppState(AuthenticationManager instance, AppStateHelper appState) {
    instance.appState = appState;
  }
}
