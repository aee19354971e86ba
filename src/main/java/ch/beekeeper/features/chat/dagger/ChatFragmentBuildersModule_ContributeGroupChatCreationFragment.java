/*
 * Connects GroupChatCreationFragment to Android injection. The module declares a subcomponent and
 * contributes that subcomponent's factory to the map of injector factories, keyed by the
 * fragment's class. Injecting a fragment of this class resolves the factory from the map, and the
 * injector it builds fills the fragment's fields.
 */
package ch.beekeeper.features.chat.dagger;

import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ChatFragmentBuildersModule_ContributeGroupChatCreationFragment.GroupChatCreationFragmentSubcomponent.class
)
public abstract class ChatFragmentBuildersModule_ContributeGroupChatCreationFragment {
  /**
   * Not instantiable; the module exists only for its annotations and binding.
   */
  private ChatFragmentBuildersModule_ContributeGroupChatCreationFragment() {}

  /**
   * A subcomponent which can be implemented to inject members into
   * {@link GroupChatCreationFragment}
   */
  @Subcomponent
  public interface GroupChatCreationFragmentSubcomponent extends AndroidInjector<GroupChatCreationFragment> {
    /**
     * create is given the fragment being injected and returns the injector that populates it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupChatCreationFragment> {}
  }

  /**
   * Dagger reads the &#064;Binds annotation to discover this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(GroupChatCreationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupChatCreationFragmentSubcomponent.Factory factory);
}
