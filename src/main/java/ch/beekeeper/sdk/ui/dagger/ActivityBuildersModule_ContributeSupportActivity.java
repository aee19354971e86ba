/*
 * Connects SupportActivity.class to a subcomponent factory, so the class-keyed injector map can
 * inject that activity from the parent component's graph.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.SupportActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeSupportActivity.SupportActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeSupportActivity {
    /**
     * Private to keep the binding holder from being instantiated.
     */
    private ActivityBuildersModule_ContributeSupportActivity() {}

    @Binds
    @IntoMap
    @ClassKey(SupportActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupportActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SupportActivitySubcomponent extends AndroidInjector<SupportActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SupportActivity> {}
    }
}
