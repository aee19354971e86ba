/*
 * Builds a PushNotificationPublisher by calling UIModule with three inputs: a Context,
 * BeekeeperCredentials and BeekeeperColors, each taken from its own provider. The constructor and
 * create only store the module and the providers. get resolves all three providers, then passes
 * the values to the static helper, which calls the module and turns a null result into an
 * exception.
 */
package ch.beekeeper.sdk.ui.dagger;

import android.content.Context;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPublisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIModule_ProvidePushNotificationPublisherFactory implements Factory<PushNotificationPublisher> {
  private final UIModule module;

  private final Provider<Context> contextProvider;

  /**
   * Like the other providers, this one is resolved lazily, once for each get call.
   */
  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<BeekeeperColors> beekeeperColorsProvider;

  public UIModule_ProvidePushNotificationPublisherFactory(UIModule module,
      Provider<Context> contextProvider, Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperColors> beekeeperColorsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.credentialsProvider = credentialsProvider;
    this.beekeeperColorsProvider = beekeeperColorsProvider;
  }

  @Override
  public PushNotificationPublisher get() {
    // The arguments are evaluated left to right, so the Context, credentials and colors providers
    // are queried in that order before the module method runs; an exception from one stops the
    // rest.
    return providePushNotificationPublisher(module, contextProvider.get(), credentialsProvider.get(), beekeeperColorsProvider.get());
  }

  public static UIModule_ProvidePushNotificationPublisherFactory create(UIModule module,
      Provider<Context> contextProvider, Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperColors> beekeeperColorsProvider) {
    return new UIModule_ProvidePushNotificationPublisherFactory(module, contextProvider, credentialsProvider, beekeeperColorsProvider);
  }

  /**
   * Callers holding the module and all three values can use this directly, with the same null
   * check as get.
   */
  public static PushNotificationPublisher providePushNotificationPublisher(UIModule instance,
      Context context, BeekeeperCredentials credentials, BeekeeperColors beekeeperColors) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.providePushNotificationPublisher(context, credentials, beekeeperColors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
