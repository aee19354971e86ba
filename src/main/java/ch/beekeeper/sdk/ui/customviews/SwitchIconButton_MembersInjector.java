/*
 * Injects both fields a SwitchIconButton needs: credentials through IconButton's injector, because
 * a SwitchIconButton is passed where an IconButton is expected, and colors through its own
 * injectColors. Credentials are set first, then colors.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchIconButton_MembersInjector implements MembersInjector<SwitchIconButton> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  public SwitchIconButton_MembersInjector(Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperColors> colorsProvider) {
    this.credentialsProvider = credentialsProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<SwitchIconButton> create(
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperColors> colorsProvider) {
    return new SwitchIconButton_MembersInjector(credentialsProvider, colorsProvider);
  }

  @Override
  public void injectMembers(SwitchIconButton instance) {
    // Reuses IconButton_MembersInjector.injectCredentials instead of writing the field here, so
    // any change to how IconButton receives its credentials also applies to this view.
    IconButton_MembersInjector.injectCredentials(instance, credentialsProvider.get());
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(SwitchIconButton instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
