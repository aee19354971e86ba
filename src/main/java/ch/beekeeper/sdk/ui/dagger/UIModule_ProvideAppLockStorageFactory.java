/*
 * Builds AppLockStorage values by passing a Context to UIModule's provideAppLockStorage method.
 * The get method pulls a Context from its provider on every call and forwards it to the static
 * helper, which rejects a null result from the module.
 */
package ch.beekeeper.sdk.ui.dagger;

import android.content.Context;

import ch.beekeeper.sdk.ui.pincode.AppLockStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIModule_ProvideAppLockStorageFactory implements Factory<AppLockStorage> {
  private final UIModule module;

  private final Provider<Context> contextProvider;

  public UIModule_ProvideAppLockStorageFactory(UIModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLockStorage get() {
    // This class keeps no instance, so each get runs the module method again and may return a new
    // object.
    return provideAppLockStorage(module, contextProvider.get());
  }

  public static UIModule_ProvideAppLockStorageFactory create(UIModule module,
      Provider<Context> contextProvider) {
    return new UIModule_ProvideAppLockStorageFactory(module, contextProvider);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message when the module
   * returns null, so callers never get null.
   */
  public static AppLockStorage provideAppLockStorage(UIModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAppLockStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
