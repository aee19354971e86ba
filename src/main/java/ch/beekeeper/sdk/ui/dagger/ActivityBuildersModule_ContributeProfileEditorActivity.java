/*
 * Makes ProfileEditorActivity injectable: its class key in the injector map leads to a
 * subcomponent factory, and that factory's subcomponent performs the injection.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.ProfileEditorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeProfileEditorActivity.ProfileEditorActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeProfileEditorActivity {
    /**
     * Blocks instantiation, since the class only carries binding declarations.
     */
    private ActivityBuildersModule_ContributeProfileEditorActivity() {}

    @Binds
    @IntoMap
    @ClassKey(ProfileEditorActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileEditorActivitySubcomponent.Factory builder);

    /**
     * Declared as a child through the module's subcomponents attribute, so it can use the bindings
     * of whichever component installs this module.
     */
    @Subcomponent
    public interface ProfileEditorActivitySubcomponent extends AndroidInjector<ProfileEditorActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileEditorActivity> {}
    }
}
