/*
 * Builds a ChatServiceProvider for dagger. get reads an APIManager and a BeekeeperClient from the
 * two providers and passes them to the constructor.
 */
package ch.beekeeper.features.chat.data;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatServiceProvider_Factory implements Factory<ChatServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public ChatServiceProvider_Factory(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ChatServiceProvider get() {
    // Each call asks both providers again, so whether instances are shared depends on how those
    // providers are scoped.
    return newInstance(apiManagerProvider.get(), clientProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static ChatServiceProvider_Factory create(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    return new ChatServiceProvider_Factory(apiManagerProvider, clientProvider);
  }

  /**
   * Builds directly from values already in hand, without going through providers.
   */
  public static ChatServiceProvider newInstance(APIManager apiManager, BeekeeperClient client) {
    return new ChatServiceProvider(apiManager, client);
  }
}
