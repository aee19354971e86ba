/*
 * Supplies the Android Context binding by passing the provided Application to
 * CoreModule.provideContext. get() pulls a fresh Application from the provider on each call and
 * routes it through the static provideContext. That method is also usable without a factory
 * instance and refuses a null result.
 */
package ch.beekeeper.sdk.core.dagger;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideContextFactory implements Factory<Context> {
  private final CoreModule module;

  private final Provider<Application> applicationProvider;

  public CoreModule_ProvideContextFactory(CoreModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static CoreModule_ProvideContextFactory create(CoreModule module,
      Provider<Application> applicationProvider) {
    return new CoreModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(CoreModule instance, Application application) {
    // checkNotNull turns a null Context from the module into an immediate NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
