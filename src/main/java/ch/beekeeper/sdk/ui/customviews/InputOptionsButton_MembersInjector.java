/*
 * Gives an InputOptionsButton its BeekeeperColors through Dagger member injection: the provider is
 * stored at construction and read only inside injectMembers, which writes the result into the
 * view's colors field.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputOptionsButton_MembersInjector implements MembersInjector<InputOptionsButton> {
  private final Provider<BeekeeperColors> colorsProvider;

  public InputOptionsButton_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<InputOptionsButton> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new InputOptionsButton_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(InputOptionsButton instance) {
    injectColors(instance, colorsProvider.get());
  }

  /**
   * Static, so the field can also be set with a value already at hand and no provider.
   */
  public static void injectColors(InputOptionsButton instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
