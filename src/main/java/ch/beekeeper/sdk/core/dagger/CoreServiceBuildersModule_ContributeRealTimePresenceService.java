/*
 * Registers RealTimePresenceService with dagger.android. The module installs a subcomponent and
 * binds its factory into the AndroidInjector.Factory map under the service's class. An injection
 * request for that service finds the factory by class and builds the subcomponent that injects it.
 */
package ch.beekeeper.sdk.core.dagger;

import ch.beekeeper.sdk.core.services.realtime.RealTimePresenceService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CoreServiceBuildersModule_ContributeRealTimePresenceService.RealTimePresenceServiceSubcomponent.class)
public abstract class CoreServiceBuildersModule_ContributeRealTimePresenceService {
  private CoreServiceBuildersModule_ContributeRealTimePresenceService() {}

  /**
   * The class key must be unique in the map; a second binding for RealTimePresenceService would
   * fail graph building.
   */
  @Binds
  @IntoMap
  @ClassKey(RealTimePresenceService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RealTimePresenceServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface RealTimePresenceServiceSubcomponent extends AndroidInjector<RealTimePresenceService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RealTimePresenceService> {
    }
  }
}
