/*
 * Dagger member injection for InputOptionsSelectAdapter: the provider passed to create is kept in
 * a final field, and each injectMembers call takes one BeekeeperColors from it and assigns the
 * adapter's colors field.
 */
package ch.beekeeper.sdk.ui.addons.inputoptions;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputOptionsSelectAdapter_MembersInjector implements MembersInjector<InputOptionsSelectAdapter> {
  private final Provider<BeekeeperColors> colorsProvider;

  public InputOptionsSelectAdapter_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<InputOptionsSelectAdapter> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new InputOptionsSelectAdapter_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(InputOptionsSelectAdapter instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(InputOptionsSelectAdapter instance, BeekeeperColors colors) {
    // A direct field write, so the adapter's colors field has to be accessible from this package.
    instance.colors = colors;
  }
}
