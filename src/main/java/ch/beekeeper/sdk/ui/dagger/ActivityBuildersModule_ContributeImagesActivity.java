/*
 * Adds ImagesActivity to the class-keyed injector map so that dagger.android can create its
 * subcomponent and inject the activity's fields.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.ImagesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeImagesActivity.ImagesActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeImagesActivity {
  private ActivityBuildersModule_ContributeImagesActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ImagesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ImagesActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ImagesActivitySubcomponent extends AndroidInjector<ImagesActivity> {
    /**
     * create receives the ImagesActivity instance being injected and binds it inside the new
     * subcomponent, so a fresh graph is built for each injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImagesActivity> {}
  }
}
