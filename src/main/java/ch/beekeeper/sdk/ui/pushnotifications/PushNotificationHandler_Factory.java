/*
 * Creates PushNotificationHandler objects for Dagger. The handler is built with its no-argument
 * constructor, and then its context and publisher fields are filled through the static setters of
 * PushNotificationHandler_MembersInjector.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationHandler_Factory implements Factory<PushNotificationHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<PushNotificationPublisher> publisherProvider;

  public PushNotificationHandler_Factory(Provider<Context> contextProvider,
      Provider<PushNotificationPublisher> publisherProvider) {
    this.contextProvider = contextProvider;
    this.publisherProvider = publisherProvider;
  }

  @Override
  public PushNotificationHandler get() {
    // The handler starts bare, so its context and publisher fields stay unset until the two inject
    // calls below run.
    PushNotificationHandler instance = newInstance();
    PushNotificationHandler_MembersInjector.injectContext(instance, contextProvider.get());
    PushNotificationHandler_MembersInjector.injectPublisher(instance, publisherProvider.get());
    return instance;
  }

  public static PushNotificationHandler_Factory create(Provider<Context> contextProvider,
      Provider<PushNotificationPublisher> publisherProvider) {
    return new PushNotificationHandler_Factory(contextProvider, publisherProvider);
  }

  /**
   * Returns a handler with no fields injected, so callers of this method must set context and
   * publisher themselves.
   */
  public static PushNotificationHandler newInstance() {
    return new PushNotificationHandler();
  }
}
