/*
 * Fills the homeTabProvider field of a TabRegistrator that already exists, instead of constructing
 * one. injectMembers fetches a HomeTabProvider from its provider and assigns it through the static
 * injectHomeTabProvider.
 */
package ch.beekeeper.features.chat.ui;

import ch.beekeeper.sdk.ui.adapters.HomeTabProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabRegistrator_MembersInjector implements MembersInjector<TabRegistrator> {
  private final Provider<HomeTabProvider> homeTabProvider;

  public TabRegistrator_MembersInjector(Provider<HomeTabProvider> homeTabProvider) {
    this.homeTabProvider = homeTabProvider;
  }

  public static MembersInjector<TabRegistrator> create(Provider<HomeTabProvider> homeTabProvider) {
    return new TabRegistrator_MembersInjector(homeTabProvider);
  }

  @Override
  public void injectMembers(TabRegistrator instance) {
    injectHomeTabProvider(instance, homeTabProvider.get());
  }

  public static void injectHomeTabProvider(TabRegistrator instance,
      HomeTabProvider homeTabProvider) {
    // The field is written directly, so TabRegistrator must keep it non-private and visible from
    // this package.
    instance.homeTabProvider = homeTabProvider;
  }
}
