/*
 * Registers an injector for PollEditorActivity: a map entry keyed by that class points to a
 * subcomponent factory, and that factory's subcomponent injects the activity's members.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.PollEditorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributePollEditorActivity.PollEditorActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributePollEditorActivity {
    /**
     * Private and never called, because Dagger only reads the annotations and never creates an
     * instance.
     */
    private ActivityBuildersModule_ContributePollEditorActivity() {}

    /**
     * Adds the factory to the class-keyed injector map, where lookup matches the exact runtime
     * class.
     */
    @Binds
    @IntoMap
    @ClassKey(PollEditorActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PollEditorActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface PollEditorActivitySubcomponent extends AndroidInjector<PollEditorActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PollEditorActivity> {}
    }
}
