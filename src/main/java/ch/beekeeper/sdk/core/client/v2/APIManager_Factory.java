/*
 * Dagger factory for APIManager, which needs the current BeekeeperCredentials and an
 * AuthenticationErrorManager. create only stores the two providers and nothing is resolved until
 * get is called; newInstance calls the constructor with the credentials first and the error
 * manager second.
 */
package ch.beekeeper.sdk.core.client.v2;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APIManager_Factory implements Factory<APIManager> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<AuthenticationErrorManager> authenticationErrorManagerProvider;

  public APIManager_Factory(Provider<BeekeeperCredentials> credentialsProvider,
      Provider<AuthenticationErrorManager> authenticationErrorManagerProvider) {
    this.credentialsProvider = credentialsProvider;
    this.authenticationErrorManagerProvider = authenticationErrorManagerProvider;
  }

  @Override
  public APIManager get() {
    // Both providers are queried on every get, so each call builds a new APIManager from whatever
    // instances the providers return at that moment.
    return newInstance(credentialsProvider.get(), authenticationErrorManagerProvider.get());
  }

  public static APIManager_Factory create(Provider<BeekeeperCredentials> credentialsProvider,
      Provider<AuthenticationErrorManager> authenticationErrorManagerProvider) {
    return new APIManager_Factory(credentialsProvider, authenticationErrorManagerProvider);
  }

  public static APIManager newInstance(BeekeeperCredentials credentials,
      AuthenticationErrorManager authenticationErrorManager) {
    return new APIManager(credentials, authenticationErrorManager);
  }
}
