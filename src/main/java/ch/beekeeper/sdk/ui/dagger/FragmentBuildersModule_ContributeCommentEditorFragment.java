/*
 * Adds CommentEditorFragment to the class-keyed map of injector factories, so a dispatching
 * injector can look up its subcomponent factory and inject the fragment.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.CommentEditorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents =
                FragmentBuildersModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeCommentEditorFragment {
    private FragmentBuildersModule_ContributeCommentEditorFragment() {}

    /**
     * The fragment's class is the key, and the component that installs this module decides which
     * map receives the entry.
     */
    @Binds
    @IntoMap
    @ClassKey(CommentEditorFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CommentEditorFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface CommentEditorFragmentSubcomponent extends AndroidInjector<CommentEditorFragment> {

        /**
         * create(fragment) returns the subcomponent whose inject method runs on that fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CommentEditorFragment> {}
    }
}
