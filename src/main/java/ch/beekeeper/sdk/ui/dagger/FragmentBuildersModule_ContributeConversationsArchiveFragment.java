/*
 * Wires ConversationsArchiveFragment into dagger.android member injection. It declares the
 * fragment's subcomponent and binds that subcomponent's factory into the map keyed by fragment
 * class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.ConversationsArchiveFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeConversationsArchiveFragment.ConversationsArchiveFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeConversationsArchiveFragment {
  private FragmentBuildersModule_ContributeConversationsArchiveFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ConversationsArchiveFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConversationsArchiveFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent declares no modules, so anything the fragment injects must already be
   * provided by the parent graph, or the build fails.
   */
  @Subcomponent
  public interface ConversationsArchiveFragmentSubcomponent extends AndroidInjector<ConversationsArchiveFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConversationsArchiveFragment> {}
  }
}
