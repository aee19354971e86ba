/*
 * Builds ForgotPinCodeViewModel objects from four Dagger providers: the application, the app lock
 * controller, the error handler and the logout manager. The providers are stored at construction
 * and read only inside get, so their values are resolved lazily, once for each view model built.
 * newInstance holds the single constructor call that get delegates to.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel;

import android.app.Application;

import ch.beekeeper.sdk.ui.authentication.LogoutManager;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPinCodeViewModel_Factory implements Factory<ForgotPinCodeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LogoutManager> logoutManagerProvider;

  public ForgotPinCodeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<LogoutManager> logoutManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appLockControllerProvider = appLockControllerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.logoutManagerProvider = logoutManagerProvider;
  }

  @Override
  public ForgotPinCodeViewModel get() {
    // The argument order must match the view model constructor: application, app lock controller,
    // error handler, logout manager. The providers are called in that order too.
    return newInstance(applicationProvider.get(), appLockControllerProvider.get(), errorHandlerProvider.get(), logoutManagerProvider.get());
  }

  public static ForgotPinCodeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<LogoutManager> logoutManagerProvider) {
    // create only stores the providers and resolves none of them.
    return new ForgotPinCodeViewModel_Factory(applicationProvider, appLockControllerProvider, errorHandlerProvider, logoutManagerProvider);
  }

  public static ForgotPinCodeViewModel newInstance(Application application,
      AppLockController appLockController, ErrorHandler errorHandler, LogoutManager logoutManager) {
    return new ForgotPinCodeViewModel(application, appLockController, errorHandler, logoutManager);
  }
}
