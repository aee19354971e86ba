/*
 * Lets dagger.android inject MessageInfoFragment. The subcomponent's factory is bound into the map
 * of AndroidInjector factories under the fragment's class, and the dispatching injector picks it
 * from there.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.MessageInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeMessageInfoFragment {
  private FragmentBuildersModule_ContributeMessageInfoFragment() {}

  /**
   * The ClassKey must be the exact fragment class, because the lookup goes by the instance's own
   * class and a subclass would find no entry.
   */
  @Binds
  @IntoMap
  @ClassKey(MessageInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MessageInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MessageInfoFragmentSubcomponent extends AndroidInjector<MessageInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessageInfoFragment> {}
  }
}
