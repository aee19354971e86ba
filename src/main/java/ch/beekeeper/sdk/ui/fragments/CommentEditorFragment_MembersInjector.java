/*
 * Injects a CommentEditorFragment, which the calls show is a BaseFragment subtype. The seven
 * fields it inherits are set through BaseFragment_MembersInjector's static helpers, and only the
 * profile service is assigned here. The constructor stores eight providers, create forwards to it,
 * and injectMembers reads each provider once per call in the base injector's order, adding the
 * extra field last. A change to a BaseFragment field therefore belongs in the base helpers, which
 * this class calls rather than copies.
 */
package ch.beekeeper.sdk.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CommentEditorFragment_MembersInjector implements MembersInjector<CommentEditorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The one dependency beyond the base set, and the only field this class writes itself.
   */
  private final Provider<ProfileServiceProvider> profileServiceProvider;

  public CommentEditorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProfileServiceProvider> profileServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  /**
   * Mirrors the constructor's eight positional parameters; the added profile service provider
   * comes last, after the seven shared with the base injector.
   */
  public static MembersInjector<CommentEditorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProfileServiceProvider> profileServiceProvider) {
    return new CommentEditorFragment_MembersInjector(androidInjectorProvider, colorsProvider, preferencesProvider, networkProvider, errorHandlerProvider, analyticsProvider, viewModelFactoryProvider, profileServiceProvider);
  }

  /**
   * Inherited fields go first through the base helpers, then the subclass field; a provider that
   * throws stops the sequence and leaves later fields unset.
   */
  @Override
  public void injectMembers(CommentEditorFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
  }

  /**
   * Public and static like the base helpers, so it can set this one field without running
   * injectMembers; it assigns without a null check.
   */
  public static void injectProfileService(CommentEditorFragment instance,
      ProfileServiceProvider profileService) {
    instance.profileService = profileService;
  }
}
