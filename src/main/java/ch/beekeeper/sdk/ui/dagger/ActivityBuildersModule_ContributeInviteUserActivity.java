/*
 * Lets dagger.android inject InviteUserActivity by binding its subcomponent factory into the
 * injector map under the activity's class key.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.InviteUserActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeInviteUserActivity.InviteUserActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeInviteUserActivity {
  private ActivityBuildersModule_ContributeInviteUserActivity() {}

  @Binds
  @IntoMap
  @ClassKey(InviteUserActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InviteUserActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface InviteUserActivitySubcomponent extends AndroidInjector<InviteUserActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteUserActivity> {}
  }
}
