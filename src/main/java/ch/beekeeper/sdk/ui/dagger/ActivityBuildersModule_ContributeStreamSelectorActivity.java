/*
 * Provides the injector for StreamSelectorActivity: a class-keyed map entry points at the factory
 * of the subcomponent below, which injects that activity.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.StreamSelectorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents =
                ActivityBuildersModule_ContributeStreamSelectorActivity.StreamSelectorActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeStreamSelectorActivity {
    private ActivityBuildersModule_ContributeStreamSelectorActivity() {}

    /**
     * The return type AndroidInjector.Factory<?> lets entries for different classes share one map
     * value type.
     */
    @Binds
    @IntoMap
    @ClassKey(StreamSelectorActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StreamSelectorActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface StreamSelectorActivitySubcomponent extends AndroidInjector<StreamSelectorActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StreamSelectorActivity> {}
    }
}
