/*
 * Sets the two dependency fields of an AddChatMemberViewModel, the user preferences and the
 * profile repository, through Dagger's MembersInjector contract. Providers are stored at
 * construction and queried only when injectMembers runs. Each result is then assigned by a static
 * setter that callers can also use directly.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewmodels;

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddChatMemberViewModel_MembersInjector implements MembersInjector<AddChatMemberViewModel> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Stores both providers without calling them. A null provider fails only later, inside
   * injectMembers.
   */
  public AddChatMemberViewModel_MembersInjector(Provider<UserPreferences> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static MembersInjector<AddChatMemberViewModel> create(
      Provider<UserPreferences> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new AddChatMemberViewModel_MembersInjector(preferencesProvider, profileRepositoryProvider);
  }

  @Override
  public void injectMembers(AddChatMemberViewModel instance) {
    // The preferences field is set before the profile repository. If the second get() throws, the
    // first field stays assigned.
    injectPreferences(instance, preferencesProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  public static void injectPreferences(AddChatMemberViewModel instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Writes the field directly, so AddChatMemberViewModel must keep profileRepository visible
   * within this package.
   */
  public static void injectProfileRepository(AddChatMemberViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
