/*
 * Fills the three field-injected dependencies of AppLockStorageImpl: user preferences, credentials
 * and app preferences. injectMembers resolves each provider held since construction and writes the
 * result through one static setter per field. AppLockStorageImpl_Factory calls these same static
 * setters directly after constructing the object, so both paths write the fields identically.
 */
package ch.beekeeper.sdk.ui.pincode;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLockStorageImpl_MembersInjector implements MembersInjector<AppLockStorageImpl> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public AppLockStorageImpl_MembersInjector(Provider<UserPreferences> userPreferencesProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.credentialsProvider = credentialsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<AppLockStorageImpl> create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new AppLockStorageImpl_MembersInjector(userPreferencesProvider, credentialsProvider, appPreferencesProvider);
  }

  /**
   * Assumes the instance already exists; it sets only fields and never touches the Context passed
   * to the constructor.
   */
  @Override
  public void injectMembers(AppLockStorageImpl instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  /**
   * Static setters assign each field directly, so the fields must be non-private and visible from
   * this package, and they overwrite any value the instance already held.
   */
  public static void injectUserPreferences(AppLockStorageImpl instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectCredentials(AppLockStorageImpl instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectAppPreferences(AppLockStorageImpl instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
