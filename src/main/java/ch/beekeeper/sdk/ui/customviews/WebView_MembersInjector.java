/*
 * Fills two fields of this package's WebView class, credentials and connectivityService, each from
 * its own Dagger Provider. Both providers are stored at construction and read in injectMembers,
 * credentials first and connectivity second, with one get() each per view.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebView_MembersInjector implements MembersInjector<WebView> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  public WebView_MembersInjector(Provider<BeekeeperCredentials> credentialsProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    this.credentialsProvider = credentialsProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
  }

  public static MembersInjector<WebView> create(Provider<BeekeeperCredentials> credentialsProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    return new WebView_MembersInjector(credentialsProvider, connectivityServiceProvider);
  }

  @Override
  public void injectMembers(WebView instance) {
    // The two writes are independent: if the second provider throws, the view keeps its
    // credentials but has no connectivity service.
    injectCredentials(instance, credentialsProvider.get());
    injectConnectivityService(instance, connectivityServiceProvider.get());
  }

  public static void injectCredentials(WebView instance, BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  /**
   * Static like injectCredentials, so either field can be set on its own with a known value.
   */
  public static void injectConnectivityService(WebView instance,
      ConnectivityService connectivityService) {
    instance.connectivityService = connectivityService;
  }
}
