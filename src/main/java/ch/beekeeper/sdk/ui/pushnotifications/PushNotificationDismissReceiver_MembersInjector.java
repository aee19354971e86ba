/*
 * Gives a PushNotificationDismissReceiver the PushNotificationHandler it uses to drop stored
 * notifications when one is dismissed. injectMembers takes the handler from the stored provider
 * and writes it, through injectPushNotificationHandler, into the receiver's lateinit field.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationDismissReceiver_MembersInjector implements MembersInjector<PushNotificationDismissReceiver> {
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  public PushNotificationDismissReceiver_MembersInjector(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
  }

  public static MembersInjector<PushNotificationDismissReceiver> create(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    return new PushNotificationDismissReceiver_MembersInjector(pushNotificationHandlerProvider);
  }

  @Override
  public void injectMembers(PushNotificationDismissReceiver instance) {
    // The receiver's onReceive calls super.onReceive, where DaggerBroadcastReceiver injects,
    // before it reads this field. Reading the lateinit field before injection would throw.
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
  }

  public static void injectPushNotificationHandler(PushNotificationDismissReceiver instance,
      PushNotificationHandler pushNotificationHandler) {
    instance.pushNotificationHandler = pushNotificationHandler;
  }
}
