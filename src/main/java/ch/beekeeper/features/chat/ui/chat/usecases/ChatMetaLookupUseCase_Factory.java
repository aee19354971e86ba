/*
 * Creates ChatMetaLookupUseCase objects from a ChatRepository provider and a ProfileRepository
 * provider. get() resolves both and passes them through newInstance to the constructor, producing
 * a separate use case on every call.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.ChatRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMetaLookupUseCase_Factory implements Factory<ChatMetaLookupUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ChatMetaLookupUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ChatMetaLookupUseCase get() {
    // A new use case is built on each call. The two repositories are shared between use cases only
    // if their own bindings are scoped.
    return newInstance(chatRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  /**
   * Only stores the providers. No repository is resolved until get() is called.
   */
  public static ChatMetaLookupUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ChatMetaLookupUseCase_Factory(chatRepositoryProvider, profileRepositoryProvider);
  }

  public static ChatMetaLookupUseCase newInstance(ChatRepository chatRepository,
      ProfileRepository profileRepository) {
    return new ChatMetaLookupUseCase(chatRepository, profileRepository);
  }
}
