/*
 * Lets PushNotificationDismissReceiver be injected through the class-keyed map of injector
 * factories. The key leads to the factory declared at the bottom, and that factory's subcomponent
 * performs the injection.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents =
                BroadcastReceiverBuildersModule_ContributePushNotificationDismissReceiver
                        .PushNotificationDismissReceiverSubcomponent.class)
public abstract class BroadcastReceiverBuildersModule_ContributePushNotificationDismissReceiver {
    /**
     * Private, because the module holds only abstract declarations.
     */
    private BroadcastReceiverBuildersModule_ContributePushNotificationDismissReceiver() {}

    /**
     * Keyed by the exact class, so only PushNotificationDismissReceiver instances themselves
     * resolve to this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(PushNotificationDismissReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PushNotificationDismissReceiverSubcomponent.Factory builder);

    @Subcomponent
    public interface PushNotificationDismissReceiverSubcomponent
            extends AndroidInjector<PushNotificationDismissReceiver> {
        /**
         * create(receiver) builds the subcomponent for that instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PushNotificationDismissReceiver> {}
    }
}
