/*
 * Injects colors, preferences, an error handler and analytics into a PostView. The four providers
 * are captured by the constructor or by create and are not called until injectMembers runs.
 * injectMembers reads each provider once and passes the value to its static setter, in the same
 * order as the constructor parameters. Each setter assigns one non-private field of the view and
 * nothing else, so injecting twice overwrites all four fields.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostView_MembersInjector implements MembersInjector<PostView> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  /**
   * Supplies the ErrorHandler that the view receives. Nothing else in this class uses it.
   */
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostView_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Analytics> analyticsProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PostView> create(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostView_MembersInjector(colorsProvider, preferencesProvider, errorHandlerProvider, analyticsProvider);
  }

  /**
   * Must run before the view reads any of these fields. Until then the fields keep whatever they
   * held before.
   */
  @Override
  public void injectMembers(PostView instance) {
    injectColors(instance, colorsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectColors(PostView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  public static void injectPreferences(PostView instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Stores the handler with no checks, so passing null clears the field.
   */
  public static void injectErrorHandler(PostView instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAnalytics(PostView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
