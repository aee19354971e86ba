/*
 * Registers how an AnnouncementActivity gets injected. The module declares a subcomponent for the
 * activity and binds that subcomponent's factory into a map keyed by AnnouncementActivity.class.
 * When the activity asks to be injected, dagger.android looks up that key, builds the subcomponent
 * through the factory and injects the activity.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.AnnouncementActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeAnnouncementActivity.AnnouncementActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeAnnouncementActivity {
  /**
   * Private constructor stops the module from being instantiated. Dagger only reads its
   * annotations.
   */
  private ActivityBuildersModule_ContributeAnnouncementActivity() {}

  /**
   * Puts the subcomponent factory into the multibound map of AndroidInjector factories under the
   * activity's class key. A second binding with the same key would be a duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(AnnouncementActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AnnouncementActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AnnouncementActivitySubcomponent extends AndroidInjector<AnnouncementActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AnnouncementActivity> {}
  }
}
