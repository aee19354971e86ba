/*
 * Builds CreatePinCodeViewModel objects for Dagger from four providers: the Application, the
 * AppLockController, the ConfigController and Analytics. The constructor and create() only store
 * the providers, so nothing is resolved until get() runs. get() asks each provider on every call
 * and hands the results to newInstance, which calls the view model's constructor in that fixed
 * order.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel;

import android.app.Application;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.ui.controllers.ConfigController;
import ch.beekeeper.sdk.ui.pincode.AppLockController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePinCodeViewModel_Factory implements Factory<CreatePinCodeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  private final Provider<ConfigController> configControllerProvider;

  private final Provider<Analytics> analyticsProvider;

  public CreatePinCodeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<ConfigController> configControllerProvider,
      Provider<Analytics> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.appLockControllerProvider = appLockControllerProvider;
    this.configControllerProvider = configControllerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CreatePinCodeViewModel get() {
    // Providers are asked left to right, so one that throws stops the build before later providers
    // are asked. No instance is kept, so each call returns a new view model.
    return newInstance(applicationProvider.get(), appLockControllerProvider.get(), configControllerProvider.get(), analyticsProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a factory holding the same four providers.
   */
  public static CreatePinCodeViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<ConfigController> configControllerProvider,
      Provider<Analytics> analyticsProvider) {
    return new CreatePinCodeViewModel_Factory(applicationProvider, appLockControllerProvider, configControllerProvider, analyticsProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the four dependencies get a view
   * model directly, with the same argument order get() uses.
   */
  public static CreatePinCodeViewModel newInstance(Application application,
      AppLockController appLockController, ConfigController configController, Analytics analytics) {
    return new CreatePinCodeViewModel(application, appLockController, configController, analytics);
  }
}
