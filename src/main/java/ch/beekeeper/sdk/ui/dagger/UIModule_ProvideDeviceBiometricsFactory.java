/*
 * Supplies DeviceBiometrics by asking UIModule to build one from a Context. get fetches the
 * Context from its provider and delegates to the static helper, which calls the module and fails
 * on null.
 */
package ch.beekeeper.sdk.ui.dagger;

import android.content.Context;

import ch.beekeeper.sdk.ui.pincode.DeviceBiometrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIModule_ProvideDeviceBiometricsFactory implements Factory<DeviceBiometrics> {
  private final UIModule module;

  private final Provider<Context> contextProvider;

  public UIModule_ProvideDeviceBiometricsFactory(UIModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceBiometrics get() {
    // The Context provider is queried on every get, and no result is cached here.
    return provideDeviceBiometrics(module, contextProvider.get());
  }

  public static UIModule_ProvideDeviceBiometricsFactory create(UIModule module,
      Provider<Context> contextProvider) {
    return new UIModule_ProvideDeviceBiometricsFactory(module, contextProvider);
  }

  /**
   * The static form lets callers that already hold a module and a Context skip the factory, with
   * the same null check.
   */
  public static DeviceBiometrics provideDeviceBiometrics(UIModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDeviceBiometrics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
