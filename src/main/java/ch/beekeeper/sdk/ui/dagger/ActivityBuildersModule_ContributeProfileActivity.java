/*
 * Lets a class-keyed injector map supply members to ProfileActivity by pointing its key at the
 * factory of a child subcomponent.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.ProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeProfileActivity {
    private ActivityBuildersModule_ContributeProfileActivity() {}

    /**
     * Dagger rejects a build in which another binding uses the same ProfileActivity key in this
     * map.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileActivity> {}
    }
}
