/*
 * Sets the five dependency fields of an existing GroupChatCreationViewModel: user preferences, a
 * profile repository, and use cases for group chat creation, file upload and simple profile
 * lookup. A single injectMembers call reads each stored provider once and passes the value to the
 * matching static setter, which assigns the view model's field directly. Because these setters
 * write fields of another class in the same package, those fields cannot be private. The setters
 * are public and static, so code that holds the values can set fields one at a time without an
 * injector.
 */
package ch.beekeeper.features.chat.ui.groupcreation.viewmodels;

import ch.beekeeper.features.chat.ui.groupcreation.usecases.CreateGroupChatUseCase;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupChatCreationViewModel_MembersInjector implements MembersInjector<GroupChatCreationViewModel> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CreateGroupChatUseCase> createGroupChatUseCaseProvider;

  private final Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private final Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider;

  /**
   * Stores the providers without reading or checking them. A null provider only shows up as a
   * NullPointerException when injectMembers calls get on it.
   */
  public GroupChatCreationViewModel_MembersInjector(Provider<UserPreferences> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CreateGroupChatUseCase> createGroupChatUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.createGroupChatUseCaseProvider = createGroupChatUseCaseProvider;
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
  }

  public static MembersInjector<GroupChatCreationViewModel> create(
      Provider<UserPreferences> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CreateGroupChatUseCase> createGroupChatUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider) {
    return new GroupChatCreationViewModel_MembersInjector(preferencesProvider, profileRepositoryProvider, createGroupChatUseCaseProvider, fileUploadUseCaseProvider, simpleProfileLookupUseCaseProvider);
  }

  @Override
  public void injectMembers(GroupChatCreationViewModel instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectCreateGroupChatUseCase(instance, createGroupChatUseCaseProvider.get());
    injectFileUploadUseCase(instance, fileUploadUseCaseProvider.get());
    injectSimpleProfileLookupUseCase(instance, simpleProfileLookupUseCaseProvider.get());
  }

  public static void injectPreferences(GroupChatCreationViewModel instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectProfileRepository(GroupChatCreationViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  /**
   * Nothing here checks the argument, so passing null simply stores null in the field.
   */
  public static void injectCreateGroupChatUseCase(GroupChatCreationViewModel instance,
      CreateGroupChatUseCase createGroupChatUseCase) {
    instance.createGroupChatUseCase = createGroupChatUseCase;
  }

  public static void injectFileUploadUseCase(GroupChatCreationViewModel instance,
      FileUploadUseCase fileUploadUseCase) {
    instance.fileUploadUseCase = fileUploadUseCase;
  }

  public static void injectSimpleProfileLookupUseCase(GroupChatCreationViewModel instance,
      SimpleProfileLookupUseCase simpleProfileLookupUseCase) {
    instance.simpleProfileLookupUseCase = simpleProfileLookupUseCase;
  }
}
