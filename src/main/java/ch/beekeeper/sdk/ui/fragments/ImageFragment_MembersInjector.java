/*
 * Injects an ImageFragment with just two values, each read from its provider once per
 * injectMembers call: the Android injector held by its DaggerFragment supertype and a credentials
 * object. It bypasses the BaseFragment helpers, so none of the colors, preferences or analytics
 * fields are set here.
 */
package ch.beekeeper.sdk.ui.fragments;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ImageFragment_MembersInjector implements MembersInjector<ImageFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  public ImageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperCredentials> credentialsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.credentialsProvider = credentialsProvider;
  }

  public static MembersInjector<ImageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new ImageFragment_MembersInjector(androidInjectorProvider, credentialsProvider);
  }

  @Override
  public void injectMembers(ImageFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectCredentials(instance, credentialsProvider.get());
  }

  /**
   * Direct assignment with no null check; whatever the credentials provider returns is stored as
   * is.
   */
  public static void injectCredentials(ImageFragment instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }
}
