/*
 * Sets the analytics and error-handler fields on an existing PostAdapter through Dagger's
 * MembersInjector contract. injectMembers fetches one value from each stored Provider and passes
 * it to the matching static setter, which can also be used on its own.
 */
package ch.beekeeper.sdk.ui.adapters;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostAdapter_MembersInjector implements MembersInjector<PostAdapter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public PostAdapter_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<PostAdapter> create(Provider<Analytics> analyticsProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new PostAdapter_MembersInjector(analyticsProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(PostAdapter instance) {
    // Analytics is assigned before the error handler, so if analyticsProvider.get throws,
    // errorHandler is left untouched. Both fields must stay visible to this package for the
    // setters to compile.
    injectAnalytics(instance, analyticsProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectAnalytics(PostAdapter instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectErrorHandler(PostAdapter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
