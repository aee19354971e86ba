/*
 * Fills the credentials field of an AvatarToolbar for Dagger: create wraps a Provider, and each
 * injectMembers call asks that provider once and hands the result to injectCredentials, which
 * assigns the field directly.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarToolbar_MembersInjector implements MembersInjector<AvatarToolbar> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  public AvatarToolbar_MembersInjector(Provider<BeekeeperCredentials> credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  public static MembersInjector<AvatarToolbar> create(
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new AvatarToolbar_MembersInjector(credentialsProvider);
  }

  @Override
  public void injectMembers(AvatarToolbar instance) {
    // The provider is asked again on every injection, so each toolbar gets whatever the provider
    // yields at that moment.
    injectCredentials(instance, credentialsProvider.get());
  }

  public static void injectCredentials(AvatarToolbar instance, BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }
}
