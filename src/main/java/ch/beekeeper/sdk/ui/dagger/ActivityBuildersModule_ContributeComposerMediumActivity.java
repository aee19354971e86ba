/*
 * Adds ComposerMediumActivity to dagger.android injection. The module declares a subcomponent for
 * the activity and binds that subcomponent's factory into the injector map under
 * ComposerMediumActivity.class, so the lookup at injection time resolves to this subcomponent.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.ComposerMediumActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeComposerMediumActivity.ComposerMediumActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeComposerMediumActivity {
  private ActivityBuildersModule_ContributeComposerMediumActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ComposerMediumActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ComposerMediumActivitySubcomponent.Factory builder);

  /**
   * Builds a new subcomponent each time its factory is invoked. Each ComposerMediumActivity
   * instance is therefore injected by its own subcomponent.
   */
  @Subcomponent
  public interface ComposerMediumActivitySubcomponent extends AndroidInjector<ComposerMediumActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ComposerMediumActivity> {}
  }
}
