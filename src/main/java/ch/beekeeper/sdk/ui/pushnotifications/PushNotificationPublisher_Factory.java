/*
 * Builds PushNotificationPublisher objects for Dagger by passing a Context, BeekeeperCredentials
 * and BeekeeperColors to the publisher's constructor. The three providers are stored at
 * construction and read only inside get(), which forwards their values to newInstance. create() is
 * a static alias for the constructor.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import android.content.Context;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationPublisher_Factory implements Factory<PushNotificationPublisher> {
  private final Provider<Context> contextProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<BeekeeperColors> beekeeperColorsProvider;

  public PushNotificationPublisher_Factory(Provider<Context> contextProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperColors> beekeeperColorsProvider) {
    this.contextProvider = contextProvider;
    this.credentialsProvider = credentialsProvider;
    this.beekeeperColorsProvider = beekeeperColorsProvider;
  }

  @Override
  public PushNotificationPublisher get() {
    // Every call asks the three providers in the order context, credentials, colors and builds a
    // new publisher. The factory keeps no instance of its own.
    return newInstance(contextProvider.get(), credentialsProvider.get(), beekeeperColorsProvider.get());
  }

  public static PushNotificationPublisher_Factory create(Provider<Context> contextProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperColors> beekeeperColorsProvider) {
    return new PushNotificationPublisher_Factory(contextProvider, credentialsProvider, beekeeperColorsProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a publisher without providers,
   * using the same argument order as get().
   */
  public static PushNotificationPublisher newInstance(Context context,
      BeekeeperCredentials credentials, BeekeeperColors beekeeperColors) {
    return new PushNotificationPublisher(context, credentials, beekeeperColors);
  }
}
