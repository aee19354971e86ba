/*
 * Registers UserDirectoryActivity in the class-keyed injector map. The entry yields a factory
 * whose subcomponent injects the activity.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.UserDirectoryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeUserDirectoryActivity.UserDirectoryActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeUserDirectoryActivity {
    private ActivityBuildersModule_ContributeUserDirectoryActivity() {}

    /**
     * Lookup uses the exact runtime class, so an instance of a UserDirectoryActivity subclass
     * would need its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(UserDirectoryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UserDirectoryActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface UserDirectoryActivitySubcomponent extends AndroidInjector<UserDirectoryActivity> {
        /**
         * Each create call is tied to the activity passed in.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserDirectoryActivity> {}
    }
}
