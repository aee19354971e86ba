/*
 * Fills the dependency fields of an already constructed ChatDetailsViewModel from eighteen
 * javax.inject Providers, one per field. The providers are handed in once, through the constructor
 * or the static create factory, and kept unchanged. Nothing is asked of them until injectMembers
 * runs. injectMembers then calls get() on each provider in turn and passes the result to the
 * matching static inject method, which writes one field of the view model directly. The static
 * inject methods take a plain value rather than a provider, so a caller that already holds a
 * dependency can set one field without building this injector.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewmodels;

import ch.beekeeper.features.chat.data.ChatRepository;
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.AddChatMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatMembersUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetAndFetchChatStateUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMemberMenuOptionsUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMutingOptionsUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.LeaveChatConfirmationUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.MuteChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.RemoveMemberUseCase;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract, whose single entry point is injectMembers. The
 * only state is the provider references, which never change after construction. One injector can
 * therefore fill any number of view models, and each call draws its values from the providers
 * again.
 */
public final class ChatDetailsViewModel_MembersInjector implements MembersInjector<ChatDetailsViewModel> {
  /**
   * Each provider is asked for a value once per injectMembers call. Whether two view models end up
   * sharing one instance depends on what the provider returns, not on this class.
   */
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ObserveGroupChatUseCase> observeGroupChatUseCaseProvider;

  private final Provider<FetchGroupChatUseCase> fetchGroupChatUseCaseProvider;

  private final Provider<GetAndFetchChatStateUseCase> getAndFetchChatStateUseCaseProvider;

  private final Provider<GetMutingOptionsUseCase> getMutingOptionsUseCaseProvider;

  private final Provider<MuteChatUseCase> muteChatUseCaseProvider;

  private final Provider<ArchiveChatUseCase> archiveChatUseCaseProvider;

  private final Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private final Provider<EditGroupChatUseCase> editGroupChatUseCaseProvider;

  private final Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider;

  private final Provider<FetchGroupChatMembersUseCase> fetchGroupChatMembersUseCaseProvider;

  private final Provider<GetMemberMenuOptionsUseCase> getMemberMenuOptionsUseCaseProvider;

  private final Provider<EditGroupChatMemberUseCase> editGroupChatMemberUseCaseProvider;

  private final Provider<AddChatMemberUseCase> addChatMemberUseCaseProvider;

  private final Provider<RemoveMemberUseCase> removeMemberUseCaseProvider;

  private final Provider<LeaveChatConfirmationUseCase> leaveChatConfirmationUseCaseProvider;

  private final Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider;

  /**
   * Only stores the references and calls no provider, so a provider whose own dependencies are not
   * ready yet can still be passed in. It only has to be able to answer by the time injectMembers
   * runs. Null providers are not rejected here; a null one fails with a NullPointerException only
   * when injectMembers reaches it.
   */
  public ChatDetailsViewModel_MembersInjector(Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ObserveGroupChatUseCase> observeGroupChatUseCaseProvider,
      Provider<FetchGroupChatUseCase> fetchGroupChatUseCaseProvider,
      Provider<GetAndFetchChatStateUseCase> getAndFetchChatStateUseCaseProvider,
      Provider<GetMutingOptionsUseCase> getMutingOptionsUseCaseProvider,
      Provider<MuteChatUseCase> muteChatUseCaseProvider,
      Provider<ArchiveChatUseCase> archiveChatUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<EditGroupChatUseCase> editGroupChatUseCaseProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<FetchGroupChatMembersUseCase> fetchGroupChatMembersUseCaseProvider,
      Provider<GetMemberMenuOptionsUseCase> getMemberMenuOptionsUseCaseProvider,
      Provider<EditGroupChatMemberUseCase> editGroupChatMemberUseCaseProvider,
      Provider<AddChatMemberUseCase> addChatMemberUseCaseProvider,
      Provider<RemoveMemberUseCase> removeMemberUseCaseProvider,
      Provider<LeaveChatConfirmationUseCase> leaveChatConfirmationUseCaseProvider,
      Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider) {
    // Each stored provider feeds exactly one inject method in injectMembers. Adding a dependency
    // therefore means a new field, a constructor parameter, a create parameter, an injectMembers
    // line and a static inject method, all kept in step.
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.observeGroupChatUseCaseProvider = observeGroupChatUseCaseProvider;
    this.fetchGroupChatUseCaseProvider = fetchGroupChatUseCaseProvider;
    this.getAndFetchChatStateUseCaseProvider = getAndFetchChatStateUseCaseProvider;
    this.getMutingOptionsUseCaseProvider = getMutingOptionsUseCaseProvider;
    this.muteChatUseCaseProvider = muteChatUseCaseProvider;
    this.archiveChatUseCaseProvider = archiveChatUseCaseProvider;
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
    this.editGroupChatUseCaseProvider = editGroupChatUseCaseProvider;
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
    this.fetchGroupChatMembersUseCaseProvider = fetchGroupChatMembersUseCaseProvider;
    this.getMemberMenuOptionsUseCaseProvider = getMemberMenuOptionsUseCaseProvider;
    this.editGroupChatMemberUseCaseProvider = editGroupChatMemberUseCaseProvider;
    this.addChatMemberUseCaseProvider = addChatMemberUseCaseProvider;
    this.removeMemberUseCaseProvider = removeMemberUseCaseProvider;
    this.leaveChatConfirmationUseCaseProvider = leaveChatConfirmationUseCaseProvider;
    this.removedFromChatUseCaseProvider = removedFromChatUseCaseProvider;
  }

  /**
   * Builds the same object as the constructor but returns it as the MembersInjector interface, so
   * callers depend only on that contract. Every provider parameter has a distinct type argument,
   * so passing two of them in swapped order fails to compile rather than silently wiring the wrong
   * field.
   */
  public static MembersInjector<ChatDetailsViewModel> create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ObserveGroupChatUseCase> observeGroupChatUseCaseProvider,
      Provider<FetchGroupChatUseCase> fetchGroupChatUseCaseProvider,
      Provider<GetAndFetchChatStateUseCase> getAndFetchChatStateUseCaseProvider,
      Provider<GetMutingOptionsUseCase> getMutingOptionsUseCaseProvider,
      Provider<MuteChatUseCase> muteChatUseCaseProvider,
      Provider<ArchiveChatUseCase> archiveChatUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<EditGroupChatUseCase> editGroupChatUseCaseProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<FetchGroupChatMembersUseCase> fetchGroupChatMembersUseCaseProvider,
      Provider<GetMemberMenuOptionsUseCase> getMemberMenuOptionsUseCaseProvider,
      Provider<EditGroupChatMemberUseCase> editGroupChatMemberUseCaseProvider,
      Provider<AddChatMemberUseCase> addChatMemberUseCaseProvider,
      Provider<RemoveMemberUseCase> removeMemberUseCaseProvider,
      Provider<LeaveChatConfirmationUseCase> leaveChatConfirmationUseCaseProvider,
      Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider) {
    // Arguments are forwarded in exactly the constructor's parameter order.
    return new ChatDetailsViewModel_MembersInjector(chatRepositoryProvider, preferencesProvider, observeGroupChatUseCaseProvider, fetchGroupChatUseCaseProvider, getAndFetchChatStateUseCaseProvider, getMutingOptionsUseCaseProvider, muteChatUseCaseProvider, archiveChatUseCaseProvider, fileUploadUseCaseProvider, editGroupChatUseCaseProvider, simpleProfileLookupUseCaseProvider, fetchGroupChatMembersUseCaseProvider, getMemberMenuOptionsUseCaseProvider, editGroupChatMemberUseCaseProvider, addChatMemberUseCaseProvider, removeMemberUseCaseProvider, leaveChatConfirmationUseCaseProvider, removedFromChatUseCaseProvider);
  }

  /**
   * Calling this more than once on the same view model is allowed. Each call asks every provider
   * again and overwrites all eighteen fields with the new results.
   */
  @Override
  public void injectMembers(ChatDetailsViewModel instance) {
    // Fields are filled top to bottom in this fixed order. If any get() throws, the fields above
    // it are already set and the ones below keep their previous values, which is null for a
    // reference never assigned, leaving the view model partly wired. The instance itself is not
    // checked: a null instance fails with a NullPointerException inside injectChatRepository,
    // after chatRepositoryProvider has already been asked for its value.
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    // From here on, each line repeats the same get-then-assign pattern for one use case. Because
    // of that, a value from one provider cannot depend on the view model fields set by the lines
    // above it.
    injectObserveGroupChatUseCase(instance, observeGroupChatUseCaseProvider.get());
    injectFetchGroupChatUseCase(instance, fetchGroupChatUseCaseProvider.get());
    injectGetAndFetchChatStateUseCase(instance, getAndFetchChatStateUseCaseProvider.get());
    injectGetMutingOptionsUseCase(instance, getMutingOptionsUseCaseProvider.get());
    injectMuteChatUseCase(instance, muteChatUseCaseProvider.get());
    injectArchiveChatUseCase(instance, archiveChatUseCaseProvider.get());
    injectFileUploadUseCase(instance, fileUploadUseCaseProvider.get());
    injectEditGroupChatUseCase(instance, editGroupChatUseCaseProvider.get());
    injectSimpleProfileLookupUseCase(instance, simpleProfileLookupUseCaseProvider.get());
    injectFetchGroupChatMembersUseCase(instance, fetchGroupChatMembersUseCaseProvider.get());
    injectGetMemberMenuOptionsUseCase(instance, getMemberMenuOptionsUseCaseProvider.get());
    injectEditGroupChatMemberUseCase(instance, editGroupChatMemberUseCaseProvider.get());
    injectAddChatMemberUseCase(instance, addChatMemberUseCaseProvider.get());
    injectRemoveMemberUseCase(instance, removeMemberUseCaseProvider.get());
    injectLeaveChatConfirmationUseCase(instance, leaveChatConfirmationUseCaseProvider.get());
    // After this last step returns normally, every field holds whatever its provider gave during
    // this call, null included, since nothing here rejects a null result.
    injectRemovedFromChatUseCase(instance, removedFromChatUseCaseProvider.get());
  }

  /**
   * Assigns the field directly instead of going through a setter. That only works while
   * ChatDetailsViewModel keeps chatRepository non-private and stays in this package. The value is
   * stored exactly as given, with no null check, and the same holds for every static inject method
   * below.
   */
  public static void injectChatRepository(ChatDetailsViewModel instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  /**
   * The view model field is named preferences, not after its UserPreferences type. Renaming either
   * side breaks this assignment at compile time.
   */
  public static void injectPreferences(ChatDetailsViewModel instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectObserveGroupChatUseCase(ChatDetailsViewModel instance,
      ObserveGroupChatUseCase observeGroupChatUseCase) {
    instance.observeGroupChatUseCase = observeGroupChatUseCase;
  }

  public static void injectFetchGroupChatUseCase(ChatDetailsViewModel instance,
      FetchGroupChatUseCase fetchGroupChatUseCase) {
    instance.fetchGroupChatUseCase = fetchGroupChatUseCase;
  }

  public static void injectGetAndFetchChatStateUseCase(ChatDetailsViewModel instance,
      GetAndFetchChatStateUseCase getAndFetchChatStateUseCase) {
    instance.getAndFetchChatStateUseCase = getAndFetchChatStateUseCase;
  }

  public static void injectGetMutingOptionsUseCase(ChatDetailsViewModel instance,
      GetMutingOptionsUseCase getMutingOptionsUseCase) {
    instance.getMutingOptionsUseCase = getMutingOptionsUseCase;
  }

  public static void injectMuteChatUseCase(ChatDetailsViewModel instance,
      MuteChatUseCase muteChatUseCase) {
    instance.muteChatUseCase = muteChatUseCase;
  }

  public static void injectArchiveChatUseCase(ChatDetailsViewModel instance,
      ArchiveChatUseCase archiveChatUseCase) {
    instance.archiveChatUseCase = archiveChatUseCase;
  }

  /**
   * FileUploadUseCase comes from the shared sdk package rather than the chat feature, yet it is
   * injected the same way as the chat use cases.
   */
  public static void injectFileUploadUseCase(ChatDetailsViewModel instance,
      FileUploadUseCase fileUploadUseCase) {
    instance.fileUploadUseCase = fileUploadUseCase;
  }

  public static void injectEditGroupChatUseCase(ChatDetailsViewModel instance,
      EditGroupChatUseCase editGroupChatUseCase) {
    instance.editGroupChatUseCase = editGroupChatUseCase;
  }

  /**
   * SimpleProfileLookupUseCase also comes from the sdk package. It is assigned like the other use
   * cases, with the value stored exactly as passed.
   */
  public static void injectSimpleProfileLookupUseCase(ChatDetailsViewModel instance,
      SimpleProfileLookupUseCase simpleProfileLookupUseCase) {
    instance.simpleProfileLookupUseCase = simpleProfileLookupUseCase;
  }

  public static void injectFetchGroupChatMembersUseCase(ChatDetailsViewModel instance,
      FetchGroupChatMembersUseCase fetchGroupChatMembersUseCase) {
    instance.fetchGroupChatMembersUseCase = fetchGroupChatMembersUseCase;
  }

  public static void injectGetMemberMenuOptionsUseCase(ChatDetailsViewModel instance,
      GetMemberMenuOptionsUseCase getMemberMenuOptionsUseCase) {
    instance.getMemberMenuOptionsUseCase = getMemberMenuOptionsUseCase;
  }

  public static void injectEditGroupChatMemberUseCase(ChatDetailsViewModel instance,
      EditGroupChatMemberUseCase editGroupChatMemberUseCase) {
    instance.editGroupChatMemberUseCase = editGroupChatMemberUseCase;
  }

  public static void injectAddChatMemberUseCase(ChatDetailsViewModel instance,
      AddChatMemberUseCase addChatMemberUseCase) {
    instance.addChatMemberUseCase = addChatMemberUseCase;
  }

  public static void injectRemoveMemberUseCase(ChatDetailsViewModel instance,
      RemoveMemberUseCase removeMemberUseCase) {
    instance.removeMemberUseCase = removeMemberUseCase;
  }

  public static void injectLeaveChatConfirmationUseCase(ChatDetailsViewModel instance,
      LeaveChatConfirmationUseCase leaveChatConfirmationUseCase) {
    instance.leaveChatConfirmationUseCase = leaveChatConfirmationUseCase;
  }

  /**
   * RemovedFromChatUseCase lives in the chat screen's use case package rather than the chat
   * details one. Its setter nonetheless follows the same direct-assignment pattern.
   */
  public static void injectRemovedFromChatUseCase(ChatDetailsViewModel instance,
      RemovedFromChatUseCase removedFromChatUseCase) {
    // Like every static setter here, this can be called on its own after injectMembers has run to
    // swap in a different dependency, for example a test double. A later assignment simply
    // overwrites the earlier one.
    instance.removedFromChatUseCase = removedFromChatUseCase;
  }
}
