/*
 * Dagger factory for UpdateNotificationsIfNeededUseCase with two Providers, one for
 * NotificationRepository and one for ConnectivityService. get resolves both on each call and
 * passes them to newInstance in the constructor's order: repository first, then network.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases;

import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateNotificationsIfNeededUseCase_Factory implements Factory<UpdateNotificationsIfNeededUseCase> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<ConnectivityService> networkProvider;

  public UpdateNotificationsIfNeededUseCase_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ConnectivityService> networkProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public UpdateNotificationsIfNeededUseCase get() {
    // Both providers are called on every get, so each use case gets whatever instances the
    // providers' scopes yield at that moment.
    return newInstance(notificationRepositoryProvider.get(), networkProvider.get());
  }

  public static UpdateNotificationsIfNeededUseCase_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ConnectivityService> networkProvider) {
    return new UpdateNotificationsIfNeededUseCase_Factory(notificationRepositoryProvider, networkProvider);
  }

  /**
   * The argument order must match the constructor. The two types differ, so swapping them would
   * not compile.
   */
  public static UpdateNotificationsIfNeededUseCase newInstance(
      NotificationRepository notificationRepository, ConnectivityService network) {
    return new UpdateNotificationsIfNeededUseCase(notificationRepository, network);
  }
}
