/*
 * Creates ClearPushNotificationsUseCase for Dagger from a Provider of PushNotificationHandler. get
 * resolves the provider and passes the handler to newInstance, so every call yields a new use
 * case.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases;

import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearPushNotificationsUseCase_Factory implements Factory<ClearPushNotificationsUseCase> {
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  public ClearPushNotificationsUseCase_Factory(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
  }

  @Override
  public ClearPushNotificationsUseCase get() {
    // The handler is fetched here and not in the constructor, so the factory can exist before any
    // handler has been made.
    return newInstance(pushNotificationHandlerProvider.get());
  }

  public static ClearPushNotificationsUseCase_Factory create(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    return new ClearPushNotificationsUseCase_Factory(pushNotificationHandlerProvider);
  }

  public static ClearPushNotificationsUseCase newInstance(
      PushNotificationHandler pushNotificationHandler) {
    return new ClearPushNotificationsUseCase(pushNotificationHandler);
  }
}
