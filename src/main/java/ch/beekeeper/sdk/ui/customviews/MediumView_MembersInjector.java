/*
 * Sets the credentials field of a MediumView from a Dagger Provider of BeekeeperCredentials.
 * create wraps the provider in a new injector, and injectMembers fetches a value and passes it to
 * the static injectCredentials.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediumView_MembersInjector implements MembersInjector<MediumView> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  public MediumView_MembersInjector(Provider<BeekeeperCredentials> credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  public static MembersInjector<MediumView> create(
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new MediumView_MembersInjector(credentialsProvider);
  }

  @Override
  public void injectMembers(MediumView instance) {
    injectCredentials(instance, credentialsProvider.get());
  }

  /**
   * Usable without an injector object when a caller already holds the credentials.
   */
  public static void injectCredentials(MediumView instance, BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }
}
