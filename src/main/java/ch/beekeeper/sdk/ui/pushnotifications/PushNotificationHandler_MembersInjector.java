/*
 * Fills the context and publisher fields of an existing PushNotificationHandler for Dagger.
 * injectMembers reads both providers and writes the fields through the two static setters. The
 * handler's factory also calls these setters directly after constructing an instance.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationHandler_MembersInjector implements MembersInjector<PushNotificationHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<PushNotificationPublisher> publisherProvider;

  public PushNotificationHandler_MembersInjector(Provider<Context> contextProvider,
      Provider<PushNotificationPublisher> publisherProvider) {
    this.contextProvider = contextProvider;
    this.publisherProvider = publisherProvider;
  }

  public static MembersInjector<PushNotificationHandler> create(Provider<Context> contextProvider,
      Provider<PushNotificationPublisher> publisherProvider) {
    return new PushNotificationHandler_MembersInjector(contextProvider, publisherProvider);
  }

  @Override
  public void injectMembers(PushNotificationHandler instance) {
    // Context is set before publisher. Each call asks the providers again, so injecting the same
    // handler twice overwrites both fields with what the providers return then.
    injectContext(instance, contextProvider.get());
    injectPublisher(instance, publisherProvider.get());
  }

  /**
   * Writes the field directly, which requires the field to be visible from this package.
   */
  public static void injectContext(PushNotificationHandler instance, Context context) {
    instance.context = context;
  }

  public static void injectPublisher(PushNotificationHandler instance,
      PushNotificationPublisher publisher) {
    instance.publisher = publisher;
  }
}
