/*
 * Produces ChatActions objects, which need no dependencies, through one shared factory object.
 */
package ch.beekeeper.features.chat.xmpp;

import dagger.internal.Factory;

public final class ChatActions_Factory implements Factory<ChatActions> {
  @Override
  public ChatActions get() {
    return newInstance();
  }

  public static ChatActions_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatActions newInstance() {
    return new ChatActions();
  }

  /**
   * The nested holder delays building the shared factory until create() first reads INSTANCE, and
   * JVM class initialization builds it only once.
   */
  private static final class InstanceHolder {
    private static final ChatActions_Factory INSTANCE = new ChatActions_Factory();
  }
}
