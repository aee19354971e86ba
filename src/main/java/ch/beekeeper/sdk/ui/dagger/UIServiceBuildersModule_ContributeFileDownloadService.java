/*
 * Makes FileDownloadService injectable: the module declares a subcomponent for the service and
 * binds that subcomponent's Factory into a map of injector factories keyed by
 * FileDownloadService.class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.services.FileDownloadService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UIServiceBuildersModule_ContributeFileDownloadService.FileDownloadServiceSubcomponent.class)
public abstract class UIServiceBuildersModule_ContributeFileDownloadService {
  private UIServiceBuildersModule_ContributeFileDownloadService() {}

  @Binds
  @IntoMap
  @ClassKey(FileDownloadService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FileDownloadServiceSubcomponent.Factory builder);

  /**
   * Each create call on the Factory builds a new subcomponent that injects the one
   * FileDownloadService instance passed to it.
   */
  @Subcomponent
  public interface FileDownloadServiceSubcomponent extends AndroidInjector<FileDownloadService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FileDownloadService> {}
  }
}
