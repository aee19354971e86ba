/*
 * Sets a ThemedTabView's colors field from a Dagger Provider of BeekeeperColors. Creating the
 * injector reads nothing, and each injectMembers call reads the provider once.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedTabView_MembersInjector implements MembersInjector<ThemedTabView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ThemedTabView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ThemedTabView> create(Provider<BeekeeperColors> colorsProvider) {
    return new ThemedTabView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ThemedTabView instance) {
    injectColors(instance, colorsProvider.get());
  }

  /**
   * Public and static, so the field can be filled with a given value and no provider.
   */
  public static void injectColors(ThemedTabView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
