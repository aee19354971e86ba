/*
 * Lets StreamPostEditorActivity be injected through the class-keyed injector map: its key resolves
 * to a factory, the factory creates a subcomponent, and that subcomponent injects the activity.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.StreamPostEditorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents =
                ActivityBuildersModule_ContributeStreamPostEditorActivity.StreamPostEditorActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeStreamPostEditorActivity {
    /**
     * Never instantiated, because the module only declares bindings.
     */
    private ActivityBuildersModule_ContributeStreamPostEditorActivity() {}

    @Binds
    @IntoMap
    @ClassKey(StreamPostEditorActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StreamPostEditorActivitySubcomponent.Factory builder);

    /**
     * Child of whichever component installs this module, so its injections may use that
     * component's bindings.
     */
    @Subcomponent
    public interface StreamPostEditorActivitySubcomponent extends AndroidInjector<StreamPostEditorActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StreamPostEditorActivity> {}
    }
}
