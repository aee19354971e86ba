/*
 * Assembles the UI layer's object graph on top of a CoreComponent and an Application supplied
 * through a Builder. initialize() runs once from the constructor and links a set of providers.
 * After that, callers either ask for an object through an accessor or hand an existing instance to
 * one of the inject() overloads, which sets that instance's fields. Core services are fetched from
 * the CoreComponent on every request and null-checked, while most UI helpers, such as colours,
 * router and app lock, are memoized so each is built once per component. View models are built on
 * demand through a class-keyed map behind one shared ViewModelProviderFactory.
 */
package ch.beekeeper.sdk.ui.dagger;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.dagger.CoreComponent;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmFactory_Factory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler_Factory;
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactRepository;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.domains.status.StatusRepository;
import ch.beekeeper.sdk.core.domains.streams.StreamRepository;
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.ui.adapters.BaseMentionSuggestionAdapter;
import ch.beekeeper.sdk.ui.adapters.CommentAdapter;
import ch.beekeeper.sdk.ui.adapters.CommentAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.ConversationAdapter;
import ch.beekeeper.sdk.ui.adapters.ConversationAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.EditableLabelAdapter;
import ch.beekeeper.sdk.ui.adapters.HomeTabProvider;
import ch.beekeeper.sdk.ui.adapters.LabelSuggestionAdapter;
import ch.beekeeper.sdk.ui.adapters.LabelSuggestionAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.MessageInfoAdapter;
import ch.beekeeper.sdk.ui.adapters.MessageInfoAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.PostAdapter;
import ch.beekeeper.sdk.ui.adapters.PostAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.ProfileAdapter;
import ch.beekeeper.sdk.ui.adapters.ProfileAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.messages.MessagesAdapter;
import ch.beekeeper.sdk.ui.adapters.messages.MessagesAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter;
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.addons.inputoptions.InputOptionsSelectAdapter;
import ch.beekeeper.sdk.ui.addons.inputoptions.InputOptionsSelectAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.authentication.AccountManagerHelper;
import ch.beekeeper.sdk.ui.authentication.AccountManagerHelper_MembersInjector;
import ch.beekeeper.sdk.ui.authentication.AuthenticationManager;
import ch.beekeeper.sdk.ui.authentication.AuthenticationManager_MembersInjector;
import ch.beekeeper.sdk.ui.authentication.LogoutManager;
import ch.beekeeper.sdk.ui.authentication.LogoutManager_Factory;
import ch.beekeeper.sdk.ui.authentication.LogoutManager_MembersInjector;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.config.BeekeeperColors_Factory;
import ch.beekeeper.sdk.ui.controllers.AuthController;
import ch.beekeeper.sdk.ui.controllers.AuthController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.BaseController;
import ch.beekeeper.sdk.ui.controllers.BaseController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.ConfigController;
import ch.beekeeper.sdk.ui.controllers.ConfigController_Factory;
import ch.beekeeper.sdk.ui.controllers.ConfigController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.MessageController;
import ch.beekeeper.sdk.ui.controllers.MessageController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.NavigationExtensionController;
import ch.beekeeper.sdk.ui.controllers.NavigationExtensionController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.ProfileController;
import ch.beekeeper.sdk.ui.controllers.ProfileController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.StreamController;
import ch.beekeeper.sdk.ui.controllers.StreamController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.UserController;
import ch.beekeeper.sdk.ui.controllers.UserController_Factory;
import ch.beekeeper.sdk.ui.controllers.UserController_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar;
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.AvatarView;
import ch.beekeeper.sdk.ui.customviews.AvatarView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.BaseMentionEditText;
import ch.beekeeper.sdk.ui.customviews.BaseMentionEditText_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.BottomNavigationTab;
import ch.beekeeper.sdk.ui.customviews.BottomNavigationTab_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.CircularButton;
import ch.beekeeper.sdk.ui.customviews.CircularButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ConversationProgressView;
import ch.beekeeper.sdk.ui.customviews.ConversationProgressView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.FileAttachmentView;
import ch.beekeeper.sdk.ui.customviews.FileAttachmentView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.FileView;
import ch.beekeeper.sdk.ui.customviews.FileView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.GlideImageView;
import ch.beekeeper.sdk.ui.customviews.GlideImageView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.IconButton;
import ch.beekeeper.sdk.ui.customviews.IconButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.Illustration;
import ch.beekeeper.sdk.ui.customviews.Illustration_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.InputOptionsButton;
import ch.beekeeper.sdk.ui.customviews.InputOptionsButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.LinkView;
import ch.beekeeper.sdk.ui.customviews.LinkView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.LoadingButton;
import ch.beekeeper.sdk.ui.customviews.LoadingButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.MaterialInputView;
import ch.beekeeper.sdk.ui.customviews.MaterialInputView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.MaterialTextInputView;
import ch.beekeeper.sdk.ui.customviews.MediumCardView;
import ch.beekeeper.sdk.ui.customviews.MediumCardView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.MediumView;
import ch.beekeeper.sdk.ui.customviews.MediumView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.MessageBarView;
import ch.beekeeper.sdk.ui.customviews.MessageBarView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.MessageBubbleView;
import ch.beekeeper.sdk.ui.customviews.MessageBubbleView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.NavigationExtensionView;
import ch.beekeeper.sdk.ui.customviews.NavigationExtensionView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.PostGalleryAdapter;
import ch.beekeeper.sdk.ui.customviews.PostGalleryAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.PostView;
import ch.beekeeper.sdk.ui.customviews.PostView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView;
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.SwitchIconButton;
import ch.beekeeper.sdk.ui.customviews.SwitchIconButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedButton;
import ch.beekeeper.sdk.ui.customviews.ThemedButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar;
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton;
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedProgressSpinner;
import ch.beekeeper.sdk.ui.customviews.ThemedProgressSpinner_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar;
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedSwitch;
import ch.beekeeper.sdk.ui.customviews.ThemedSwitch_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedTabView;
import ch.beekeeper.sdk.ui.customviews.ThemedTabView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.TruncatingTextView;
import ch.beekeeper.sdk.ui.customviews.TruncatingTextView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.TypingNotificationsView;
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingPlayButton;
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingPlayButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingView;
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.WebView;
import ch.beekeeper.sdk.ui.customviews.WebView_MembersInjector;
import ch.beekeeper.sdk.ui.dialogs.PostActionListDialog;
import ch.beekeeper.sdk.ui.dialogs.PostActionListDialog_MembersInjector;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.adapters.NotificationAdapter;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ClearPushNotificationsUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ClearPushNotificationsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.FetchNotificationsUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.FetchNotificationsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.MarkAllNotificationsAsReadUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.MarkAllNotificationsAsReadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ResetNotificationCountUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ResetNotificationCountUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.UpdateNotificationsIfNeededUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.UpdateNotificationsIfNeededUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel;
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.ChangeStreamSubscriptionUseCase;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.ChangeStreamSubscriptionUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.UpdateStreamIfNeededUseCase;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.UpdateStreamIfNeededUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels.StreamDetailsViewModel;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels.StreamDetailsViewModel_Factory;
import ch.beekeeper.sdk.ui.initialization.TabRegistrator;
import ch.beekeeper.sdk.ui.initialization.TabRegistrator_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.pincode.AppLockController_Factory;
import ch.beekeeper.sdk.ui.pincode.AppLockStorage;
import ch.beekeeper.sdk.ui.pincode.AppLockStorageImpl;
import ch.beekeeper.sdk.ui.pincode.AppLockStorageImpl_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.DeviceBiometrics;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.CreatePinCodeViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.CreatePinCodeViewModel_Factory;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.EnableBiometricsViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.EnableBiometricsViewModel_Factory;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.ForgotPinCodeViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.ForgotPinCodeViewModel_Factory;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeSettingsViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeSettingsViewModel_Factory;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeViewModel_Factory;
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView;
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonView;
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonView_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationAvailabilityChecker;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationAvailabilityChecker_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPayloadHandler;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPayloadHandler_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPublisher;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationStorage;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationStorage_MembersInjector;
import ch.beekeeper.sdk.ui.services.upload.FileUploadManager;
import ch.beekeeper.sdk.ui.services.upload.FileUploadManager_MembersInjector;
import ch.beekeeper.sdk.ui.services.upload.FileUploadService;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter_Factory;
import ch.beekeeper.sdk.ui.urls.RoutingInitializer;
import ch.beekeeper.sdk.ui.urls.RoutingInitializer_MembersInjector;
import ch.beekeeper.sdk.ui.urls.StreamUrl;
import ch.beekeeper.sdk.ui.urls.StreamUrl_MembersInjector;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.AppStateHelper_Factory;
import ch.beekeeper.sdk.ui.utils.AppUpgradeHandler;
import ch.beekeeper.sdk.ui.utils.AppUpgradeHandler_MembersInjector;
import ch.beekeeper.sdk.ui.utils.DataLoader;
import ch.beekeeper.sdk.ui.utils.DataLoader_MembersInjector;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.ErrorHandler_Factory;
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils;
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils_MembersInjector;
import ch.beekeeper.sdk.ui.utils.LauncherNotificationBadgeManager;
import ch.beekeeper.sdk.ui.utils.LauncherNotificationBadgeManager_Factory;
import ch.beekeeper.sdk.ui.utils.LinkHandler;
import ch.beekeeper.sdk.ui.utils.LinkHandler_MembersInjector;
import ch.beekeeper.sdk.ui.utils.OnboardingManager;
import ch.beekeeper.sdk.ui.utils.OnboardingManager_MembersInjector;
import ch.beekeeper.sdk.ui.utils.OnboardingUtils;
import ch.beekeeper.sdk.ui.utils.OnboardingUtils_MembersInjector;
import ch.beekeeper.sdk.ui.viewmodels.AttachmentViewModel;
import ch.beekeeper.sdk.ui.viewmodels.BaseRealmViewModel;
import ch.beekeeper.sdk.ui.viewmodels.BaseRealmViewModel_MembersInjector;
import ch.beekeeper.sdk.ui.viewmodels.BaseViewModel;
import ch.beekeeper.sdk.ui.viewmodels.ConversationViewModel;
import ch.beekeeper.sdk.ui.viewmodels.MessageInfoViewModel;
import ch.beekeeper.sdk.ui.viewmodels.MovePostStreamSelectorViewModel;
import ch.beekeeper.sdk.ui.viewmodels.ViewModelProviderFactory;
import ch.beekeeper.sdk.ui.viewmodels.ViewModelProviderFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Each instance owns its own memoized objects. Two components built from the same CoreComponent
 * would therefore hold two sets of colours, routers and app lock controllers, so anything that
 * must be shared app-wide has to come through a single instance. Core objects are not memoized
 * here, so whether they are shared depends only on what the CoreComponent returns.
 */
public final class DaggerUIComponent implements UIComponent {
  /**
   * Read directly by every accessor and private inject method. Each of them calls the matching
   * CoreComponent method and wraps the result in Preconditions.checkNotNull, so a null from the
   * core side surfaces as a NullPointerException carrying the shown message at that call, rather
   * than as a null field found later.
   */
  private final CoreComponent coreComponent;

  /**
   * Unlike the memoized providers below, this one has no cache. Each get() goes back to the
   * CoreComponent, so every factory that receives it sees whatever context the core component
   * returns at that moment.
   */
  private Provider<Context> contextProvider;

  /**
   * Wrapped in DoubleCheck, so UIModule builds the biometrics object on the first get() and every
   * later get() returns that same object. Its only consumer in this graph is the AppLockController
   * factory.
   */
  private Provider<DeviceBiometrics> provideDeviceBiometricsProvider;

  /**
   * Memoized the same way as the biometrics provider. It is passed only to the AppLockController
   * factory, so there is one storage object per component, next to one controller.
   */
  private Provider<AppLockStorage> provideAppLockStorageProvider;

  /**
   * Pass-through to the core analytics; no cache, so each get() asks the CoreComponent again and
   * null-checks the answer.
   */
  private Provider<Analytics> analyticsProvider;

  /**
   * Memoized. AppStateHelper, LogoutManager (both through its factory and through
   * injectLogoutManager), the pin code view models and appLockController() therefore share one
   * instance, and any state it holds is seen by all of them.
   */
  private Provider<AppLockController> appLockControllerProvider;

  /**
   * Pass-through to the CoreComponent's user preferences, re-read and null-checked on each get().
   * It feeds the colours, the home tab provider, both controller factories, the logout manager and
   * AppStateHelper.
   */
  private Provider<UserPreferences> userPreferencesProvider;

  /**
   * Pass-through to the core credentials, used by the router, AppStateHelper, the push publisher
   * and the logout manager factory.
   */
  private Provider<BeekeeperCredentials> beekeeperCredentialsProvider;

  /**
   * Memoized colours built from the context and user preferences. Most view and adapter inject
   * methods read this provider, so all of them receive one shared BeekeeperColors; the first such
   * injection builds it.
   */
  private Provider<BeekeeperColors> beekeeperColorsProvider;

  /**
   * Memoized. It depends on both the colours and the app lock controller, so those fields have to
   * be assigned before it in initialize(). The ConfigController, UserController and LogoutManager
   * built or injected later all share this one helper.
   */
  private Provider<AppStateHelper> appStateHelperProvider;

  /**
   * Memoized router built from the credentials alone. LinkHandler injection, RoutingInitializer
   * injection and beekeeperRouter() all receive the same router, so any setup done through one is
   * visible to the others.
   */
  private Provider<BeekeeperRouter> beekeeperRouterProvider;

  /**
   * Pass-through to the core connectivity service; feeds the error handler, both controller
   * factories and the two update-if-needed use cases.
   */
  private Provider<ConnectivityService> connectivityServiceProvider;

  /**
   * Memoized error handler built only from the connectivity service. It is shared by the comment,
   * message and post adapters, PostView, PostActionListDialog and every ForgotPinCodeViewModel.
   */
  private Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Memoized; UIModule builds it from user preferences on first use, and both homeTabProvider()
   * and TabRegistrator injection receive that instance.
   */
  private Provider<HomeTabProvider> provideHomeTabProvider;

  /**
   * No DoubleCheck here, so UIModule is asked for a new publisher on every get(). Its only
   * consumer is the PushNotificationHandler factory, which is itself memoized.
   */
  private Provider<PushNotificationPublisher> providePushNotificationPublisherProvider;

  /**
   * Memoized, so LogoutManager, PushNotificationPayloadHandler, ClearPushNotificationsUseCase and
   * pushNotificationHandler() all work with one handler per component.
   */
  private Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  /**
   * Holds the exact Application passed to the builder; every view model factory in the map
   * receives it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Unscoped: each get() creates a new RealmFactory from the context. Only the ConfigController
   * and UserController factories use it. The private inject methods call realmFactory() instead,
   * which also builds a fresh object for each injection.
   */
  private Provider<RealmFactory> realmFactoryProvider;

  /**
   * Pass-through to the core client, given to both controller factories.
   */
  private Provider<BeekeeperClient> beekeeperClientProvider;

  private Provider<APIManager> apiManagerProvider;

  /**
   * Same pattern as realmFactoryProvider: unscoped, and fed only to the two controller factories.
   */
  private Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  /**
   * Unscoped, so every CreatePinCodeViewModel, PinCodeSettingsViewModel and PinCodeViewModel built
   * through the map gets its own ConfigController. Only the AppStateHelper inside it is shared.
   */
  private Provider<ConfigController> configControllerProvider;

  private Provider<CreatePinCodeViewModel> createPinCodeViewModelProvider;

  private Provider<EnableBiometricsViewModel> enableBiometricsViewModelProvider;

  private Provider<BeekeeperConfig> beekeeperConfigProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider;

  /**
   * Unscoped, so each ForgotPinCodeViewModel gets a new LogoutManager. All of them still share the
   * memoized helpers passed to its factory.
   */
  private Provider<LogoutManager> logoutManagerProvider;

  private Provider<ForgotPinCodeViewModel> forgotPinCodeViewModelProvider;

  private Provider<PinCodeSettingsViewModel> pinCodeSettingsViewModelProvider;

  /**
   * A provider of the ProfileServiceProvider object, read from the CoreComponent on each get(); it
   * is used only by the UserController factory.
   */
  private Provider<ProfileServiceProvider> profileServiceProvider;

  /**
   * Unscoped; each PinCodeViewModel gets its own UserController.
   */
  private Provider<UserController> userControllerProvider;

  private Provider<PinCodeViewModel> pinCodeViewModelProvider;

  /**
   * Pass-through to the core notification repository. The three repository-based notification use
   * cases and NotificationsViewModel all read through it.
   */
  private Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * The notification use case providers are unscoped, so every NotificationsViewModel receives
   * fresh use case objects built over the same repository provider.
   */
  private Provider<FetchNotificationsUseCase> fetchNotificationsUseCaseProvider;

  private Provider<UpdateNotificationsIfNeededUseCase> updateNotificationsIfNeededUseCaseProvider;

  private Provider<MarkAllNotificationsAsReadUseCase> markAllNotificationsAsReadUseCaseProvider;

  private Provider<ClearPushNotificationsUseCase> clearPushNotificationsUseCaseProvider;

  private Provider<StatusRepository> statusRepositoryProvider;

  private Provider<ResetNotificationCountUseCase> resetNotificationCountUseCaseProvider;

  private Provider<NotificationsViewModel> notificationsViewModelProvider;

  /**
   * Pass-through to the core stream repository, shared by both stream use cases and
   * StreamDetailsViewModel.
   */
  private Provider<StreamRepository> streamRepositoryProvider;

  private Provider<ChangeStreamSubscriptionUseCase> changeStreamSubscriptionUseCaseProvider;

  private Provider<UpdateStreamIfNeededUseCase> updateStreamIfNeededUseCaseProvider;

  private Provider<StreamDetailsViewModel> streamDetailsViewModelProvider;

  /**
   * The map values are providers, not view models, so holding the map builds nothing until a
   * lookup calls get() on one of its entries.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  /**
   * Memoized wrapper around the map; it is the only object viewModelProviderFactory() ever returns
   * for this component.
   */
  private Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that both inputs are
   * non-null. The field is stored before initialize() runs, although initialize() itself works
   * only from its parameters.
   */
  private DaggerUIComponent(UIModule uIModuleParam, CoreComponent coreComponentParam,
      Application applicationParam) {
    this.coreComponent = coreComponentParam;
    initialize(uIModuleParam, coreComponentParam, applicationParam);
  }

  /**
   * Returns a new builder on each call; application() and coreComponent() must both be called on
   * it before build().
   */
  public static UIComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new Starter on each call from the core context; only fileUploadUseCase() uses it.
   */
  private FileUploadService.Starter starter() {
    return new FileUploadService.Starter(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new RealmFactory on every call, so no two injected objects share a factory instance.
   * It serves the members-injection side, while realmFactoryProvider serves the constructor side.
   */
  private RealmFactory realmFactory() {
    return new RealmFactory(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same per-call construction as realmFactory(). Every controller, BaseRealmViewModel,
   * FileDownloadUtils and PushNotificationPayloadHandler injection therefore gets its own handler.
   */
  private RealmTransactionHandler realmTransactionHandler() {
    return new RealmTransactionHandler(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Assignment order follows dependency order. Each create() call reads the current value of the
   * fields it is given, so a field used as an argument must already be set. For example,
   * appStateHelperProvider is assigned after appLockControllerProvider and
   * beekeeperColorsProvider; moving it above them would hand its factory null providers, which
   * would only fail later when get() runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final UIModule uIModuleParam, final CoreComponent coreComponentParam,
      final Application applicationParam) {
    // The core wrappers hold no cache and only keep the component, so they can be created first
    // and in any order relative to each other.
    this.contextProvider = new CoreContextProvider(coreComponentParam);
    this.provideDeviceBiometricsProvider = DoubleCheck.provider(UIModule_ProvideDeviceBiometricsFactory.create(uIModuleParam, contextProvider));
    this.provideAppLockStorageProvider = DoubleCheck.provider(UIModule_ProvideAppLockStorageFactory.create(uIModuleParam, contextProvider));
    this.analyticsProvider = new CoreAnalyticsProvider(coreComponentParam);
    // Needs both UIModule-built providers above to be assigned first. Its own DoubleCheck makes it
    // one per component.
    this.appLockControllerProvider = DoubleCheck.provider(AppLockController_Factory.create(provideDeviceBiometricsProvider, provideAppLockStorageProvider, analyticsProvider));
    this.userPreferencesProvider = new CoreUserPreferencesProvider(coreComponentParam);
    // Colours depend only on the context and user preferences, so they are built without reading
    // credentials.
    this.beekeeperColorsProvider = DoubleCheck.provider(BeekeeperColors_Factory.create(contextProvider, userPreferencesProvider));
    this.beekeeperCredentialsProvider = new CoreBeekeeperCredentialsProvider(coreComponentParam);
    // Takes five inputs: two memoized here (colours and the app lock controller) and three core
    // pass-throughs. That is why it sits after both memoized providers.
    this.appStateHelperProvider = DoubleCheck.provider(AppStateHelper_Factory.create(userPreferencesProvider, beekeeperColorsProvider, beekeeperCredentialsProvider, analyticsProvider, appLockControllerProvider));
    this.beekeeperRouterProvider = DoubleCheck.provider(BeekeeperRouter_Factory.create(beekeeperCredentialsProvider));
    this.connectivityServiceProvider = new CoreConnectivityServiceProvider(coreComponentParam);
    // Memoized error handler whose only input is connectivity, so it can be set up as soon as the
    // connectivity wrapper exists.
    this.errorHandlerProvider = DoubleCheck.provider(ErrorHandler_Factory.create(connectivityServiceProvider));
    this.provideHomeTabProvider = DoubleCheck.provider(UIModule_ProvideHomeTabProviderFactory.create(uIModuleParam, userPreferencesProvider));
    // Left unscoped; it reads the context, the credentials and the memoized colours.
    this.providePushNotificationPublisherProvider = UIModule_ProvidePushNotificationPublisherFactory.create(uIModuleParam, contextProvider, beekeeperCredentialsProvider, beekeeperColorsProvider);
    // Memoized. LogoutManager and ClearPushNotificationsUseCase both take this provider, so it
    // must be assigned before their factories further down.
    this.pushNotificationHandlerProvider = DoubleCheck.provider(PushNotificationHandler_Factory.create(contextProvider, providePushNotificationPublisherProvider));
    // InstanceFactory returns the same Application on every get().
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.realmFactoryProvider = RealmFactory_Factory.create(contextProvider);
    this.beekeeperClientProvider = new CoreBeekeeperClientProvider(coreComponentParam);
    this.apiManagerProvider = new CoreApiManagerProvider(coreComponentParam);
    this.realmTransactionHandlerProvider = RealmTransactionHandler_Factory.create(contextProvider);
    // The controller factory receives nine providers. Only appStateHelperProvider among them is
    // memoized; the rest are core pass-throughs or the unscoped Realm providers just above.
    this.configControllerProvider = ConfigController_Factory.create(contextProvider, realmFactoryProvider, beekeeperClientProvider, apiManagerProvider, connectivityServiceProvider, analyticsProvider, realmTransactionHandlerProvider, userPreferencesProvider, appStateHelperProvider);
    // The view model providers from here on are not memoized, so each get() builds a new view
    // model over the shared app lock controller and a new ConfigController.
    this.createPinCodeViewModelProvider = CreatePinCodeViewModel_Factory.create(applicationProvider, appLockControllerProvider, configControllerProvider, analyticsProvider);
    // Needs only the Application and the shared app lock controller, so it has no controller or
    // repository inputs.
    this.enableBiometricsViewModelProvider = EnableBiometricsViewModel_Factory.create(applicationProvider, appLockControllerProvider);
    this.beekeeperConfigProvider = new CoreBeekeeperConfigProvider(coreComponentParam);
    this.appPreferencesProvider = new CoreAppPreferencesProvider(coreComponentParam);
    this.launcherNotificationBadgeManagerProvider = DoubleCheck.provider(LauncherNotificationBadgeManager_Factory.create(contextProvider));
    // Takes ten inputs, most of them memoized UI helpers. This line must come after
    // pushNotificationHandlerProvider, launcherNotificationBadgeManagerProvider,
    // appStateHelperProvider and appLockControllerProvider are all assigned.
    this.logoutManagerProvider = LogoutManager_Factory.create(contextProvider, beekeeperCredentialsProvider, analyticsProvider, beekeeperConfigProvider, userPreferencesProvider, appPreferencesProvider, launcherNotificationBadgeManagerProvider, pushNotificationHandlerProvider, appStateHelperProvider, appLockControllerProvider);
    // Combines the shared app lock controller and error handler with a new LogoutManager for each
    // view model.
    this.forgotPinCodeViewModelProvider = ForgotPinCodeViewModel_Factory.create(applicationProvider, appLockControllerProvider, errorHandlerProvider, logoutManagerProvider);
    this.pinCodeSettingsViewModelProvider = PinCodeSettingsViewModel_Factory.create(applicationProvider, appLockControllerProvider, configControllerProvider);
    this.profileServiceProvider = new CoreProfileServiceProviderHolder(coreComponentParam);
    // Same inputs as the ConfigController factory plus profileServiceProvider, which is why that
    // wrapper is created on the line before.
    this.userControllerProvider = UserController_Factory.create(contextProvider, realmFactoryProvider, beekeeperClientProvider, apiManagerProvider, connectivityServiceProvider, analyticsProvider, realmTransactionHandlerProvider, userPreferencesProvider, appStateHelperProvider, profileServiceProvider);
    // The only view model here that needs both a UserController and a ConfigController. Because
    // both are unscoped, each new PinCodeViewModel gets a new pair.
    this.pinCodeViewModelProvider = PinCodeViewModel_Factory.create(applicationProvider, appLockControllerProvider, userControllerProvider, configControllerProvider);
    this.notificationRepositoryProvider = new CoreNotificationRepositoryProvider(coreComponentParam);
    this.fetchNotificationsUseCaseProvider = FetchNotificationsUseCase_Factory.create(notificationRepositoryProvider);
    this.updateNotificationsIfNeededUseCaseProvider = UpdateNotificationsIfNeededUseCase_Factory.create(notificationRepositoryProvider, connectivityServiceProvider);
    this.markAllNotificationsAsReadUseCaseProvider = MarkAllNotificationsAsReadUseCase_Factory.create(notificationRepositoryProvider);
    // Unlike the other notification use cases, this one is built over the memoized push handler
    // rather than a repository.
    this.clearPushNotificationsUseCaseProvider = ClearPushNotificationsUseCase_Factory.create(pushNotificationHandlerProvider);
    this.statusRepositoryProvider = new CoreStatusRepositoryProvider(coreComponentParam);
    // Reads the status repository, which is why its core wrapper is created on the line above.
    this.resetNotificationCountUseCaseProvider = ResetNotificationCountUseCase_Factory.create(statusRepositoryProvider);
    // Takes eight inputs, and every use case provider above must be assigned before this line.
    // Traced: a lookup of NotificationsViewModel.class builds one view model with four new use
    // cases and the shared push handler inside the clear-push use case.
    this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(applicationProvider, notificationRepositoryProvider, fetchNotificationsUseCaseProvider, updateNotificationsIfNeededUseCaseProvider, markAllNotificationsAsReadUseCaseProvider, clearPushNotificationsUseCaseProvider, resetNotificationCountUseCaseProvider, analyticsProvider);
    this.streamRepositoryProvider = new CoreStreamRepositoryProvider(coreComponentParam);
    this.changeStreamSubscriptionUseCaseProvider = ChangeStreamSubscriptionUseCase_Factory.create(streamRepositoryProvider);
    this.updateStreamIfNeededUseCaseProvider = UpdateStreamIfNeededUseCase_Factory.create(streamRepositoryProvider, connectivityServiceProvider);
    // Both stream use cases share the core stream repository provider; the update use case also
    // receives the connectivity service.
    this.streamDetailsViewModelProvider = StreamDetailsViewModel_Factory.create(applicationProvider, streamRepositoryProvider, changeStreamSubscriptionUseCaseProvider, updateStreamIfNeededUseCaseProvider);
    // This map lets the single ViewModelProviderFactory build any of these seven view models from
    // its class key. The capacity passed to builder() matches the seven put() calls, so adding a
    // view model means adding both a put() and one to the count. The raw (Provider) casts are
    // needed because a Provider<PinCodeViewModel> is not a Provider<ViewModel> under Java
    // generics. None of the seven view model providers is wrapped in DoubleCheck, so every lookup
    // through the map builds a fresh view model.
    // dagger 2.50's MapProviderFactory takes two type arguments and yields dagger.internal.Provider
    // values (a subtype of javax.inject.Provider), hence the raw cast to the field's type.
    this.viewModelMapProvider = (Provider) MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(7)
        .put(CreatePinCodeViewModel.class, (Provider) createPinCodeViewModelProvider)
        .put(EnableBiometricsViewModel.class, (Provider) enableBiometricsViewModelProvider)
        .put(ForgotPinCodeViewModel.class, (Provider) forgotPinCodeViewModelProvider)
        .put(PinCodeSettingsViewModel.class, (Provider) pinCodeSettingsViewModelProvider)
        .put(PinCodeViewModel.class, (Provider) pinCodeViewModelProvider)
        .put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider)
        .put(StreamDetailsViewModel.class, (Provider) streamDetailsViewModelProvider)
        .build();
    // Memoized on top of the map, so every caller of viewModelProviderFactory() receives the same
    // factory object backed by this one map.
    this.viewModelProviderFactoryProvider = DoubleCheck.provider(ViewModelProviderFactory_Factory.create(viewModelMapProvider));
  }

  /**
   * Core accessors like this one do not cache. Each call asks the CoreComponent again, and
   * checkNotNull throws a NullPointerException with the shown message if the core answers null.
   */
  @Override
  public APIManager apiManager() {
    return Preconditions.checkNotNull(coreComponent.apiManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Analytics analytics() {
    return Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Read fresh from the core on each call, as injectMessageController also does.
   */
  @Override
  public AppLifecycleObserver appLifecycleObserver() {
    return Preconditions.checkNotNull(coreComponent.appLifecycleObserver(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the memoized controller. The first get() anywhere in the graph builds it, and later
   * calls reuse it.
   */
  @Override
  public AppLockController appLockController() {
    return appLockControllerProvider.get();
  }

  @Override
  public AppPreferences appPreferences() {
    return Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the memoized helper shared with the controllers and LogoutManager.
   */
  @Override
  public AppStateHelper appStateHelper() {
    return appStateHelperProvider.get();
  }

  @Override
  public ArtifactRepository artifactRepository() {
    return Preconditions.checkNotNull(coreComponent.artifactRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthenticationErrorManager authenticationErrorManager() {
    return Preconditions.checkNotNull(coreComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BeekeeperClient beekeeperClient() {
    return Preconditions.checkNotNull(coreComponent.beekeeperClient(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the same colours instance that the themed views receive at injection.
   */
  @Override
  public BeekeeperColors beekeeperColors() {
    return beekeeperColorsProvider.get();
  }

  @Override
  public BeekeeperConfig beekeeperConfig() {
    return Preconditions.checkNotNull(coreComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BeekeeperCredentials beekeeperCredentials() {
    return Preconditions.checkNotNull(coreComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the shared router, the one LinkHandler and RoutingInitializer receive.
   */
  @Override
  public BeekeeperRouter beekeeperRouter() {
    return beekeeperRouterProvider.get();
  }

  @Override
  public ConfigDAO configDAO() {
    return Preconditions.checkNotNull(coreComponent.configDAO(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConfigRepository configRepository() {
    return Preconditions.checkNotNull(coreComponent.configRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConnectivityService connectivityService() {
    return Preconditions.checkNotNull(coreComponent.connectivityService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context context() {
    // Served straight from the core, the same object contextProvider returns at the time of the
    // call.
    return Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the memoized error handler shared with the adapters and dialogs.
   */
  @Override
  public ErrorHandler errorHandler() {
    return errorHandlerProvider.get();
  }

  /**
   * Not memoized: each call builds a new use case with a fresh Starter, so a caller that needs one
   * shared use case must keep its own reference. The context is fetched twice from the core
   * component, once for the use case and once inside starter().
   */
  @Override
  public FileUploadUseCase fileUploadUseCase() {
    return new FileUploadUseCase(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.fileRepository(), "Cannot return null from a non-@Nullable component method"), starter());
  }

  @Override
  public HomeTabProvider homeTabProvider() {
    // Returns the memoized home tab provider; TabRegistrator injection receives the same one.
    return provideHomeTabProvider.get();
  }

  @Override
  public ProfileRepository profileRepository() {
    return Preconditions.checkNotNull(coreComponent.profileRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileServiceProvider profileServiceProvider() {
    return Preconditions.checkNotNull(coreComponent.profileServiceProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PushNotificationHandler pushNotificationHandler() {
    // Returns the memoized handler, the same one LogoutManager and PushNotificationPayloadHandler
    // hold.
    return pushNotificationHandlerProvider.get();
  }

  @Override
  public UserPreferences userPreferences() {
    return Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The returned factory is the one built over the view model map, so only the seven keyed classes
   * can be created through it by this component.
   */
  @Override
  public ViewModelProvider.Factory viewModelProviderFactory() {
    return viewModelProviderFactoryProvider.get();
  }

  /**
   * No fields are set here. The Application reaches the graph through the builder instead, as
   * applicationProvider.
   */
  @Override
  public void inject(Application application) {
  }

  @Override
  public void inject(AccountManagerHelper helper) {
    injectAccountManagerHelper(helper);
  }

  @Override
  public void inject(AppLockStorageImpl impl) {
    injectAppLockStorageImpl(impl);
  }

  @Override
  public void inject(AppUpgradeHandler handler) {
    injectAppUpgradeHandler(handler);
  }

  @Override
  public void inject(FileAttachmentView view) {
    injectFileAttachmentView(view);
  }

  @Override
  public void inject(AuthController controller) {
    injectAuthController(controller);
  }

  @Override
  public void inject(AuthenticationManager manager) {
    injectAuthenticationManager(manager);
  }

  @Override
  public void inject(AvatarView view) {
    injectAvatarView(view);
  }

  @Override
  public void inject(AvatarToolbar toolbar) {
    injectAvatarToolbar(toolbar);
  }

  /**
   * Java picks an overload by the static type of the argument. A UserController passed while typed
   * as BaseController therefore lands here and receives only the six base members, without its
   * preferences, app state or profile service.
   */
  @Override
  public void inject(BaseController controller) {
    injectBaseController(controller);
  }

  /**
   * Sets nothing; the argument is left unchanged.
   */
  @Override
  public void inject(BaseMentionSuggestionAdapter adapter) {
  }

  @Override
  public void inject(BaseMentionEditText text) {
    injectBaseMentionEditText(text);
  }

  /**
   * Sets the two Realm helpers, each built fresh for this call.
   */
  @Override
  public void inject(BaseRealmViewModel model) {
    injectBaseRealmViewModel(model);
  }

  @Override
  public void inject(BottomNavigationTab tab) {
    injectBottomNavigationTab(tab);
  }

  @Override
  public void inject(CircularButton button) {
    injectCircularButton(button);
  }

  @Override
  public void inject(CommentAdapter adapter) {
    injectCommentAdapter(adapter);
  }

  @Override
  public void inject(ConfigController controller) {
    injectConfigController(controller);
  }

  @Override
  public void inject(ConversationAdapter adapter) {
    injectConversationAdapter(adapter);
  }

  @Override
  public void inject(ConversationProgressView view) {
    injectConversationProgressView(view);
  }

  @Override
  public void inject(DataLoader loader) {
    injectDataLoader(loader);
  }

  @Override
  public void inject(DotView view) {
    injectDotView(view);
  }

  @Override
  public void inject(EditableLabelAdapter adapter) {
  }

  @Override
  public void inject(TypingNotificationsView view) {
  }

  @Override
  public void inject(FileDownloadUtils utils) {
    injectFileDownloadUtils(utils);
  }

  @Override
  public void inject(FileUploadManager manager) {
    injectFileUploadManager(manager);
  }

  @Override
  public void inject(FileView view) {
    injectFileView(view);
  }

  @Override
  public void inject(GlideImageView view) {
    injectGlideImageView(view);
  }

  @Override
  public void inject(IconButton button) {
    injectIconButton(button);
  }

  @Override
  public void inject(Illustration illustration) {
    injectIllustration(illustration);
  }

  @Override
  public void inject(InputOptionsButton button) {
    injectInputOptionsButton(button);
  }

  @Override
  public void inject(InputOptionsSelectAdapter adapter) {
    injectInputOptionsSelectAdapter(adapter);
  }

  @Override
  public void inject(KeypadButtonView view) {
    injectKeypadButtonView(view);
  }

  @Override
  public void inject(LabelSuggestionAdapter adapter) {
    injectLabelSuggestionAdapter(adapter);
  }

  @Override
  public void inject(LinkHandler handler) {
    injectLinkHandler(handler);
  }

  @Override
  public void inject(LinkView view) {
    injectLinkView(view);
  }

  @Override
  public void inject(LoadingButton button) {
    injectLoadingButton(button);
  }

  @Override
  public void inject(LogoutManager manager) {
    injectLogoutManager(manager);
  }

  @Override
  public void inject(MaterialInputView view) {
    injectMaterialInputView(view);
  }

  /**
   * Routed to a method that reuses MaterialInputView's injector.
   */
  @Override
  public void inject(MaterialTextInputView view) {
    injectMaterialTextInputView(view);
  }

  @Override
  public void inject(MediumCardView view) {
    injectMediumCardView(view);
  }

  @Override
  public void inject(MediumView view) {
    injectMediumView(view);
  }

  @Override
  public void inject(MessageBarView view) {
    injectMessageBarView(view);
  }

  @Override
  public void inject(MessageBubbleView view) {
    injectMessageBubbleView(view);
  }

  @Override
  public void inject(MessageController controller) {
    injectMessageController(controller);
  }

  @Override
  public void inject(MessageInfoAdapter adapter) {
    injectMessageInfoAdapter(adapter);
  }

  @Override
  public void inject(MessagesAdapter adapter) {
    injectMessagesAdapter(adapter);
  }

  @Override
  public void inject(NavigationExtensionController controller) {
    injectNavigationExtensionController(controller);
  }

  @Override
  public void inject(NavigationExtensionView view) {
    injectNavigationExtensionView(view);
  }

  /**
   * Sets nothing for notification adapters.
   */
  @Override
  public void inject(NotificationAdapter adapter) {
  }

  @Override
  public void inject(OnboardingManager manager) {
    injectOnboardingManager(manager);
  }

  @Override
  public void inject(OnboardingUtils utils) {
    injectOnboardingUtils(utils);
  }

  @Override
  public void inject(PostActionListDialog dialog) {
    injectPostActionListDialog(dialog);
  }

  @Override
  public void inject(PostAdapter adapter) {
    injectPostAdapter(adapter);
  }

  @Override
  public void inject(PostGalleryAdapter adapter) {
    injectPostGalleryAdapter(adapter);
  }

  @Override
  public void inject(PostView view) {
    injectPostView(view);
  }

  @Override
  public void inject(ProfileAdapter adapter) {
    injectProfileAdapter(adapter);
  }

  @Override
  public void inject(ProfileController controller) {
    injectProfileController(controller);
  }

  @Override
  public void inject(ProfileFieldView view) {
    injectProfileFieldView(view);
  }

  @Override
  public void inject(PushNotificationAvailabilityChecker checker) {
    injectPushNotificationAvailabilityChecker(checker);
  }

  @Override
  public void inject(PushNotificationPayloadHandler handler) {
    injectPushNotificationPayloadHandler(handler);
  }

  @Override
  public void inject(PushNotificationStorage storage) {
    injectPushNotificationStorage(storage);
  }

  @Override
  public void inject(RoutingInitializer initializer) {
    injectRoutingInitializer(initializer);
  }

  @Override
  public void inject(StreamController controller) {
    injectStreamController(controller);
  }

  @Override
  public void inject(StreamSelectionAdapter adapter) {
    injectStreamSelectionAdapter(adapter);
  }

  @Override
  public void inject(StreamUrl url) {
    injectStreamUrl(url);
  }

  @Override
  public void inject(SwitchIconButton button) {
    injectSwitchIconButton(button);
  }

  @Override
  public void inject(TabRegistrator registrator) {
    injectTabRegistrator(registrator);
  }

  @Override
  public void inject(ThemedButton button) {
    injectThemedButton(button);
  }

  @Override
  public void inject(ThemedCircularProgressBar bar) {
    injectThemedCircularProgressBar(bar);
  }

  @Override
  public void inject(ThemedFloatingActionButton button) {
    injectThemedFloatingActionButton(button);
  }

  @Override
  public void inject(ThemedProgressSpinner spinner) {
    injectThemedProgressSpinner(spinner);
  }

  @Override
  public void inject(ThemedSmoothProgressBar bar) {
    injectThemedSmoothProgressBar(bar);
  }

  @Override
  public void inject(ThemedSwitch themedSwitch) {
    injectThemedSwitch(themedSwitch);
  }

  @Override
  public void inject(ThemedTabView view) {
    injectThemedTabView(view);
  }

  @Override
  public void inject(TruncatingTextView view) {
    injectTruncatingTextView(view);
  }

  @Override
  public void inject(UserController controller) {
    injectUserController(controller);
  }

  @Override
  public void inject(VoiceRecordingPlayButton button) {
    injectVoiceRecordingPlayButton(button);
  }

  @Override
  public void inject(VoiceRecordingView view) {
    injectVoiceRecordingView(view);
  }

  @Override
  public void inject(WebView view) {
    injectWebView(view);
  }

  /**
   * Like the next four view model overloads, this one sets no fields.
   */
  @Override
  public void inject(AttachmentViewModel model) {
  }

  @Override
  public void inject(BaseViewModel model) {
  }

  @Override
  public void inject(ConversationViewModel model) {
  }

  @Override
  public void inject(MessageInfoViewModel model) {
  }

  @Override
  public void inject(MovePostStreamSelectorViewModel model) {
  }

  /**
   * Sets four core objects in turn. Each is null-checked, so a missing core binding fails here,
   * before the helper is used.
   */
  private AccountManagerHelper injectAccountManagerHelper(AccountManagerHelper instance) {
    AccountManagerHelper_MembersInjector.injectClient(instance, Preconditions.checkNotNull(coreComponent.beekeeperClient(), "Cannot return null from a non-@Nullable component method"));
    AccountManagerHelper_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(coreComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
    AccountManagerHelper_MembersInjector.injectConfig(instance, Preconditions.checkNotNull(coreComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
    AccountManagerHelper_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets three core objects and touches none of the memoized UI providers, so it can run without
   * building colours or the app lock controller.
   */
  private AppLockStorageImpl injectAppLockStorageImpl(AppLockStorageImpl instance) {
    AppLockStorageImpl_MembersInjector.injectUserPreferences(instance, Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    AppLockStorageImpl_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(coreComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
    AppLockStorageImpl_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AppUpgradeHandler injectAppUpgradeHandler(AppUpgradeHandler instance) {
    AppUpgradeHandler_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    AppUpgradeHandler_MembersInjector.injectConfig(instance, Preconditions.checkNotNull(coreComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Calling beekeeperColorsProvider.get() here builds the shared colours on first use if nothing
   * else has yet; later views reuse that object.
   */
  private FileAttachmentView injectFileAttachmentView(FileAttachmentView instance) {
    FileAttachmentView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    FileAttachmentView_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the six BaseController members first, through BaseController's injector, then the two
   * AuthController ones. realmFactory() and realmTransactionHandler() give this controller its own
   * Realm objects.
   */
  private AuthController injectAuthController(AuthController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactory());
    BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNull(coreComponent.beekeeperClient(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNull(coreComponent.apiManager(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNull(coreComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    AuthController_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    AuthController_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(coreComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AuthenticationManager injectAuthenticationManager(AuthenticationManager instance) {
    AuthenticationManager_MembersInjector.injectClient(instance, Preconditions.checkNotNull(coreComponent.beekeeperClient(), "Cannot return null from a non-@Nullable component method"));
    AuthenticationManager_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    AuthenticationManager_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(coreComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
    AuthenticationManager_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    AuthenticationManager_MembersInjector.injectAppState(instance, appStateHelperProvider.get());
    return instance;
  }

  private AvatarView injectAvatarView(AvatarView instance) {
    AvatarView_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(coreComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
    AvatarView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private AvatarToolbar injectAvatarToolbar(AvatarToolbar instance) {
    AvatarToolbar_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(coreComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The six shared controller members: four core objects plus a new RealmFactory and a new
   * RealmTransactionHandler. Every controller injection below repeats these lines before its own.
   */
  private BaseController injectBaseController(BaseController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactory());
    BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNull(coreComponent.beekeeperClient(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNull(coreComponent.apiManager(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNull(coreComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    return instance;
  }

  private BaseMentionEditText injectBaseMentionEditText(BaseMentionEditText instance) {
    BaseMentionEditText_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Each view model gets its own RealmTransactionHandler and RealmFactory, since both helpers
   * build new objects per call.
   */
  private BaseRealmViewModel injectBaseRealmViewModel(BaseRealmViewModel instance) {
    BaseRealmViewModel_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    BaseRealmViewModel_MembersInjector.injectRealmFactory(instance, realmFactory());
    return instance;
  }

  private BottomNavigationTab injectBottomNavigationTab(BottomNavigationTab instance) {
    BottomNavigationTab_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private CircularButton injectCircularButton(CircularButton instance) {
    CircularButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Sets four members: two memoized (colours and error handler) and two core (preferences and
   * analytics).
   */
  private CommentAdapter injectCommentAdapter(CommentAdapter instance) {
    CommentAdapter_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    CommentAdapter_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    CommentAdapter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CommentAdapter_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills an existing ConfigController. configControllerProvider instead builds one through its
   * factory, where AppStateHelper is the only shared member and the rest come from the same
   * sources.
   */
  private ConfigController injectConfigController(ConfigController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactory());
    BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNull(coreComponent.beekeeperClient(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNull(coreComponent.apiManager(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNull(coreComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    ConfigController_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    ConfigController_MembersInjector.injectAppState(instance, appStateHelperProvider.get());
    return instance;
  }

  /**
   * Only the shared colours are set.
   */
  private ConversationAdapter injectConversationAdapter(ConversationAdapter instance) {
    ConversationAdapter_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private ConversationProgressView injectConversationProgressView(ConversationProgressView instance) {
    ConversationProgressView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * The connectivity service is the only member, set through the injector method named
   * injectNetwork.
   */
  private DataLoader injectDataLoader(DataLoader instance) {
    DataLoader_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(coreComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DotView injectDotView(DotView instance) {
    DotView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Sets a new RealmFactory and RealmTransactionHandler around the core credentials.
   */
  private FileDownloadUtils injectFileDownloadUtils(FileDownloadUtils instance) {
    FileDownloadUtils_MembersInjector.injectRealmFactory(instance, realmFactory());
    FileDownloadUtils_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(coreComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
    FileDownloadUtils_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    return instance;
  }

  /**
   * Only the core client is set.
   */
  private FileUploadManager injectFileUploadManager(FileUploadManager instance) {
    FileUploadManager_MembersInjector.injectClient(instance, Preconditions.checkNotNull(coreComponent.beekeeperClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FileView injectFileView(FileView instance) {
    FileView_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    FileView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GlideImageView injectGlideImageView(GlideImageView instance) {
    GlideImageView_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(coreComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private IconButton injectIconButton(IconButton instance) {
    IconButton_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(coreComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private Illustration injectIllustration(Illustration instance) {
    Illustration_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private InputOptionsButton injectInputOptionsButton(InputOptionsButton instance) {
    InputOptionsButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private InputOptionsSelectAdapter injectInputOptionsSelectAdapter(
      InputOptionsSelectAdapter instance) {
    InputOptionsSelectAdapter_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private KeypadButtonView injectKeypadButtonView(KeypadButtonView instance) {
    KeypadButtonView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Reads the stream repository directly from the core rather than through
   * streamRepositoryProvider; both paths call the same core method.
   */
  private LabelSuggestionAdapter injectLabelSuggestionAdapter(LabelSuggestionAdapter instance) {
    LabelSuggestionAdapter_MembersInjector.injectStreamRepository(instance, Preconditions.checkNotNull(coreComponent.streamRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the memoized router, so link handling and RoutingInitializer share routing state.
   */
  private LinkHandler injectLinkHandler(LinkHandler instance) {
    LinkHandler_MembersInjector.injectRouter(instance, beekeeperRouterProvider.get());
    return instance;
  }

  private LinkView injectLinkView(LinkView instance) {
    LinkView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    LinkView_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(coreComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LoadingButton injectLoadingButton(LoadingButton instance) {
    LoadingButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Sets nine members: five read from the core and four memoized UI helpers. The same helpers feed
   * logoutManagerProvider, so a LogoutManager injected here and one built for
   * ForgotPinCodeViewModel are separate objects that share the badge manager, push handler, app
   * state and app lock controller.
   */
  private LogoutManager injectLogoutManager(LogoutManager instance) {
    LogoutManager_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(coreComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
    LogoutManager_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    LogoutManager_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(coreComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
    LogoutManager_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    LogoutManager_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
    LogoutManager_MembersInjector.injectLauncherNotificationBadgeManager(instance, launcherNotificationBadgeManagerProvider.get());
    LogoutManager_MembersInjector.injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    LogoutManager_MembersInjector.injectAppState(instance, appStateHelperProvider.get());
    LogoutManager_MembersInjector.injectAppLockController(instance, appLockControllerProvider.get());
    return instance;
  }

  private MaterialInputView injectMaterialInputView(MaterialInputView instance) {
    MaterialInputView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Uses MaterialInputView's injector rather than one of its own, which compiles only because
   * MaterialTextInputView is a MaterialInputView. The only member set is the inherited colours
   * field.
   */
  private MaterialTextInputView injectMaterialTextInputView(MaterialTextInputView instance) {
    MaterialInputView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private MediumCardView injectMediumCardView(MediumCardView instance) {
    MediumCardView_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MediumView injectMediumView(MediumView instance) {
    MediumView_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(coreComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets four members: colours, preferences, the profile service and analytics.
   */
  private MessageBarView injectMessageBarView(MessageBarView instance) {
    MessageBarView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    MessageBarView_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    MessageBarView_MembersInjector.injectProfileService(instance, Preconditions.checkNotNull(coreComponent.profileServiceProvider(), "Cannot return null from a non-@Nullable component method"));
    MessageBarView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MessageBubbleView injectMessageBubbleView(MessageBubbleView instance) {
    MessageBubbleView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Adds the core app lifecycle observer to the six base controller members.
   */
  private MessageController injectMessageController(MessageController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactory());
    BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNull(coreComponent.beekeeperClient(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNull(coreComponent.apiManager(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNull(coreComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    MessageController_MembersInjector.injectAppLifecycleObserver(instance, Preconditions.checkNotNull(coreComponent.appLifecycleObserver(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MessageInfoAdapter injectMessageInfoAdapter(MessageInfoAdapter instance) {
    MessageInfoAdapter_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private MessagesAdapter injectMessagesAdapter(MessagesAdapter instance) {
    MessagesAdapter_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    MessagesAdapter_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    MessagesAdapter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MessagesAdapter_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adds the navigation extension repository from the core to the six base controller members.
   */
  private NavigationExtensionController injectNavigationExtensionController(
      NavigationExtensionController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactory());
    BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNull(coreComponent.beekeeperClient(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNull(coreComponent.apiManager(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNull(coreComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    NavigationExtensionController_MembersInjector.injectNavigationExtensionRepository(instance, Preconditions.checkNotNull(coreComponent.navigationExtensionRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the credentials field inherited from IconButton through IconButton's injector, then the
   * view's own analytics and preferences.
   */
  private NavigationExtensionView injectNavigationExtensionView(NavigationExtensionView instance) {
    IconButton_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(coreComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
    NavigationExtensionView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    NavigationExtensionView_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets two core objects and the shared colours.
   */
  private OnboardingManager injectOnboardingManager(OnboardingManager instance) {
    OnboardingManager_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    OnboardingManager_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
    OnboardingManager_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private OnboardingUtils injectOnboardingUtils(OnboardingUtils instance) {
    OnboardingUtils_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    OnboardingUtils_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mixes three core objects with the memoized error handler.
   */
  private PostActionListDialog injectPostActionListDialog(PostActionListDialog instance) {
    PostActionListDialog_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    PostActionListDialog_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(coreComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
    PostActionListDialog_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PostActionListDialog_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets analytics from the core and the shared error handler.
   */
  private PostAdapter injectPostAdapter(PostAdapter instance) {
    PostAdapter_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    PostAdapter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  private PostGalleryAdapter injectPostGalleryAdapter(PostGalleryAdapter instance) {
    PostGalleryAdapter_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PostView injectPostView(PostView instance) {
    PostView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    PostView_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    PostView_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PostView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ProfileAdapter injectProfileAdapter(ProfileAdapter instance) {
    ProfileAdapter_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Adds the core profile service and profile DAO after the six base controller members.
   */
  private ProfileController injectProfileController(ProfileController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactory());
    BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNull(coreComponent.beekeeperClient(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNull(coreComponent.apiManager(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNull(coreComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    ProfileController_MembersInjector.injectProfileService(instance, Preconditions.checkNotNull(coreComponent.profileServiceProvider(), "Cannot return null from a non-@Nullable component method"));
    ProfileController_MembersInjector.injectProfileDAO(instance, Preconditions.checkNotNull(coreComponent.profileDAO(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ProfileFieldView injectProfileFieldView(ProfileFieldView instance) {
    ProfileFieldView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private PushNotificationAvailabilityChecker injectPushNotificationAvailabilityChecker(
      PushNotificationAvailabilityChecker instance) {
    PushNotificationAvailabilityChecker_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets two memoized objects (push handler and badge manager), core preferences and a new
   * RealmTransactionHandler.
   */
  private PushNotificationPayloadHandler injectPushNotificationPayloadHandler(
      PushNotificationPayloadHandler instance) {
    PushNotificationPayloadHandler_MembersInjector.injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    PushNotificationPayloadHandler_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    PushNotificationPayloadHandler_MembersInjector.injectLauncherNotificationBadgeManager(instance, launcherNotificationBadgeManagerProvider.get());
    PushNotificationPayloadHandler_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    return instance;
  }

  /**
   * Each storage instance receives its own new RealmFactory.
   */
  private PushNotificationStorage injectPushNotificationStorage(PushNotificationStorage instance) {
    PushNotificationStorage_MembersInjector.injectRealmFactory(instance, realmFactory());
    return instance;
  }

  private RoutingInitializer injectRoutingInitializer(RoutingInitializer instance) {
    RoutingInitializer_MembersInjector.injectRouter(instance, beekeeperRouterProvider.get());
    return instance;
  }

  private StreamController injectStreamController(StreamController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactory());
    BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNull(coreComponent.beekeeperClient(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNull(coreComponent.apiManager(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNull(coreComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    StreamController_MembersInjector.injectStreamRepository(instance, Preconditions.checkNotNull(coreComponent.streamRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private StreamSelectionAdapter injectStreamSelectionAdapter(StreamSelectionAdapter instance) {
    StreamSelectionAdapter_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Like PushNotificationStorage, it receives a RealmFactory built for this call only.
   */
  private StreamUrl injectStreamUrl(StreamUrl instance) {
    StreamUrl_MembersInjector.injectRealmFactory(instance, realmFactory());
    return instance;
  }

  /**
   * Sets the inherited IconButton credentials first, then the button's own colours.
   */
  private SwitchIconButton injectSwitchIconButton(SwitchIconButton instance) {
    IconButton_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(coreComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
    SwitchIconButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Receives the memoized home tab provider that homeTabProvider() also returns, together with
   * core analytics.
   */
  private TabRegistrator injectTabRegistrator(TabRegistrator instance) {
    TabRegistrator_MembersInjector.injectHomeTabProvider(instance, provideHomeTabProvider.get());
    TabRegistrator_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This and the themed injectors below set only the shared colours instance.
   */
  private ThemedButton injectThemedButton(ThemedButton instance) {
    ThemedButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private ThemedCircularProgressBar injectThemedCircularProgressBar(
      ThemedCircularProgressBar instance) {
    ThemedCircularProgressBar_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private ThemedFloatingActionButton injectThemedFloatingActionButton(
      ThemedFloatingActionButton instance) {
    ThemedFloatingActionButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private ThemedProgressSpinner injectThemedProgressSpinner(ThemedProgressSpinner instance) {
    ThemedProgressSpinner_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private ThemedSmoothProgressBar injectThemedSmoothProgressBar(
      ThemedSmoothProgressBar instance) {
    ThemedSmoothProgressBar_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private ThemedSwitch injectThemedSwitch(ThemedSwitch instance) {
    ThemedSwitch_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private ThemedTabView injectThemedTabView(ThemedTabView instance) {
    ThemedTabView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private TruncatingTextView injectTruncatingTextView(TruncatingTextView instance) {
    TruncatingTextView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * After the base controller members, sets preferences, the shared AppStateHelper and the profile
   * service. These are the same sources the UserController factory uses.
   */
  private UserController injectUserController(UserController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactory());
    BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNull(coreComponent.beekeeperClient(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNull(coreComponent.apiManager(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNull(coreComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    UserController_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    UserController_MembersInjector.injectAppState(instance, appStateHelperProvider.get());
    UserController_MembersInjector.injectProfileService(instance, Preconditions.checkNotNull(coreComponent.profileServiceProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private VoiceRecordingPlayButton injectVoiceRecordingPlayButton(
      VoiceRecordingPlayButton instance) {
    VoiceRecordingPlayButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private VoiceRecordingView injectVoiceRecordingView(VoiceRecordingView instance) {
    VoiceRecordingView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Sets the core credentials and connectivity service.
   */
  private WebView injectWebView(WebView instance) {
    WebView_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(coreComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
    WebView_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNull(coreComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs; build() refuses to proceed until both are set.
   */
  private static final class Builder implements UIComponent.Builder {
    private CoreComponent coreComponent;

    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null at once, so a null Application fails here rather than at build(). A second
      // call replaces the stored value.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      // Same null check and overwrite behaviour as application().
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public UIComponent build() {
      // Fails with an exception naming the missing type if either setter was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      // Creates a new UIModule for every component, so each component has its own module instance.
      return new DaggerUIComponent(new UIModule(), coreComponent, application);
    }
  }

  /**
   * Adapts the core accessor to Provider so the factories can take it. It holds only the component
   * reference, so each get() re-queries the core.
   */
  private static class CoreContextProvider implements Provider<Context> {
    private final CoreComponent coreComponent;

    CoreContextProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same lazy pattern as CoreContextProvider, for analytics.
   */
  private static class CoreAnalyticsProvider implements Provider<Analytics> {
    private final CoreComponent coreComponent;

    CoreAnalyticsProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNull(coreComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Lazy pass-through for user preferences; there is no cache, so repeated get() calls return
   * whatever the core returns each time.
   */
  private static class CoreUserPreferencesProvider implements Provider<UserPreferences> {
    private final CoreComponent coreComponent;

    CoreUserPreferencesProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(coreComponent.userPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Lazy pass-through for credentials; a null from the core throws on each get().
   */
  private static class CoreBeekeeperCredentialsProvider implements Provider<BeekeeperCredentials> {
    private final CoreComponent coreComponent;

    CoreBeekeeperCredentialsProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public BeekeeperCredentials get() {
      return Preconditions.checkNotNull(coreComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Lazy pass-through for the connectivity service.
   */
  private static class CoreConnectivityServiceProvider implements Provider<ConnectivityService> {
    private final CoreComponent coreComponent;

    CoreConnectivityServiceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ConnectivityService get() {
      return Preconditions.checkNotNull(coreComponent.connectivityService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Lazy pass-through for the client, consumed only by the two controller factories.
   */
  private static class CoreBeekeeperClientProvider implements Provider<BeekeeperClient> {
    private final CoreComponent coreComponent;

    CoreBeekeeperClientProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public BeekeeperClient get() {
      return Preconditions.checkNotNull(coreComponent.beekeeperClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Lazy pass-through for the API manager, also consumed only by the controller factories.
   */
  private static class CoreApiManagerProvider implements Provider<APIManager> {
    private final CoreComponent coreComponent;

    CoreApiManagerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public APIManager get() {
      return Preconditions.checkNotNull(coreComponent.apiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Lazy pass-through for the config, used by the LogoutManager factory.
   */
  private static class CoreBeekeeperConfigProvider implements Provider<BeekeeperConfig> {
    private final CoreComponent coreComponent;

    CoreBeekeeperConfigProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public BeekeeperConfig get() {
      return Preconditions.checkNotNull(coreComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Lazy pass-through for app preferences, used by the LogoutManager factory.
   */
  private static class CoreAppPreferencesProvider implements Provider<AppPreferences> {
    private final CoreComponent coreComponent;

    CoreAppPreferencesProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * get() returns the core's ProfileServiceProvider object itself, not another Provider wrapper.
   */
  private static class CoreProfileServiceProviderHolder implements Provider<ProfileServiceProvider> {
    private final CoreComponent coreComponent;

    CoreProfileServiceProviderHolder(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ProfileServiceProvider get() {
      return Preconditions.checkNotNull(coreComponent.profileServiceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Lazy pass-through for the notification repository feeding the notification use cases.
   */
  private static class CoreNotificationRepositoryProvider implements Provider<NotificationRepository> {
    private final CoreComponent coreComponent;

    CoreNotificationRepositoryProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public NotificationRepository get() {
      return Preconditions.checkNotNull(coreComponent.notificationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Lazy pass-through for the status repository used by ResetNotificationCountUseCase.
   */
  private static class CoreStatusRepositoryProvider implements Provider<StatusRepository> {
    private final CoreComponent coreComponent;

    CoreStatusRepositoryProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public StatusRepository get() {
      return Preconditions.checkNotNull(coreComponent.statusRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Lazy pass-through for the stream repository shared by the stream use cases and
   * StreamDetailsViewModel.
   */
  private static class CoreStreamRepositoryProvider implements Provider<StreamRepository> {
    private final CoreComponent coreComponent;

    CoreStreamRepositoryProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public StreamRepository get() {
      return Preconditions.checkNotNull(coreComponent.streamRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
