/*
 * Creates PinCodeViewModel objects for Dagger from four providers: application, app lock
 * controller, user controller and config controller. The constructor and create only store the
 * providers. get resolves them in that order and passes the values to newInstance, which calls the
 * view model constructor. Code that already has the four objects can call newInstance directly and
 * skip the providers.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel;

import android.app.Application;

import ch.beekeeper.sdk.ui.controllers.ConfigController;
import ch.beekeeper.sdk.ui.controllers.UserController;
import ch.beekeeper.sdk.ui.pincode.AppLockController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinCodeViewModel_Factory implements Factory<PinCodeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<ConfigController> configControllerProvider;

  public PinCodeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<ConfigController> configControllerProvider) {
    this.applicationProvider = applicationProvider;
    this.appLockControllerProvider = appLockControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.configControllerProvider = configControllerProvider;
  }

  @Override
  public PinCodeViewModel get() {
    // Each call builds a new view model from whatever the four providers return at that moment.
    return newInstance(applicationProvider.get(), appLockControllerProvider.get(), userControllerProvider.get(), configControllerProvider.get());
  }

  public static PinCodeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<ConfigController> configControllerProvider) {
    return new PinCodeViewModel_Factory(applicationProvider, appLockControllerProvider, userControllerProvider, configControllerProvider);
  }

  public static PinCodeViewModel newInstance(Application application,
      AppLockController appLockController, UserController userController,
      ConfigController configController) {
    // The parameter order mirrors the constructor, with the user controller before the config
    // controller.
    return new PinCodeViewModel(application, appLockController, userController, configController);
  }
}
