/*
 * Builds AppLockController objects for Dagger through constructor injection. The factory holds
 * providers for device biometrics, lock storage and analytics and resolves all three each time get
 * is called. The static newInstance builds a controller straight from ready values.
 */
package ch.beekeeper.sdk.ui.pincode;

import ch.beekeeper.sdk.core.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLockController_Factory implements Factory<AppLockController> {
  private final Provider<DeviceBiometrics> deviceBiometricsProvider;

  private final Provider<AppLockStorage> appLockStorageProvider;

  private final Provider<Analytics> analyticsProvider;

  public AppLockController_Factory(Provider<DeviceBiometrics> deviceBiometricsProvider,
      Provider<AppLockStorage> appLockStorageProvider, Provider<Analytics> analyticsProvider) {
    this.deviceBiometricsProvider = deviceBiometricsProvider;
    this.appLockStorageProvider = appLockStorageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every call reaches newInstance, which always runs the constructor, so each get returns a new
   * controller, even if the dependencies passed in are shared.
   */
  @Override
  public AppLockController get() {
    return newInstance(deviceBiometricsProvider.get(), appLockStorageProvider.get(), analyticsProvider.get());
  }

  public static AppLockController_Factory create(
      Provider<DeviceBiometrics> deviceBiometricsProvider,
      Provider<AppLockStorage> appLockStorageProvider, Provider<Analytics> analyticsProvider) {
    return new AppLockController_Factory(deviceBiometricsProvider, appLockStorageProvider, analyticsProvider);
  }

  /**
   * Static and free of providers, so other code can build a controller from values it already
   * holds; the argument order mirrors the AppLockController constructor.
   */
  public static AppLockController newInstance(DeviceBiometrics deviceBiometrics,
      AppLockStorage appLockStorage, Analytics analytics) {
    return new AppLockController(deviceBiometrics, appLockStorage, analytics);
  }
}
