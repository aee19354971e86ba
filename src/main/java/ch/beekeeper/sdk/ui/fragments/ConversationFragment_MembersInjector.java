/*
 * Injects a ConversationFragment, which the helper calls show extends BaseFragment. It takes nine
 * providers: the Android injector, the six fields shared with every BaseFragment, and two of its
 * own, a push notification handler and a drafts database. create forwards to the constructor, and
 * injectMembers resolves every provider once per call in declaration order, so each injection can
 * get fresh objects unless a binding is scoped. BaseFragment_MembersInjector's static helpers
 * write the shared fields, so this class owns only the two trailing assignments.
 */
package ch.beekeeper.sdk.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.database.DraftsDatabase;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ConversationFragment_MembersInjector implements MembersInjector<ConversationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * This and the next provider are specific to this fragment and are appended after the base set
   * in the constructor's parameter list.
   */
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<DraftsDatabase> draftsProvider;

  public ConversationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<DraftsDatabase> draftsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.draftsProvider = draftsProvider;
  }

  /**
   * Nine positional parameters in constructor order; their types all differ, so a swapped argument
   * is a compile error rather than a wrong injection.
   */
  public static MembersInjector<ConversationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<DraftsDatabase> draftsProvider) {
    return new ConversationFragment_MembersInjector(androidInjectorProvider, colorsProvider, preferencesProvider, networkProvider, errorHandlerProvider, analyticsProvider, viewModelFactoryProvider, pushNotificationHandlerProvider, draftsProvider);
  }

  /**
   * The order is Android injector, then inherited fields, then own fields. If a get throws, the
   * fields after it stay unset; for example, a failing drafts provider leaves every field but
   * drafts set.
   */
  @Override
  public void injectMembers(ConversationFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    injectDrafts(instance, draftsProvider.get());
  }

  /**
   * Assigns the handler directly with no null check; being public and static, it lets other code
   * set this single field without running injectMembers.
   */
  public static void injectPushNotificationHandler(ConversationFragment instance,
      PushNotificationHandler pushNotificationHandler) {
    instance.pushNotificationHandler = pushNotificationHandler;
  }

  /**
   * Same pattern for the drafts database; a null value is stored as is.
   */
  public static void injectDrafts(ConversationFragment instance, DraftsDatabase drafts) {
    instance.drafts = drafts;
  }
}
