/*
 * Declares a Dagger module that installs a subcomponent for injecting FileUploadService and adds
 * that subcomponent's factory to Dagger Android's injector map under the FileUploadService class
 * key. An AndroidInjector lookup for the service finds this factory there.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.services.upload.FileUploadService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = UIServiceBuildersModule_ContributeFileUploadService.FileUploadServiceSubcomponent.class
)
public abstract class UIServiceBuildersModule_ContributeFileUploadService {

    private UIServiceBuildersModule_ContributeFileUploadService() {
    }

    /**
     * The wildcard return type matches the map's value type, so factories for different classes
     * can share one map.
     */
    @Binds
    @IntoMap
    @ClassKey(FileUploadService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FileUploadServiceSubcomponent.Factory builder);

    @Subcomponent
    public interface FileUploadServiceSubcomponent extends AndroidInjector<FileUploadService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FileUploadService> {
        }
    }
}
