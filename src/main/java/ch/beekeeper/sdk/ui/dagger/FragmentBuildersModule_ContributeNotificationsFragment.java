/*
 * Registers the injector for NotificationsFragment, which lives in the notifications domain
 * package and not in the fragments package. dagger.android finds it by the fragment's class in the
 * map of injector factories.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.domains.notifications.NotificationsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeNotificationsFragment {
  private FragmentBuildersModule_ContributeNotificationsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationsFragmentSubcomponent.Factory builder);

  /**
   * Each call to the factory creates a new subcomponent for the fragment instance it is given.
   */
  @Subcomponent
  public interface NotificationsFragmentSubcomponent extends AndroidInjector<NotificationsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsFragment> {}
  }
}
