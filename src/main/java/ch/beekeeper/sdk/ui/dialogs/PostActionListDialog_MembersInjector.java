/*
 * Fills the injectable fields of an existing PostActionListDialog. injectMembers takes one value
 * from each of four providers and hands it to a static inject method, which assigns the dialog's
 * field directly, so those fields must be visible to this package. Providers are read on every
 * injectMembers call, so whether values are new or shared depends on each provider's own scope.
 */
package ch.beekeeper.sdk.ui.dialogs;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostActionListDialog_MembersInjector implements MembersInjector<PostActionListDialog> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  /**
   * Providers are stored unresolved, and nothing is fetched until injectMembers runs.
   */
  public PostActionListDialog_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.credentialsProvider = credentialsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PostActionListDialog> create(Provider<Analytics> analyticsProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new PostActionListDialog_MembersInjector(analyticsProvider, credentialsProvider, errorHandlerProvider, preferencesProvider);
  }

  /**
   * Fields are set in a fixed order: analytics, credentials, error handler, then preferences. If a
   * provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(PostActionListDialog instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Static, so a single field can be assigned without an injector instance; the value is stored as
   * given, with no null check.
   */
  public static void injectAnalytics(PostActionListDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCredentials(PostActionListDialog instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectErrorHandler(PostActionListDialog instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectPreferences(PostActionListDialog instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}
