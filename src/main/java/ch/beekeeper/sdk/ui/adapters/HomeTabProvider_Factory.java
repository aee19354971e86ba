/*
 * Builds HomeTabProvider instances for Dagger. The factory keeps a Provider of a Function0 that
 * yields TenantConfig.FeatureFlags, and get passes that function, not a FeatureFlags value, into
 * the HomeTabProvider constructor through newInstance.
 */
package ch.beekeeper.sdk.ui.adapters;

import ch.beekeeper.sdk.core.model.TenantConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeTabProvider_Factory implements Factory<HomeTabProvider> {
  private final Provider<Function0<TenantConfig.FeatureFlags>> featureFlagLookupProvider;

  public HomeTabProvider_Factory(
      Provider<Function0<TenantConfig.FeatureFlags>> featureFlagLookupProvider) {
    this.featureFlagLookupProvider = featureFlagLookupProvider;
  }

  @Override
  public HomeTabProvider get() {
    // Each call constructs a new HomeTabProvider, and the factory never invokes the lookup
    // function itself.
    return newInstance(featureFlagLookupProvider.get());
  }

  public static HomeTabProvider_Factory create(
      Provider<Function0<TenantConfig.FeatureFlags>> featureFlagLookupProvider) {
    return new HomeTabProvider_Factory(featureFlagLookupProvider);
  }

  public static HomeTabProvider newInstance(
      Function0<TenantConfig.FeatureFlags> featureFlagLookup) {
    return new HomeTabProvider(featureFlagLookup);
  }
}
