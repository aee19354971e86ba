/*
 * Adds StreamPostLikesActivity to the class-keyed map of injector factories, with a child
 * subcomponent that performs the injection for that activity.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.StreamPostLikesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeStreamPostLikesActivity.StreamPostLikesActivitySubcomponent
                .class)
public abstract class ActivityBuildersModule_ContributeStreamPostLikesActivity {
    private ActivityBuildersModule_ContributeStreamPostLikesActivity() {}

    /**
     * A second binding for StreamPostLikesActivity.class in the same map makes Dagger reject the
     * graph as a duplicate key.
     */
    @Binds
    @IntoMap
    @ClassKey(StreamPostLikesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamPostLikesActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface StreamPostLikesActivitySubcomponent extends AndroidInjector<StreamPostLikesActivity> {
        /**
         * The map entry calls this factory's create(activity).
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StreamPostLikesActivity> {}
    }
}
