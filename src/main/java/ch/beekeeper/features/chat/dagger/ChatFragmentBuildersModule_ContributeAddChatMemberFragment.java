/*
 * Registers AddChatMemberFragment for Android injection. The module installs a subcomponent and
 * binds that subcomponent's factory into the class-keyed map of injector factories. When injection
 * is requested for the fragment, the map lookup on its class returns this factory, which builds
 * the injector that sets the fragment's fields.
 */
package ch.beekeeper.features.chat.dagger;

import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ChatFragmentBuildersModule_ContributeAddChatMemberFragment.AddChatMemberFragmentSubcomponent.class
)
public abstract class ChatFragmentBuildersModule_ContributeAddChatMemberFragment {
  /**
   * Private constructor: the module is read for its bindings and never created.
   */
  private ChatFragmentBuildersModule_ContributeAddChatMemberFragment() {}

  /**
   * A subcomponent which can be implemented to inject members into {@link AddChatMemberFragment}
   */
  @Subcomponent
  public interface AddChatMemberFragmentSubcomponent extends AndroidInjector<AddChatMemberFragment> {
    /**
     * create takes the fragment instance and returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddChatMemberFragment> {}
  }

  /**
   * Dagger reads the &#064;Binds annotation to discover this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(AddChatMemberFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddChatMemberFragmentSubcomponent.Factory factory);
}
