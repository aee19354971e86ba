/*
 * Sets the one dependency field of a ChatsTabViewModel, its user preferences. injectMembers reads
 * the stored provider and assigns the value through the static injectPreferences setter, which
 * callers can also use directly.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels;

import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatsTabViewModel_MembersInjector implements MembersInjector<ChatsTabViewModel> {
  private final Provider<UserPreferences> preferencesProvider;

  public ChatsTabViewModel_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ChatsTabViewModel> create(
      Provider<UserPreferences> preferencesProvider) {
    return new ChatsTabViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(ChatsTabViewModel instance) {
    // The provider is read on every call, so injecting twice may assign a different object,
    // depending on what the provider returns.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(ChatsTabViewModel instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}
