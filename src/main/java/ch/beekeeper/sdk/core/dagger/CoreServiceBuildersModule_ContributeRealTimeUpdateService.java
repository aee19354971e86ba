package ch.beekeeper.sdk.core.dagger;

import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers RealTimeUpdateService with dagger.android. The module installs a subcomponent and
 * binds that subcomponent's factory into the AndroidInjector.Factory map, keyed by the service's
 * class. Injecting the service looks up this entry by class and creates the subcomponent to
 * perform the injection.
 */
@dagger.Module(subcomponents = CoreServiceBuildersModule_ContributeRealTimeUpdateService.RealTimeUpdateServiceSubcomponent.class)
public abstract class CoreServiceBuildersModule_ContributeRealTimeUpdateService {
  private CoreServiceBuildersModule_ContributeRealTimeUpdateService() {}

  /**
   * The map key is the service class, so a second binding under RealTimeUpdateService would fail
   * graph building.
   */
  @Binds
  @IntoMap
  @ClassKey(RealTimeUpdateService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RealTimeUpdateServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface RealTimeUpdateServiceSubcomponent extends AndroidInjector<RealTimeUpdateService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RealTimeUpdateService> {
    }
  }
}
