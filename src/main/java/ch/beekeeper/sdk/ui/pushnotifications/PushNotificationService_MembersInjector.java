/*
 * Injects four fields of an already constructed PushNotificationService for Dagger: user
 * preferences, the BeekeeperClient, the credentials and analytics. The service is not built here.
 * Whoever creates it passes it to injectMembers, which reads each provider once and stores the
 * results through the static setters. Each setter assigns only its own field, so they can also be
 * called one at a time.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationService_MembersInjector implements MembersInjector<PushNotificationService> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers. No dependency is resolved until injectMembers runs.
   */
  public PushNotificationService_MembersInjector(Provider<UserPreferences> preferencesProvider,
      Provider<BeekeeperClient> clientProvider, Provider<BeekeeperCredentials> credentialsProvider,
      Provider<Analytics> analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.clientProvider = clientProvider;
    this.credentialsProvider = credentialsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PushNotificationService> create(
      Provider<UserPreferences> preferencesProvider, Provider<BeekeeperClient> clientProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<Analytics> analyticsProvider) {
    return new PushNotificationService_MembersInjector(preferencesProvider, clientProvider, credentialsProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PushNotificationService instance) {
    // Fields are set in the order preferences, client, credentials, analytics. If a provider
    // throws, the fields before it are already assigned and the rest keep their earlier values.
    injectPreferences(instance, preferencesProvider.get());
    injectClient(instance, clientProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each setter assigns one field with no checks, so a null argument leaves that field null.
   */
  public static void injectPreferences(PushNotificationService instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectClient(PushNotificationService instance, BeekeeperClient client) {
    instance.client = client;
  }

  public static void injectCredentials(PushNotificationService instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectAnalytics(PushNotificationService instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
