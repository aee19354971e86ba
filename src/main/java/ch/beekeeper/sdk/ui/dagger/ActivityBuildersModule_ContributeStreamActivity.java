/*
 * Supplies the injector entry for StreamActivity, keyed by its class and backed by a child
 * subcomponent that injects that activity.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.StreamActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeStreamActivity.StreamActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeStreamActivity {
    private ActivityBuildersModule_ContributeStreamActivity() {}

    /**
     * Without this binding StreamActivity has no map entry, and a dispatching injector finds no
     * factory for it.
     */
    @Binds
    @IntoMap
    @ClassKey(StreamActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface StreamActivitySubcomponent extends AndroidInjector<StreamActivity> {
        /**
         * This is the map value bound above.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StreamActivity> {}
    }
}
