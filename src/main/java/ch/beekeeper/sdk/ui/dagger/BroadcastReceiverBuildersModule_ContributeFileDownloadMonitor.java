/*
 * Registers the nested class FileDownloadService.FileDownloadMonitor in the class-keyed injector
 * map, backed by a subcomponent that injects it from the installing component's graph.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.services.FileDownloadService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents =
                BroadcastReceiverBuildersModule_ContributeFileDownloadMonitor.FileDownloadMonitorSubcomponent
                        .class)
public abstract class BroadcastReceiverBuildersModule_ContributeFileDownloadMonitor {
    private BroadcastReceiverBuildersModule_ContributeFileDownloadMonitor() {}

    /**
     * The key is the nested monitor class, not FileDownloadService, so only monitor instances
     * resolve to this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(FileDownloadService.FileDownloadMonitor.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FileDownloadMonitorSubcomponent.Factory builder);

    @Subcomponent
    public interface FileDownloadMonitorSubcomponent
            extends AndroidInjector<FileDownloadService.FileDownloadMonitor> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FileDownloadService.FileDownloadMonitor> {}
    }
}
