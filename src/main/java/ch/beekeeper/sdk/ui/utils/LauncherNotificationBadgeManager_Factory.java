/*
 * Creates LauncherNotificationBadgeManager objects for Dagger from a Context provider. get fetches
 * the context on each call and hands it to newInstance, which constructs a new manager every time.
 */
package ch.beekeeper.sdk.ui.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LauncherNotificationBadgeManager_Factory implements Factory<LauncherNotificationBadgeManager> {
  private final Provider<Context> contextProvider;

  public LauncherNotificationBadgeManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LauncherNotificationBadgeManager get() {
    return newInstance(contextProvider.get());
  }

  public static LauncherNotificationBadgeManager_Factory create(Provider<Context> contextProvider) {
    return new LauncherNotificationBadgeManager_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build a manager without a provider.
   */
  public static LauncherNotificationBadgeManager newInstance(Context context) {
    return new LauncherNotificationBadgeManager(context);
  }
}
