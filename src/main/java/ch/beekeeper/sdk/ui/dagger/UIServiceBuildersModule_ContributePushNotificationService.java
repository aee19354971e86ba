/*
 * Contributes PushNotificationService to Dagger Android injection: the module installs a
 * subcomponent for the service and binds its factory into the injector factory map under
 * PushNotificationService.class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = UIServiceBuildersModule_ContributePushNotificationService.PushNotificationServiceSubcomponent.class
)
public abstract class UIServiceBuildersModule_ContributePushNotificationService {

    private UIServiceBuildersModule_ContributePushNotificationService() {
    }

    @Binds
    @IntoMap
    @ClassKey(PushNotificationService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PushNotificationServiceSubcomponent.Factory builder);

    @Subcomponent
    public interface PushNotificationServiceSubcomponent extends AndroidInjector<PushNotificationService> {
        /**
         * Dagger implements this factory; its create method takes the service instance and returns
         * the injector that fills that instance's fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PushNotificationService> {
        }
    }
}
