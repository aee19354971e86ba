/*
 * Contributes QrOnboardingActivity to the class-keyed map of injector factories, so a dispatching
 * injector can find and run this activity's subcomponent.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.QrOnboardingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeQrOnboardingActivity.QrOnboardingActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeQrOnboardingActivity {
    private ActivityBuildersModule_ContributeQrOnboardingActivity() {}

    @Binds
    @IntoMap
    @ClassKey(QrOnboardingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            QrOnboardingActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface QrOnboardingActivitySubcomponent extends AndroidInjector<QrOnboardingActivity> {
        /**
         * The map entry resolves to this factory, and its create call returns the subcomponent for
         * one activity instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QrOnboardingActivity> {}
    }
}
