/*
 * Fills the colors and preferences fields of a FileAttachmentView from two providers given at
 * construction. injectMembers takes one value from each provider and passes it to a static setter.
 * The static setters can also be called on their own with values that are already at hand.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileAttachmentView_MembersInjector implements MembersInjector<FileAttachmentView> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public FileAttachmentView_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<FileAttachmentView> create(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new FileAttachmentView_MembersInjector(colorsProvider, preferencesProvider);
  }

  /**
   * Must run before the view uses either field. Colors is set before preferences, so if a provider
   * throws in get(), the later field is left unchanged.
   */
  @Override
  public void injectMembers(FileAttachmentView instance) {
    injectColors(instance, colorsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Writes the field directly, so FileAttachmentView has to keep colors non-private and visible
   * within this package.
   */
  public static void injectColors(FileAttachmentView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  public static void injectPreferences(FileAttachmentView instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}
