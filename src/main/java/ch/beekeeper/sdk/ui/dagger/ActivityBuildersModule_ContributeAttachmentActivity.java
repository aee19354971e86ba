/*
 * Makes AttachmentActivity injectable through dagger.android. The module names a subcomponent for
 * the activity and contributes that subcomponent's factory to the map of injector factories under
 * the key AttachmentActivity.class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.AttachmentActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeAttachmentActivity.AttachmentActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeAttachmentActivity {
  private ActivityBuildersModule_ContributeAttachmentActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AttachmentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AttachmentActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AttachmentActivitySubcomponent extends AndroidInjector<AttachmentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AttachmentActivity> {}
  }
}
