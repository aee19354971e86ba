/*
 * Supplies MessageEllipsisButtonClickedUseCase, which needs no dependencies. A single factory
 * object is therefore reused, while get() still creates a new use case on every call.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import dagger.internal.Factory;

public final class MessageEllipsisButtonClickedUseCase_Factory implements Factory<MessageEllipsisButtonClickedUseCase> {
  @Override
  public MessageEllipsisButtonClickedUseCase get() {
    return newInstance();
  }

  public static MessageEllipsisButtonClickedUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageEllipsisButtonClickedUseCase newInstance() {
    return new MessageEllipsisButtonClickedUseCase();
  }

  /**
   * The holder class is initialized only on the first create() call, and the JVM runs that
   * initialization once even under concurrent first access.
   */
  private static final class InstanceHolder {
    private static final MessageEllipsisButtonClickedUseCase_Factory INSTANCE = new MessageEllipsisButtonClickedUseCase_Factory();
  }
}
