package ch.beekeeper.features.chat.dagger;

import ch.beekeeper.features.chat.ui.inbox.ArchiveFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent installs it wherever this module is included. The Factory binding below
 * depends on it.
 */
@dagger.Module(
    subcomponents = ChatFragmentBuildersModule_ContributeArchiveFragment.ArchiveFragmentSubcomponent.class
)
public abstract class ChatFragmentBuildersModule_ContributeArchiveFragment {
  /**
   * The module only declares bindings, so it is never instantiated.
   */
  private ChatFragmentBuildersModule_ContributeArchiveFragment() {}

  /**
   * A subcomponent which can be implemented to inject members into {@link ArchiveFragment}
   */
  @Subcomponent
  public interface ArchiveFragmentSubcomponent extends AndroidInjector<ArchiveFragment> {
    /**
     * The dispatching injector looks up this factory by the ArchiveFragment class key.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ArchiveFragment> {}
  }

  /**
   * Dagger reads the &#064;Binds annotation to discover this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(ArchiveFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ArchiveFragmentSubcomponent.Factory factory);
}
