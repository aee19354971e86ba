/*
 * Fills four dependency fields of an existing CommentAdapter through Dagger's MembersInjector
 * contract. The injector holds one Provider per dependency. injectMembers pulls one value from
 * each and hands it to the matching static setter, which writes it straight into the adapter's
 * field. The static setters can also be called on their own, without an injector, to set a single
 * field. Because the fields are assigned from this package, CommentAdapter must keep them
 * non-private.
 */
package ch.beekeeper.sdk.ui.adapters;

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
public final class CommentAdapter_MembersInjector implements MembersInjector<CommentAdapter> {
  // Providers are stored unchecked, so a null one fails with a NullPointerException only when
  // injectMembers calls get on it.
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  public CommentAdapter_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Analytics> analyticsProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<CommentAdapter> create(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Analytics> analyticsProvider) {
    return new CommentAdapter_MembersInjector(colorsProvider, preferencesProvider, errorHandlerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(CommentAdapter instance) {
    // Fields are set in a fixed order, colors first and analytics last. If a provider's get
    // throws, the fields after it keep whatever value they already had.
    injectColors(instance, colorsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectColors(CommentAdapter instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  public static void injectPreferences(CommentAdapter instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectErrorHandler(CommentAdapter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAnalytics(CommentAdapter instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
