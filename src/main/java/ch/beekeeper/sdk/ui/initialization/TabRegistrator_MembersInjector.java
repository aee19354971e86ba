/*
 * Fills the homeTabProvider and analytics fields of a TabRegistrator from two providers held since
 * construction. The injector applies both fields each time injectMembers is called, while the
 * static setters let other code assign either field on its own.
 */
package ch.beekeeper.sdk.ui.initialization;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.ui.adapters.HomeTabProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabRegistrator_MembersInjector implements MembersInjector<TabRegistrator> {
  private final Provider<HomeTabProvider> homeTabProvider;

  private final Provider<Analytics> analyticsProvider;

  public TabRegistrator_MembersInjector(Provider<HomeTabProvider> homeTabProvider,
      Provider<Analytics> analyticsProvider) {
    this.homeTabProvider = homeTabProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TabRegistrator> create(Provider<HomeTabProvider> homeTabProvider,
      Provider<Analytics> analyticsProvider) {
    return new TabRegistrator_MembersInjector(homeTabProvider, analyticsProvider);
  }

  /**
   * Resolves homeTabProvider before analytics; each call asks both providers again rather than
   * reusing earlier values.
   */
  @Override
  public void injectMembers(TabRegistrator instance) {
    injectHomeTabProvider(instance, homeTabProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be non-private and visible from this package.
   */
  public static void injectHomeTabProvider(TabRegistrator instance,
      HomeTabProvider homeTabProvider) {
    instance.homeTabProvider = homeTabProvider;
  }

  public static void injectAnalytics(TabRegistrator instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
