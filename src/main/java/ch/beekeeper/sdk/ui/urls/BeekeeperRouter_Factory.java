/*
 * Builds BeekeeperRouter instances. get() reads the credentials from the provider and passes them
 * to newInstance, which calls the constructor.
 */
package ch.beekeeper.sdk.ui.urls;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeekeeperRouter_Factory implements Factory<BeekeeperRouter> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  public BeekeeperRouter_Factory(Provider<BeekeeperCredentials> credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public BeekeeperRouter get() {
    // The factory holds no router, so each get() constructs a new one with whatever credentials
    // the provider returns at that moment.
    return newInstance(credentialsProvider.get());
  }

  public static BeekeeperRouter_Factory create(Provider<BeekeeperCredentials> credentialsProvider) {
    return new BeekeeperRouter_Factory(credentialsProvider);
  }

  public static BeekeeperRouter newInstance(BeekeeperCredentials credentials) {
    return new BeekeeperRouter(credentials);
  }
}
