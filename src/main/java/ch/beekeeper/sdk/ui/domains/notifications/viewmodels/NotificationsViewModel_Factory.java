/*
 * Builds NotificationsViewModel instances from the Application, the notification repository, five
 * notification use cases and Analytics. The constructor and create only store providers. get
 * resolves every provider and passes the results to newInstance, which forwards them by position
 * to the view model's constructor. The same parameter order across the constructor, create, get
 * and newInstance is what ties each provider to the right constructor argument.
 */
package ch.beekeeper.sdk.ui.domains.notifications.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ClearPushNotificationsUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.FetchNotificationsUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.MarkAllNotificationsAsReadUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ResetNotificationCountUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.UpdateNotificationsIfNeededUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  /**
   * Providers are held unresolved, and none of the eight is called until get runs, so building the
   * factory does not touch any dependency.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<FetchNotificationsUseCase> fetchNotificationsUseCaseProvider;

  private final Provider<UpdateNotificationsIfNeededUseCase> updateNotificationsIfNeededUseCaseProvider;

  private final Provider<MarkAllNotificationsAsReadUseCase> markAllNotificationsAsReadUseCaseProvider;

  private final Provider<ClearPushNotificationsUseCase> clearPushNotificationsUseCaseProvider;

  private final Provider<ResetNotificationCountUseCase> resetNotificationCountUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public NotificationsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<FetchNotificationsUseCase> fetchNotificationsUseCaseProvider,
      Provider<UpdateNotificationsIfNeededUseCase> updateNotificationsIfNeededUseCaseProvider,
      Provider<MarkAllNotificationsAsReadUseCase> markAllNotificationsAsReadUseCaseProvider,
      Provider<ClearPushNotificationsUseCase> clearPushNotificationsUseCaseProvider,
      Provider<ResetNotificationCountUseCase> resetNotificationCountUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.fetchNotificationsUseCaseProvider = fetchNotificationsUseCaseProvider;
    this.updateNotificationsIfNeededUseCaseProvider = updateNotificationsIfNeededUseCaseProvider;
    this.markAllNotificationsAsReadUseCaseProvider = markAllNotificationsAsReadUseCaseProvider;
    this.clearPushNotificationsUseCaseProvider = clearPushNotificationsUseCaseProvider;
    this.resetNotificationCountUseCaseProvider = resetNotificationCountUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves all eight providers in declaration order on every call and builds a new view model
   * each time. If, for example, the fourth provider (the update-if-needed use case) throws, the
   * first three have already been resolved and no view model is returned.
   */
  @Override
  public NotificationsViewModel get() {
    return newInstance(applicationProvider.get(), notificationRepositoryProvider.get(), fetchNotificationsUseCaseProvider.get(), updateNotificationsIfNeededUseCaseProvider.get(), markAllNotificationsAsReadUseCaseProvider.get(), clearPushNotificationsUseCaseProvider.get(), resetNotificationCountUseCaseProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory without resolving them. Providers
   * are not checked here, so a null provider only surfaces when get calls it.
   */
  public static NotificationsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<FetchNotificationsUseCase> fetchNotificationsUseCaseProvider,
      Provider<UpdateNotificationsIfNeededUseCase> updateNotificationsIfNeededUseCaseProvider,
      Provider<MarkAllNotificationsAsReadUseCase> markAllNotificationsAsReadUseCaseProvider,
      Provider<ClearPushNotificationsUseCase> clearPushNotificationsUseCaseProvider,
      Provider<ResetNotificationCountUseCase> resetNotificationCountUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new NotificationsViewModel_Factory(applicationProvider, notificationRepositoryProvider, fetchNotificationsUseCaseProvider, updateNotificationsIfNeededUseCaseProvider, markAllNotificationsAsReadUseCaseProvider, clearPushNotificationsUseCaseProvider, resetNotificationCountUseCaseProvider, analyticsProvider);
  }

  /**
   * Lets callers build the view model from dependencies that are already resolved. Arguments pass
   * through unchanged and by position to the view model's constructor, so both parameter lists
   * must stay in the same order.
   */
  public static NotificationsViewModel newInstance(Application application,
      NotificationRepository notificationRepository,
      FetchNotificationsUseCase fetchNotificationsUseCase,
      UpdateNotificationsIfNeededUseCase updateNotificationsIfNeededUseCase,
      MarkAllNotificationsAsReadUseCase markAllNotificationsAsReadUseCase,
      ClearPushNotificationsUseCase clearPushNotificationsUseCase,
      ResetNotificationCountUseCase resetNotificationCountUseCase, Analytics analytics) {
    return new NotificationsViewModel(application, notificationRepository, fetchNotificationsUseCase, updateNotificationsIfNeededUseCase, markAllNotificationsAsReadUseCase, clearPushNotificationsUseCase, resetNotificationCountUseCase, analytics);
  }
}
