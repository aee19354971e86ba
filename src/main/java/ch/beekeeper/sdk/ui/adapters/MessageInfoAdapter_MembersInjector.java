/*
 * Fills the colors field of an existing MessageInfoAdapter with the BeekeeperColors that its
 * provider returns, for Dagger member injection; the static injectColors setter can also be called
 * on its own with a given instance.
 */
package ch.beekeeper.sdk.ui.adapters;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageInfoAdapter_MembersInjector implements MembersInjector<MessageInfoAdapter> {
  private final Provider<BeekeeperColors> colorsProvider;

  public MessageInfoAdapter_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<MessageInfoAdapter> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new MessageInfoAdapter_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(MessageInfoAdapter instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(MessageInfoAdapter instance, BeekeeperColors colors) {
    // The field is written directly, so it has to be visible from this package.
    instance.colors = colors;
  }
}
