/*
 * Makes FileConfirmationFragment injectable through dagger.android. Injecting it looks up the
 * fragment's class in the factory map, creates the subcomponent declared here and fills the
 * fragment's fields.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.FileConfirmationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeFileConfirmationFragment.FileConfirmationFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeFileConfirmationFragment {
  private FragmentBuildersModule_ContributeFileConfirmationFragment() {}

  /**
   * Dagger rejects a second binding for the FileConfirmationFragment key in the same map at build
   * time.
   */
  @Binds
  @IntoMap
  @ClassKey(FileConfirmationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FileConfirmationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FileConfirmationFragmentSubcomponent extends AndroidInjector<FileConfirmationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FileConfirmationFragment> {}
  }
}
