/*
 * Hooks StreamDetailsActivity, imported from a separate domain package, into the class-keyed
 * injector map through a subcomponent factory.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeStreamDetailsActivity.StreamDetailsActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeStreamDetailsActivity {
    private ActivityBuildersModule_ContributeStreamDetailsActivity() {}

    /**
     * The key must be the same class object the activity is injected as, so the import above
     * decides which StreamDetailsActivity gets this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(StreamDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamDetailsActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface StreamDetailsActivitySubcomponent extends AndroidInjector<StreamDetailsActivity> {
        /**
         * create(activity) returns the subcomponent that injects that activity.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StreamDetailsActivity> {}
    }
}
