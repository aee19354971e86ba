/*
 * Registers StreamCommentLikesActivity with the class-keyed injector map. The entry's value is the
 * factory of the subcomponent declared at the bottom, which injects that activity.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.StreamCommentLikesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents =
                ActivityBuildersModule_ContributeStreamCommentLikesActivity.StreamCommentLikesActivitySubcomponent
                        .class)
public abstract class ActivityBuildersModule_ContributeStreamCommentLikesActivity {
    /**
     * Private, so the module serves only as a holder of binding declarations.
     */
    private ActivityBuildersModule_ContributeStreamCommentLikesActivity() {}

    /**
     * Contributes one entry. The enclosing component's map collects the entries of every installed
     * module of this form.
     */
    @Binds
    @IntoMap
    @ClassKey(StreamCommentLikesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StreamCommentLikesActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface StreamCommentLikesActivitySubcomponent extends AndroidInjector<StreamCommentLikesActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StreamCommentLikesActivity> {}
    }
}
