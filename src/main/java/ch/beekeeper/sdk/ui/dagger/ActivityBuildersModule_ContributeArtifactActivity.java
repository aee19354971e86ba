/*
 * Lets dagger.android inject an ArtifactActivity. The subcomponent's factory is bound into the
 * class-keyed injector map, and the lookup for ArtifactActivity.class creates a fresh subcomponent
 * for each injection request.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.ArtifactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeArtifactActivity.ArtifactActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeArtifactActivity {
  private ActivityBuildersModule_ContributeArtifactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ArtifactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ArtifactActivitySubcomponent.Factory builder);

  /**
   * Implementing AndroidInjector means the subcomponent needs only the activity instance to
   * perform the injection. Any bindings it lacks are taken from its parent component.
   */
  @Subcomponent
  public interface ArtifactActivitySubcomponent extends AndroidInjector<ArtifactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ArtifactActivity> {}
  }
}
