package ch.beekeeper.features.chat.dagger;

import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent installs it under any including component. The Factory binding below
 * needs it.
 */
@dagger.Module(
    subcomponents = ChatFragmentBuildersModule_ContributeChatsTabFragment.ChatsTabFragmentSubcomponent.class
)
public abstract class ChatFragmentBuildersModule_ContributeChatsTabFragment {
  /**
   * The module only declares bindings, so it is never instantiated.
   */
  private ChatFragmentBuildersModule_ContributeChatsTabFragment() {}

  /**
   * A subcomponent which can be implemented to inject members into {@link ChatsTabFragment}
   */
  @Subcomponent
  public interface ChatsTabFragmentSubcomponent extends AndroidInjector<ChatsTabFragment> {
    /**
     * This factory is reached through the ChatsTabFragment class key. A duplicate key in one map
     * fails the build.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatsTabFragment> {}
  }

  /**
   * Dagger reads the &#064;Binds annotation to discover this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatsTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatsTabFragmentSubcomponent.Factory factory);
}
