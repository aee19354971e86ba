/*
 * Dagger field injector that fills the lateinit credentials property of
 * APIAuthenticationInterceptor. The interceptor requests injection from its own init block, so
 * credentials is set before intercept can run. injectMembers reads the provider once per call, and
 * the static injectCredentials performs the assignment alone.
 */
package ch.beekeeper.sdk.core.client.v2.interceptors;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class APIAuthenticationInterceptor_MembersInjector implements MembersInjector<APIAuthenticationInterceptor> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  public APIAuthenticationInterceptor_MembersInjector(
      Provider<BeekeeperCredentials> credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  public static MembersInjector<APIAuthenticationInterceptor> create(
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new APIAuthenticationInterceptor_MembersInjector(credentialsProvider);
  }

  @Override
  public void injectMembers(APIAuthenticationInterceptor instance) {
    injectCredentials(instance, credentialsProvider.get());
  }

  public static void injectCredentials(APIAuthenticationInterceptor instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }
}
