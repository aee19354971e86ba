/*
 * Gives a VoiceRecordingView its BeekeeperColors by Dagger member injection, storing the provider
 * at construction and reading it inside injectMembers.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceRecordingView_MembersInjector implements MembersInjector<VoiceRecordingView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public VoiceRecordingView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<VoiceRecordingView> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new VoiceRecordingView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(VoiceRecordingView instance) {
    // One get() per view; the binding decides whether the views share one colors object.
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(VoiceRecordingView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
