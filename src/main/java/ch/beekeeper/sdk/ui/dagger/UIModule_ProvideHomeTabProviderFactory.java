/*
 * Produces HomeTabProvider instances from UIModule, feeding in UserPreferences obtained from a
 * provider. get resolves the preferences, then calls the static helper, which invokes the module
 * method and throws on a null return.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.adapters.HomeTabProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIModule_ProvideHomeTabProviderFactory implements Factory<HomeTabProvider> {
  private final UIModule module;

  /**
   * The provider is held unresolved, so UserPreferences is fetched only when get runs, not when
   * the factory is built.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  public UIModule_ProvideHomeTabProviderFactory(UIModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public HomeTabProvider get() {
    return provideHomeTabProvider(module, userPreferencesProvider.get());
  }

  /**
   * The static create does the same as the constructor and only stores the module and the
   * provider.
   */
  public static UIModule_ProvideHomeTabProviderFactory create(UIModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    return new UIModule_ProvideHomeTabProviderFactory(module, userPreferencesProvider);
  }

  public static HomeTabProvider provideHomeTabProvider(UIModule instance,
      UserPreferences userPreferences) {
    // A null from provideHomeTabProvider becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideHomeTabProvider(userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
