/*
 * Makes VideoActivity injectable by mapping its class to this module's subcomponent factory in the
 * class-keyed injector map.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.VideoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeVideoActivity.VideoActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeVideoActivity {
    private ActivityBuildersModule_ContributeVideoActivity() {}

    /**
     * Aliases the factory to the wildcard type the map stores, so no provider code is written
     * here.
     */
    @Binds
    @IntoMap
    @ClassKey(VideoActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface VideoActivitySubcomponent extends AndroidInjector<VideoActivity> {
        /**
         * create(videoActivity) returns the injector for that instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoActivity> {}
    }
}
