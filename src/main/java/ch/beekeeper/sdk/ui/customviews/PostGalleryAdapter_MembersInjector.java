/*
 * Gives a PostGalleryAdapter its analytics dependency. The provider is kept from construction and
 * read once each time injectMembers runs.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostGalleryAdapter_MembersInjector implements MembersInjector<PostGalleryAdapter> {
  private final Provider<Analytics> analyticsProvider;

  public PostGalleryAdapter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PostGalleryAdapter> create(
      Provider<Analytics> analyticsProvider) {
    return new PostGalleryAdapter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(PostGalleryAdapter instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the package-visible analytics field directly. Code that already holds an Analytics can
   * call this without a provider.
   */
  public static void injectAnalytics(PostGalleryAdapter instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
