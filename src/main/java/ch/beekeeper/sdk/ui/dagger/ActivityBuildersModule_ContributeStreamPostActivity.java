/*
 * Maps StreamPostActivity.class to a subcomponent factory, letting the class-keyed injector map
 * build a subcomponent that injects that activity's members.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.StreamPostActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeStreamPostActivity.StreamPostActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeStreamPostActivity {
    private ActivityBuildersModule_ContributeStreamPostActivity() {}

    @Binds
    @IntoMap
    @ClassKey(StreamPostActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamPostActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface StreamPostActivitySubcomponent extends AndroidInjector<StreamPostActivity> {
        /**
         * Subcomponent factory whose create method takes the activity.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StreamPostActivity> {}
    }
}
