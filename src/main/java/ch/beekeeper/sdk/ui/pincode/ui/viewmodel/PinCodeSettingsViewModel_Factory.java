/*
 * Creates PinCodeSettingsViewModel objects for Dagger from providers of the application, the app
 * lock controller and the config controller. The constructor and create only keep the providers.
 * get resolves all three, left to right, and hands them to newInstance, which is the one place
 * that calls the view model constructor.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel;

import android.app.Application;

import ch.beekeeper.sdk.ui.controllers.ConfigController;
import ch.beekeeper.sdk.ui.pincode.AppLockController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinCodeSettingsViewModel_Factory implements Factory<PinCodeSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  private final Provider<ConfigController> configControllerProvider;

  public PinCodeSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<ConfigController> configControllerProvider) {
    this.applicationProvider = applicationProvider;
    this.appLockControllerProvider = appLockControllerProvider;
    this.configControllerProvider = configControllerProvider;
  }

  @Override
  public PinCodeSettingsViewModel get() {
    // Each call resolves the providers anew and returns a separate view model. Whether the
    // controllers are shared between view models depends on how their providers are scoped.
    return newInstance(applicationProvider.get(), appLockControllerProvider.get(), configControllerProvider.get());
  }

  public static PinCodeSettingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<ConfigController> configControllerProvider) {
    return new PinCodeSettingsViewModel_Factory(applicationProvider, appLockControllerProvider, configControllerProvider);
  }

  public static PinCodeSettingsViewModel newInstance(Application application,
      AppLockController appLockController, ConfigController configController) {
    return new PinCodeSettingsViewModel(application, appLockController, configController);
  }
}
