package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.StreamCommentLikesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lets StreamCommentLikesFragment instances receive their dependencies: the subcomponent below is
 * reachable only through its Factory, which is bound under the fragment's class in the
 * injector-factory map.
 */
@dagger.Module(subcomponents = FragmentBuildersModule_ContributeStreamCommentLikesFragment.StreamCommentLikesFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeStreamCommentLikesFragment {
  private FragmentBuildersModule_ContributeStreamCommentLikesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StreamCommentLikesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamCommentLikesFragmentSubcomponent.Factory builder);

  /**
   * Each create call on the Factory builds a new subcomponent, which injects the single
   * StreamCommentLikesFragment passed to it.
   */
  @Subcomponent
  public interface StreamCommentLikesFragmentSubcomponent extends AndroidInjector<StreamCommentLikesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StreamCommentLikesFragment> {}
  }
}
