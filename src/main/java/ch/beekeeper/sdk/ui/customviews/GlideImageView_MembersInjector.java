/*
 * Puts BeekeeperCredentials into the credentials field of a GlideImageView that already exists, as
 * a Dagger MembersInjector. The constructor and create only keep the provider; nothing is fetched
 * before injectMembers runs.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlideImageView_MembersInjector implements MembersInjector<GlideImageView> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  public GlideImageView_MembersInjector(Provider<BeekeeperCredentials> credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  public static MembersInjector<GlideImageView> create(
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new GlideImageView_MembersInjector(credentialsProvider);
  }

  @Override
  public void injectMembers(GlideImageView instance) {
    // Calls get() once per injected view, so whether views share one credentials object is up to
    // the provider's binding.
    injectCredentials(instance, credentialsProvider.get());
  }

  public static void injectCredentials(GlideImageView instance, BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }
}
