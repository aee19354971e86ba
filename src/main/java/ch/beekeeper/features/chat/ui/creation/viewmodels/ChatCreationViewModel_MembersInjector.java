/*
 * Fills the two dependency fields of a ChatCreationViewModel that already exists; it does not
 * build the view model. The injector holds one provider per dependency. Each injectMembers call
 * reads each provider once and passes the value to a static setter, which writes the field
 * directly. Callers that already hold the values can use those setters on their own.
 */
package ch.beekeeper.features.chat.ui.creation.viewmodels;

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatCreationViewModel_MembersInjector implements MembersInjector<ChatCreationViewModel> {
  /**
   * These are kept as providers rather than values, so the value is fetched when injectMembers
   * runs, not when the injector is built.
   */
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ChatCreationViewModel_MembersInjector(Provider<UserPreferences> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static MembersInjector<ChatCreationViewModel> create(
      Provider<UserPreferences> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ChatCreationViewModel_MembersInjector(preferencesProvider, profileRepositoryProvider);
  }

  @Override
  public void injectMembers(ChatCreationViewModel instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  public static void injectPreferences(ChatCreationViewModel instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectProfileRepository(ChatCreationViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
