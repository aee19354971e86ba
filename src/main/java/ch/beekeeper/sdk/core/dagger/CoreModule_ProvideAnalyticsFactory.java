/*
 * Supplies Analytics to the Dagger graph. It calls CoreModule.provideAnalytics with an Application
 * taken from the held provider. get() fetches the Application on each call and goes through the
 * static provideAnalytics, which rejects a null result. The constructor and create only store the
 * module and the provider, and nothing is cached.
 */
package ch.beekeeper.sdk.core.dagger;

import android.app.Application;

import ch.beekeeper.sdk.core.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final CoreModule module;

  private final Provider<Application> applicationProvider;

  public CoreModule_ProvideAnalyticsFactory(CoreModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(module, applicationProvider.get());
  }

  public static CoreModule_ProvideAnalyticsFactory create(CoreModule module,
      Provider<Application> applicationProvider) {
    return new CoreModule_ProvideAnalyticsFactory(module, applicationProvider);
  }

  public static Analytics provideAnalytics(CoreModule instance, Application application) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so consumers never get a null Analytics.
    return Preconditions.checkNotNull(instance.provideAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
