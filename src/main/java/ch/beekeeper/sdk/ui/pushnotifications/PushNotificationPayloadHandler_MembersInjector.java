/*
 * Fills the four injected fields of a PushNotificationPayloadHandler: the push notification
 * handler, the user preferences, the launcher badge manager and the Realm transaction handler. The
 * injector keeps one provider for each field. When injectMembers runs, it resolves the providers
 * one by one and hands each value to its own static setter. The static setters also let a caller
 * assign a single field without building the injector.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.utils.LauncherNotificationBadgeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationPayloadHandler_MembersInjector implements MembersInjector<PushNotificationPayloadHandler> {
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  /**
   * This only stores the providers and resolves none of them, so building the injector creates
   * none of the dependencies.
   */
  public PushNotificationPayloadHandler_MembersInjector(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.launcherNotificationBadgeManagerProvider = launcherNotificationBadgeManagerProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  public static MembersInjector<PushNotificationPayloadHandler> create(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    // This is equivalent to calling the constructor with the same four providers.
    return new PushNotificationPayloadHandler_MembersInjector(pushNotificationHandlerProvider, preferencesProvider, launcherNotificationBadgeManagerProvider, realmTransactionHandlerProvider);
  }

  @Override
  public void injectMembers(PushNotificationPayloadHandler instance) {
    // The fields are set in this fixed order, with one provider call each. If a provider throws,
    // the fields after it stay unset.
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectLauncherNotificationBadgeManager(instance, launcherNotificationBadgeManagerProvider.get());
    injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
  }

  public static void injectPushNotificationHandler(PushNotificationPayloadHandler instance,
      PushNotificationHandler pushNotificationHandler) {
    // Each setter writes straight to the instance field and overwrites any value already there, so
    // calling injectMembers again replaces all four fields.
    instance.pushNotificationHandler = pushNotificationHandler;
  }

  public static void injectPreferences(PushNotificationPayloadHandler instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectLauncherNotificationBadgeManager(PushNotificationPayloadHandler instance,
      LauncherNotificationBadgeManager launcherNotificationBadgeManager) {
    instance.launcherNotificationBadgeManager = launcherNotificationBadgeManager;
  }

  public static void injectRealmTransactionHandler(PushNotificationPayloadHandler instance,
      RealmTransactionHandler realmTransactionHandler) {
    instance.realmTransactionHandler = realmTransactionHandler;
  }
}
