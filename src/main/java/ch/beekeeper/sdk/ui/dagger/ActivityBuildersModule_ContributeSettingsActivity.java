/*
 * Wires injection for SettingsActivity: the map key SettingsActivity.class leads to this module's
 * subcomponent factory, whose subcomponent injects the activity.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.SettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeSettingsActivity.SettingsActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeSettingsActivity {
    /**
     * Not instantiable, because only the abstract binding below is used.
     */
    private ActivityBuildersModule_ContributeSettingsActivity() {}

    @Binds
    @IntoMap
    @ClassKey(SettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Factory builder);

    /**
     * inject(SettingsActivity), inherited from AndroidInjector, is the only entry point, and the
     * subcomponent adds no methods of its own.
     */
    @Subcomponent
    public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsActivity> {}
    }
}
