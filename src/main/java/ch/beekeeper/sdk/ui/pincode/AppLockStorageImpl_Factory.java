/*
 * Builds AppLockStorageImpl objects for Dagger in two stages. The Context goes through the
 * constructor; user preferences, credentials and app preferences are then set as fields through
 * the static setters of AppLockStorageImpl_MembersInjector. The four providers are captured at
 * construction and resolved on each get.
 */
package ch.beekeeper.sdk.ui.pincode;

import android.content.Context;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLockStorageImpl_Factory implements Factory<AppLockStorageImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public AppLockStorageImpl_Factory(Provider<Context> contextProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.credentialsProvider = credentialsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public AppLockStorageImpl get() {
    // The constructor receives only the Context, so the three injected fields are still unset by
    // this factory while the constructor runs and must not be relied on there.
    AppLockStorageImpl instance = newInstance(contextProvider.get());
    // Field setters run in a fixed order and the instance is returned only after all three, so
    // callers of get never see a partly filled object.
    AppLockStorageImpl_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    AppLockStorageImpl_MembersInjector.injectCredentials(instance, credentialsProvider.get());
    AppLockStorageImpl_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    return instance;
  }

  public static AppLockStorageImpl_Factory create(Provider<Context> contextProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new AppLockStorageImpl_Factory(contextProvider, userPreferencesProvider, credentialsProvider, appPreferencesProvider);
  }

  /**
   * Performs just the constructor step; an object built this way has none of the three fields set
   * until the injector's setters or injectMembers fill them.
   */
  public static AppLockStorageImpl newInstance(Context context) {
    return new AppLockStorageImpl(context);
  }
}
