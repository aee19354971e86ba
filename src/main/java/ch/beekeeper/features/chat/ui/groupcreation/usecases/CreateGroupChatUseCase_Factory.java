/*
 * Builds CreateGroupChatUseCase objects from a chat repository, a profile repository and a config
 * repository. get pulls one value from each provider in that argument order and passes them to
 * newInstance, which calls the constructor. create only wraps the three providers and reads none
 * of them.
 */
package ch.beekeeper.features.chat.ui.groupcreation.usecases;

import ch.beekeeper.features.chat.data.ChatRepository;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGroupChatUseCase_Factory implements Factory<CreateGroupChatUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public CreateGroupChatUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public CreateGroupChatUseCase get() {
    // Each call constructs a new use case object. Whether the repositories inside it are shared
    // across calls depends on what the providers return.
    return newInstance(chatRepositoryProvider.get(), profileRepositoryProvider.get(), configRepositoryProvider.get());
  }

  public static CreateGroupChatUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new CreateGroupChatUseCase_Factory(chatRepositoryProvider, profileRepositoryProvider, configRepositoryProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the three repositories.
   */
  public static CreateGroupChatUseCase newInstance(ChatRepository chatRepository,
      ProfileRepository profileRepository, ConfigRepository configRepository) {
    return new CreateGroupChatUseCase(chatRepository, profileRepository, configRepository);
  }
}
