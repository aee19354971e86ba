/*
 * Fills the dependency fields of an already constructed MessageInfoViewModel from six providers.
 * The providers are stored when the injector is built but not queried until injectMembers runs; at
 * that point each one is asked once for a value, and that value is written straight into the
 * matching field of the view model. The static inject methods do the individual writes, so they
 * can also be called one at a time without a provider.
 */
package ch.beekeeper.features.chat.ui.messageinfo.viewmodels;

import ch.beekeeper.features.chat.data.ChatRepository;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.FetchMessageDetailsUseCase;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.GetOrFetchMessageUseCase;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.HideEmptyTabUseCase;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the six providers, so one injector can be reused for any number of view
 * models.
 */
public final class MessageInfoViewModel_MembersInjector implements MembersInjector<MessageInfoViewModel> {
  /**
   * Each provider is resolved again on every injectMembers call, so whether view models share one
   * repository depends on how the provider was bound, not on this class.
   */
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<GetOrFetchMessageUseCase> getOrFetchMessageUseCaseProvider;

  private final Provider<FetchMessageDetailsUseCase> fetchMessageDetailsUseCaseProvider;

  private final Provider<HideEmptyTabUseCase> hideEmptyTabUseCaseProvider;

  private final Provider<ConnectivityService> networkProvider;

  /**
   * Only stores the providers; nothing is resolved here, so a dependency that cannot be built
   * fails later, during injectMembers, rather than at construction.
   */
  public MessageInfoViewModel_MembersInjector(Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<GetOrFetchMessageUseCase> getOrFetchMessageUseCaseProvider,
      Provider<FetchMessageDetailsUseCase> fetchMessageDetailsUseCaseProvider,
      Provider<HideEmptyTabUseCase> hideEmptyTabUseCaseProvider,
      Provider<ConnectivityService> networkProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.getOrFetchMessageUseCaseProvider = getOrFetchMessageUseCaseProvider;
    this.fetchMessageDetailsUseCaseProvider = fetchMessageDetailsUseCaseProvider;
    this.hideEmptyTabUseCaseProvider = hideEmptyTabUseCaseProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Returns the same kind of injector the constructor builds, typed as the MembersInjector
   * interface so callers do not depend on this class.
   */
  public static MembersInjector<MessageInfoViewModel> create(
      Provider<ChatRepository> chatRepositoryProvider, Provider<UserPreferences> preferencesProvider,
      Provider<GetOrFetchMessageUseCase> getOrFetchMessageUseCaseProvider,
      Provider<FetchMessageDetailsUseCase> fetchMessageDetailsUseCaseProvider,
      Provider<HideEmptyTabUseCase> hideEmptyTabUseCaseProvider,
      Provider<ConnectivityService> networkProvider) {
    return new MessageInfoViewModel_MembersInjector(chatRepositoryProvider, preferencesProvider, getOrFetchMessageUseCaseProvider, fetchMessageDetailsUseCaseProvider, hideEmptyTabUseCaseProvider, networkProvider);
  }

  /**
   * Resolves the providers in a fixed order, repository first and network last, calling get()
   * exactly once per field for this instance; if a provider throws, the fields after it stay
   * unset.
   */
  @Override
  public void injectMembers(MessageInfoViewModel instance) {
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectGetOrFetchMessageUseCase(instance, getOrFetchMessageUseCaseProvider.get());
    injectFetchMessageDetailsUseCase(instance, fetchMessageDetailsUseCaseProvider.get());
    injectHideEmptyTabUseCase(instance, hideEmptyTabUseCaseProvider.get());
    injectNetwork(instance, networkProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the view model's field must be visible from
   * this package and must not be final.
   */
  public static void injectChatRepository(MessageInfoViewModel instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectPreferences(MessageInfoViewModel instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectGetOrFetchMessageUseCase(MessageInfoViewModel instance,
      GetOrFetchMessageUseCase getOrFetchMessageUseCase) {
    instance.getOrFetchMessageUseCase = getOrFetchMessageUseCase;
  }

  public static void injectFetchMessageDetailsUseCase(MessageInfoViewModel instance,
      FetchMessageDetailsUseCase fetchMessageDetailsUseCase) {
    instance.fetchMessageDetailsUseCase = fetchMessageDetailsUseCase;
  }

  public static void injectHideEmptyTabUseCase(MessageInfoViewModel instance,
      HideEmptyTabUseCase hideEmptyTabUseCase) {
    instance.hideEmptyTabUseCase = hideEmptyTabUseCase;
  }

  /**
   * The ConnectivityService value lands in the field named network, not in one named after its
   * type.
   */
  public static void injectNetwork(MessageInfoViewModel instance,
      ConnectivityService network) {
    instance.network = network;
  }
}
