/*
 * Gives a BottomNavigationTab its BeekeeperColors for Dagger. The injector holds a single
 * Provider; every injectMembers call fetches a value from it and hands it to injectColors, which
 * writes the field directly, so the field must be reachable from this package.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomNavigationTab_MembersInjector implements MembersInjector<BottomNavigationTab> {
  private final Provider<BeekeeperColors> colorsProvider;

  public BottomNavigationTab_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<BottomNavigationTab> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new BottomNavigationTab_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(BottomNavigationTab instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(BottomNavigationTab instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
