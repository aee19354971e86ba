/*
 * Writes BeekeeperColors into a TruncatingTextView's colors field through Dagger member injection,
 * for a view that Dagger did not construct itself.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TruncatingTextView_MembersInjector implements MembersInjector<TruncatingTextView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public TruncatingTextView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<TruncatingTextView> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new TruncatingTextView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(TruncatingTextView instance) {
    // get() is called here, once per injected view, so the provider is not read when the injector
    // is created.
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(TruncatingTextView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
