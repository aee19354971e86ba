/*
 * Sets the credentials field of an IconButton from a Dagger Provider of BeekeeperCredentials;
 * create and the constructor only keep the provider, and injectMembers fetches one value and
 * writes it.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IconButton_MembersInjector implements MembersInjector<IconButton> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  public IconButton_MembersInjector(Provider<BeekeeperCredentials> credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  public static MembersInjector<IconButton> create(
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new IconButton_MembersInjector(credentialsProvider);
  }

  @Override
  public void injectMembers(IconButton instance) {
    injectCredentials(instance, credentialsProvider.get());
  }

  /**
   * Public and static so another injector can fill this field too; SwitchIconButton's injector
   * calls it with its own instance.
   */
  public static void injectCredentials(IconButton instance, BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }
}
