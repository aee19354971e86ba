package ch.beekeeper.features.chat.dagger;

import ch.beekeeper.features.chat.ui.creation.ChatCreationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent installs it wherever this module is included. The Factory binding below
 * needs it.
 */
@dagger.Module(
    subcomponents = ChatFragmentBuildersModule_ContributeChatCreationFragment.ChatCreationFragmentSubcomponent.class
)
public abstract class ChatFragmentBuildersModule_ContributeChatCreationFragment {
  /**
   * The module only declares bindings and is never instantiated.
   */
  private ChatFragmentBuildersModule_ContributeChatCreationFragment() {}

  /**
   * A subcomponent which can be implemented to inject members into {@link ChatCreationFragment}
   */
  @Subcomponent
  public interface ChatCreationFragmentSubcomponent extends AndroidInjector<ChatCreationFragment> {
    /**
     * This factory is reached through the ChatCreationFragment class key, which is separate from
     * the activity's entry.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatCreationFragment> {}
  }

  /**
   * Dagger reads the &#064;Binds annotation to discover this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatCreationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatCreationFragmentSubcomponent.Factory factory);
}
