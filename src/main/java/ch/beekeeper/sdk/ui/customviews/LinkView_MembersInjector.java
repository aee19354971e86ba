/*
 * Fills two fields of a LinkView, colors and credentials, each from its own Dagger Provider. The
 * providers are stored colors first, and injectMembers reads and writes them in that same order,
 * one get() per provider per view.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkView_MembersInjector implements MembersInjector<LinkView> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  public LinkView_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<BeekeeperCredentials> credentialsProvider) {
    this.colorsProvider = colorsProvider;
    this.credentialsProvider = credentialsProvider;
  }

  public static MembersInjector<LinkView> create(Provider<BeekeeperColors> colorsProvider,
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new LinkView_MembersInjector(colorsProvider, credentialsProvider);
  }

  @Override
  public void injectMembers(LinkView instance) {
    // The two writes are independent: if the credentials provider throws, the view is left with
    // colors set but no credentials.
    injectColors(instance, colorsProvider.get());
    injectCredentials(instance, credentialsProvider.get());
  }

  public static void injectColors(LinkView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  public static void injectCredentials(LinkView instance, BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }
}
