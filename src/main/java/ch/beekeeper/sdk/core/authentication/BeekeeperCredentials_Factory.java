/*
 * Dagger factory that builds BeekeeperCredentials from a BeekeeperConfig. create only stores the
 * config provider; each get asks it for the config at that moment and passes it to newInstance, so
 * every get constructs a new credentials object. newInstance can also be called directly with a
 * config at hand.
 */
package ch.beekeeper.sdk.core.authentication;

import ch.beekeeper.sdk.core.config.BeekeeperConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeekeeperCredentials_Factory implements Factory<BeekeeperCredentials> {
  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  public BeekeeperCredentials_Factory(Provider<BeekeeperConfig> beekeeperConfigProvider) {
    this.beekeeperConfigProvider = beekeeperConfigProvider;
  }

  @Override
  public BeekeeperCredentials get() {
    return newInstance(beekeeperConfigProvider.get());
  }

  public static BeekeeperCredentials_Factory create(
      Provider<BeekeeperConfig> beekeeperConfigProvider) {
    return new BeekeeperCredentials_Factory(beekeeperConfigProvider);
  }

  public static BeekeeperCredentials newInstance(BeekeeperConfig beekeeperConfig) {
    return new BeekeeperCredentials(beekeeperConfig);
  }
}
