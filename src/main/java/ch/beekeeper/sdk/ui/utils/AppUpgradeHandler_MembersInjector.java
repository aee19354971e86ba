/*
 * Sets the two injected fields of an AppUpgradeHandler from Dagger providers. injectMembers reads
 * each provider on every call and hands the values to the static setters. Callers that already
 * hold the values can use those setters directly.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpgradeHandler_MembersInjector implements MembersInjector<AppUpgradeHandler> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<BeekeeperConfig> configProvider;

  public AppUpgradeHandler_MembersInjector(Provider<UserPreferences> preferencesProvider,
      Provider<BeekeeperConfig> configProvider) {
    this.preferencesProvider = preferencesProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<AppUpgradeHandler> create(
      Provider<UserPreferences> preferencesProvider, Provider<BeekeeperConfig> configProvider) {
    return new AppUpgradeHandler_MembersInjector(preferencesProvider, configProvider);
  }

  @Override
  public void injectMembers(AppUpgradeHandler instance) {
    // Preferences are set before config. Both providers are asked again on each call, so a
    // provider that builds fresh values gives every instance its own objects.
    injectPreferences(instance, preferencesProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectPreferences(AppUpgradeHandler instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectConfig(AppUpgradeHandler instance, BeekeeperConfig config) {
    instance.config = config;
  }
}
