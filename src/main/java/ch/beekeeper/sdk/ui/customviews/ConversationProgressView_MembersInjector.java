/*
 * Injects BeekeeperColors into a ConversationProgressView for Dagger: create builds the injector
 * around one Provider, and injectMembers reads that provider and writes the result through
 * injectColors.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationProgressView_MembersInjector implements MembersInjector<ConversationProgressView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ConversationProgressView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ConversationProgressView> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new ConversationProgressView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ConversationProgressView instance) {
    // The field is overwritten on each call, so injecting the same view twice leaves it holding
    // the value from the second call.
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(ConversationProgressView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
