/*
 * Fills eight dependency fields of an existing BaseInboxViewModel: user preferences, the chat
 * repository, and use cases for profile lookup, group chat lookup, archiving, marking as read,
 * muting and updating the inbox when needed. The injector holds one provider per field and reads
 * none of them until injectMembers runs. That call then reads each provider once and routes the
 * value through the static setter for that field. Each setter is a plain assignment with no
 * checks, so it also serves callers that already hold a value and want to set one field alone.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels;

import ch.beekeeper.features.chat.data.ChatRepository;
import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkAsReadUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The injector is typed on BaseInboxViewModel, so any instance of that type or a subclass passed
 * to injectMembers gets all eight fields set.
 */
public final class BaseInboxViewModel_MembersInjector implements MembersInjector<BaseInboxViewModel> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider;

  private final Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ArchiveUseCase> archiveUseCaseProvider;

  private final Provider<MarkAsReadUseCase> markAsReadUseCaseProvider;

  private final Provider<MuteUseCase> muteUseCaseProvider;

  private final Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider;

  /**
   * Stores the eight providers as given. None is checked for null, so a missing one fails only
   * when injectMembers reaches its get call.
   */
  public BaseInboxViewModel_MembersInjector(Provider<UserPreferences> preferencesProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ArchiveUseCase> archiveUseCaseProvider,
      Provider<MarkAsReadUseCase> markAsReadUseCaseProvider,
      Provider<MuteUseCase> muteUseCaseProvider,
      Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
    this.groupChatLookupUseCaseProvider = groupChatLookupUseCaseProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.archiveUseCaseProvider = archiveUseCaseProvider;
    this.markAsReadUseCaseProvider = markAsReadUseCaseProvider;
    this.muteUseCaseProvider = muteUseCaseProvider;
    this.updateInboxIfNeededUseCaseProvider = updateInboxIfNeededUseCaseProvider;
  }

  /**
   * Returns the injector through its MembersInjector interface, so callers see only injectMembers
   * and not the concrete class.
   */
  public static MembersInjector<BaseInboxViewModel> create(
      Provider<UserPreferences> preferencesProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ArchiveUseCase> archiveUseCaseProvider,
      Provider<MarkAsReadUseCase> markAsReadUseCaseProvider,
      Provider<MuteUseCase> muteUseCaseProvider,
      Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider) {
    return new BaseInboxViewModel_MembersInjector(preferencesProvider, simpleProfileLookupUseCaseProvider, groupChatLookupUseCaseProvider, chatRepositoryProvider, archiveUseCaseProvider, markAsReadUseCaseProvider, muteUseCaseProvider, updateInboxIfNeededUseCaseProvider);
  }

  @Override
  public void injectMembers(BaseInboxViewModel instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectSimpleProfileLookupUseCase(instance, simpleProfileLookupUseCaseProvider.get());
    injectGroupChatLookupUseCase(instance, groupChatLookupUseCaseProvider.get());
    // The view model receives the chat repository directly here. This is in addition to use cases
    // such as archiving and group chat lookup, whose factories also take a ChatRepository.
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectArchiveUseCase(instance, archiveUseCaseProvider.get());
    injectMarkAsReadUseCase(instance, markAsReadUseCaseProvider.get());
    injectMuteUseCase(instance, muteUseCaseProvider.get());
    injectUpdateInboxIfNeededUseCase(instance, updateInboxIfNeededUseCaseProvider.get());
  }

  /**
   * A plain field write: calling it again replaces the earlier value, and null is stored as is.
   */
  public static void injectPreferences(BaseInboxViewModel instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectSimpleProfileLookupUseCase(BaseInboxViewModel instance,
      SimpleProfileLookupUseCase simpleProfileLookupUseCase) {
    instance.simpleProfileLookupUseCase = simpleProfileLookupUseCase;
  }

  public static void injectGroupChatLookupUseCase(BaseInboxViewModel instance,
      GroupChatLookupUseCase groupChatLookupUseCase) {
    instance.groupChatLookupUseCase = groupChatLookupUseCase;
  }

  public static void injectChatRepository(BaseInboxViewModel instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectArchiveUseCase(BaseInboxViewModel instance,
      ArchiveUseCase archiveUseCase) {
    instance.archiveUseCase = archiveUseCase;
  }

  public static void injectMarkAsReadUseCase(BaseInboxViewModel instance,
      MarkAsReadUseCase markAsReadUseCase) {
    instance.markAsReadUseCase = markAsReadUseCase;
  }

  public static void injectMuteUseCase(BaseInboxViewModel instance, MuteUseCase muteUseCase) {
    instance.muteUseCase = muteUseCase;
  }

  public static void injectUpdateInboxIfNeededUseCase(BaseInboxViewModel instance,
      UpdateInboxIfNeededUseCase updateInboxIfNeededUseCase) {
    instance.updateInboxIfNeededUseCase = updateInboxIfNeededUseCase;
  }
}
