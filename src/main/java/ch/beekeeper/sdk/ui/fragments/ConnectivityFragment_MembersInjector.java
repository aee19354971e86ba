/*
 * Injects a ConnectivityFragment, a DaggerFragment subtype that does not go through the
 * BaseFragment helpers: it gets only the Android injector plus a connectivity service and an app
 * lifecycle observer. injectMembers reads each of the three providers once per call and assigns
 * the results in that order.
 */
package ch.beekeeper.sdk.ui.fragments;

import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ConnectivityFragment_MembersInjector implements MembersInjector<ConnectivityFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  public ConnectivityFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.networkProvider = networkProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  public static MembersInjector<ConnectivityFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new ConnectivityFragment_MembersInjector(androidInjectorProvider, networkProvider, appLifecycleObserverProvider);
  }

  /**
   * The network field is set by this class's own injectNetwork, not by the
   * BaseFragment_MembersInjector helper of the same name.
   */
  @Override
  public void injectMembers(ConnectivityFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNetwork(instance, networkProvider.get());
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
  }

  public static void injectNetwork(ConnectivityFragment instance, ConnectivityService network) {
    instance.network = network;
  }

  /**
   * Direct assignment with no null check; a null observer returned by the provider is stored as
   * is.
   */
  public static void injectAppLifecycleObserver(ConnectivityFragment instance,
      AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }
}
