/*
 * Injects colors, preferences, error handler and analytics into an already constructed
 * MessagesAdapter under Dagger's MembersInjector contract. The constructor or create stores one
 * Provider per dependency. injectMembers later asks each provider once and forwards the value to a
 * static setter that writes the adapter's field directly. Those setters can be used alone to set
 * one field, and they require the MessagesAdapter fields to be non-private.
 */
package ch.beekeeper.sdk.ui.adapters.messages;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagesAdapter_MembersInjector implements MembersInjector<MessagesAdapter> {
  // No null check happens here, so a missing provider surfaces only as a NullPointerException
  // inside injectMembers.
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  public MessagesAdapter_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Analytics> analyticsProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MessagesAdapter> create(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Analytics> analyticsProvider) {
    return new MessagesAdapter_MembersInjector(colorsProvider, preferencesProvider, errorHandlerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MessagesAdapter instance) {
    // The four assignments run in this order. A provider that throws stops the sequence, leaving
    // the later fields as they were.
    injectColors(instance, colorsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectColors(MessagesAdapter instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  public static void injectPreferences(MessagesAdapter instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectErrorHandler(MessagesAdapter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAnalytics(MessagesAdapter instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
