/*
 * Builds MessageSendingService.Starter objects from an Android Context obtained through a
 * provider.
 */
package ch.beekeeper.features.chat.xmpp;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageSendingService_Starter_Factory implements Factory<MessageSendingService.Starter> {
  private final Provider<Context> contextProvider;

  public MessageSendingService_Starter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Asks the provider for a Context on every call and wraps it in a new Starter, so each call
   * returns a different Starter.
   */
  @Override
  public MessageSendingService.Starter get() {
    return newInstance(contextProvider.get());
  }

  public static MessageSendingService_Starter_Factory create(Provider<Context> contextProvider) {
    return new MessageSendingService_Starter_Factory(contextProvider);
  }

  /**
   * Lets a caller that already holds a Context make a Starter without going through a provider.
   */
  public static MessageSendingService.Starter newInstance(Context context) {
    return new MessageSendingService.Starter(context);
  }
}
