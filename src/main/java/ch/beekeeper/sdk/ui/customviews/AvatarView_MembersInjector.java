/*
 * Sets the two injected properties of an AvatarView, credentials and colors, for Dagger. The
 * injector keeps one Provider for each; injectMembers asks each once and passes the values to the
 * static setters, which assign the lateinit properties directly.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarView_MembersInjector implements MembersInjector<AvatarView> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  public AvatarView_MembersInjector(Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperColors> colorsProvider) {
    this.credentialsProvider = credentialsProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<AvatarView> create(
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperColors> colorsProvider) {
    return new AvatarView_MembersInjector(credentialsProvider, colorsProvider);
  }

  @Override
  public void injectMembers(AvatarView instance) {
    // AvatarView runs this from its init block except in edit mode, so both values are in place
    // before setAvatarUrl loads with credentials or builds a placeholder from colors.
    injectCredentials(instance, credentialsProvider.get());
    injectColors(instance, colorsProvider.get());
  }

  public static void injectCredentials(AvatarView instance, BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectColors(AvatarView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
