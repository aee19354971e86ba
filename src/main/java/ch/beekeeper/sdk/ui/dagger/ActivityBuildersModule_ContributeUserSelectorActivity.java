/*
 * Supplies UserSelectorActivity's entry in the class-keyed map of injector factories, backed by a
 * child subcomponent declared here.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.UserSelectorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents =
                ActivityBuildersModule_ContributeUserSelectorActivity.UserSelectorActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeUserSelectorActivity {
    private ActivityBuildersModule_ContributeUserSelectorActivity() {}

    /**
     * Only the parameter type matters to Dagger, and the name builder has no effect.
     */
    @Binds
    @IntoMap
    @ClassKey(UserSelectorActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UserSelectorActivitySubcomponent.Factory builder);

    /**
     * Becomes a child of the installing component through the module's subcomponents attribute.
     * Without that listing, Dagger could not bind the factory above.
     */
    @Subcomponent
    public interface UserSelectorActivitySubcomponent extends AndroidInjector<UserSelectorActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserSelectorActivity> {}
    }
}
