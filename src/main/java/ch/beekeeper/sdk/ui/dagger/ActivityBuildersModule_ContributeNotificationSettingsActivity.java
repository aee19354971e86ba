/*
 * Lets dagger.android inject NotificationSettingsActivity, from the settings package, through a
 * dedicated subcomponent whose factory is keyed by the activity class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.domains.settings.NotificationSettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeNotificationSettingsActivity {
  private ActivityBuildersModule_ContributeNotificationSettingsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationSettingsActivitySubcomponent.Factory builder);

  /**
   * This subcomponent names no modules, so NotificationSettingsActivity can only receive types its
   * parent component already provides; a field that cannot be provided fails the build.
   */
  @Subcomponent
  public interface NotificationSettingsActivitySubcomponent extends AndroidInjector<NotificationSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationSettingsActivity> {}
  }
}
