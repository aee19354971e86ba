/*
 * Injects a ConversationsInboxFragment: the Android injector and the six BaseFragment fields
 * through the shared static helpers, then a push notification handler, its single extra
 * dependency. The constructor takes eight providers, create is a static shortcut to it, and
 * injectMembers calls get on each provider once per call in a fixed order. It matches the
 * ConversationFragment injector except for the drafts database, which this fragment does not take.
 */
package ch.beekeeper.sdk.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ConversationsInboxFragment_MembersInjector implements MembersInjector<ConversationsInboxFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The only provider not shared with BaseFragment_MembersInjector; its value goes to the
   * fragment's own pushNotificationHandler field.
   */
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  public ConversationsInboxFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
  }

  /**
   * Same eight parameters as the constructor, in the same order; adding a dependency means
   * extending both signatures and the call inside.
   */
  public static MembersInjector<ConversationsInboxFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    return new ConversationsInboxFragment_MembersInjector(androidInjectorProvider, colorsProvider, preferencesProvider, networkProvider, errorHandlerProvider, analyticsProvider, viewModelFactoryProvider, pushNotificationHandlerProvider);
  }

  /**
   * Inherited members are set before the subclass field; a null provider throws
   * NullPointerException at its get, so fields listed after it stay unset.
   */
  @Override
  public void injectMembers(ConversationsInboxFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Runs last, so every inherited field is already set by then, though the assignment itself
    // does not read them.
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
  }

  /**
   * Writes the field directly; calling it on its own sets only this field and leaves the base
   * fields as they were.
   */
  public static void injectPushNotificationHandler(ConversationsInboxFragment instance,
      PushNotificationHandler pushNotificationHandler) {
    instance.pushNotificationHandler = pushNotificationHandler;
  }
}
