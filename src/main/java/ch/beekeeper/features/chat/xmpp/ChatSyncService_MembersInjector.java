/*
 * Dagger field injector for ChatSyncService. injectMembers asks the provider for a
 * SyncChatsUseCase on each call and passes it to the static injectSyncChatsUseCase, which only
 * assigns the service's syncChatsUseCase field. That field therefore has to be visible to this
 * package and is unset until injection has run.
 */
package ch.beekeeper.features.chat.xmpp;

import ch.beekeeper.features.chat.xmpp.usecases.SyncChatsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSyncService_MembersInjector implements MembersInjector<ChatSyncService> {
  private final Provider<SyncChatsUseCase> syncChatsUseCaseProvider;

  public ChatSyncService_MembersInjector(Provider<SyncChatsUseCase> syncChatsUseCaseProvider) {
    this.syncChatsUseCaseProvider = syncChatsUseCaseProvider;
  }

  public static MembersInjector<ChatSyncService> create(
      Provider<SyncChatsUseCase> syncChatsUseCaseProvider) {
    return new ChatSyncService_MembersInjector(syncChatsUseCaseProvider);
  }

  @Override
  public void injectMembers(ChatSyncService instance) {
    injectSyncChatsUseCase(instance, syncChatsUseCaseProvider.get());
  }

  public static void injectSyncChatsUseCase(ChatSyncService instance,
      SyncChatsUseCase syncChatsUseCase) {
    instance.syncChatsUseCase = syncChatsUseCase;
  }
}
