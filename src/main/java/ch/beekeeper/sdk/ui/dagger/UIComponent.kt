/*
 * Declares the UI-scoped Dagger component that wires UIModule, ViewModelModule and Android support
 * injection on top of the core component. The builder takes the Application as a bound instance
 * and a CoreComponent whose exposed types feed the UI bindings, and both must be supplied before
 * build. Provision methods hand shared objects to code that holds the component. The inject
 * overloads fill @Inject members of objects created outside Dagger, such as views, adapters,
 * controllers and view models. Bindings marked @UIScope exist once per built component.
 */
package ch.beekeeper.sdk.ui.dagger

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModelProvider

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.dagger.CoreComponent
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactRepository
import ch.beekeeper.sdk.core.domains.config.ConfigDAO
import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.sdk.ui.adapters.BaseMentionSuggestionAdapter
import ch.beekeeper.sdk.ui.adapters.CommentAdapter
import ch.beekeeper.sdk.ui.adapters.ConversationAdapter
import ch.beekeeper.sdk.ui.adapters.EditableLabelAdapter
import ch.beekeeper.sdk.ui.adapters.HomeTabProvider
import ch.beekeeper.sdk.ui.adapters.LabelSuggestionAdapter
import ch.beekeeper.sdk.ui.adapters.MessageInfoAdapter
import ch.beekeeper.sdk.ui.adapters.PostAdapter
import ch.beekeeper.sdk.ui.adapters.ProfileAdapter
import ch.beekeeper.sdk.ui.adapters.messages.MessagesAdapter
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter
import ch.beekeeper.sdk.ui.addons.inputoptions.InputOptionsSelectAdapter
import ch.beekeeper.sdk.ui.authentication.AccountManagerHelper
import ch.beekeeper.sdk.ui.authentication.AuthenticationManager
import ch.beekeeper.sdk.ui.authentication.LogoutManager
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.controllers.AuthController
import ch.beekeeper.sdk.ui.controllers.BaseController
import ch.beekeeper.sdk.ui.controllers.ConfigController
import ch.beekeeper.sdk.ui.controllers.MessageController
import ch.beekeeper.sdk.ui.controllers.NavigationExtensionController
import ch.beekeeper.sdk.ui.controllers.ProfileController
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.BaseMentionEditText
import ch.beekeeper.sdk.ui.customviews.BottomNavigationTab
import ch.beekeeper.sdk.ui.customviews.CircularButton
import ch.beekeeper.sdk.ui.customviews.ConversationProgressView
import ch.beekeeper.sdk.ui.customviews.FileAttachmentView
import ch.beekeeper.sdk.ui.customviews.FileView
import ch.beekeeper.sdk.ui.customviews.GlideImageView
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.InputOptionsButton
import ch.beekeeper.sdk.ui.customviews.LinkView
import ch.beekeeper.sdk.ui.customviews.LoadingButton
import ch.beekeeper.sdk.ui.customviews.MaterialInputView
import ch.beekeeper.sdk.ui.customviews.MaterialTextInputView
import ch.beekeeper.sdk.ui.customviews.MediumCardView
import ch.beekeeper.sdk.ui.customviews.MediumView
import ch.beekeeper.sdk.ui.customviews.MessageBarView
import ch.beekeeper.sdk.ui.customviews.MessageBubbleView
import ch.beekeeper.sdk.ui.customviews.NavigationExtensionView
import ch.beekeeper.sdk.ui.customviews.PostGalleryAdapter
import ch.beekeeper.sdk.ui.customviews.PostView
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView
import ch.beekeeper.sdk.ui.customviews.SwitchIconButton
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton
import ch.beekeeper.sdk.ui.customviews.ThemedProgressSpinner
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.customviews.ThemedSwitch
import ch.beekeeper.sdk.ui.customviews.ThemedTabView
import ch.beekeeper.sdk.ui.customviews.TruncatingTextView
import ch.beekeeper.sdk.ui.customviews.TypingNotificationsView
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingPlayButton
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingView
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.dialogs.PostActionListDialog
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.domains.notifications.adapters.NotificationAdapter
import ch.beekeeper.sdk.ui.initialization.TabRegistrator
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.AppLockStorageImpl
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonView
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationAvailabilityChecker
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPayloadHandler
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationStorage
import ch.beekeeper.sdk.ui.services.upload.FileUploadManager
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter
import ch.beekeeper.sdk.ui.urls.RoutingInitializer
import ch.beekeeper.sdk.ui.urls.StreamUrl
import ch.beekeeper.sdk.ui.utils.AppStateHelper
import ch.beekeeper.sdk.ui.utils.AppUpgradeHandler
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.OnboardingManager
import ch.beekeeper.sdk.ui.utils.OnboardingUtils
import ch.beekeeper.sdk.ui.viewmodels.AttachmentViewModel
import ch.beekeeper.sdk.ui.viewmodels.BaseRealmViewModel
import ch.beekeeper.sdk.ui.viewmodels.BaseViewModel
import ch.beekeeper.sdk.ui.viewmodels.ConversationViewModel
import ch.beekeeper.sdk.ui.viewmodels.MessageInfoViewModel
import ch.beekeeper.sdk.ui.viewmodels.MovePostStreamSelectorViewModel

import dagger.BindsInstance
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

/**
 * UI Android module components
 */
@UIScope
@dagger.Component(
    modules = [
        AndroidSupportInjectionModule::class,
        UIModule::class,
        ViewModelModule::class
    ],
    dependencies = [CoreComponent::class]
)
/**
 * Extending AndroidInjector<Application> adds an inject(Application) members-injection method, and
 * AndroidSupportInjectionModule supplies the multibinding maps that dagger.android uses to find
 * injectors for activities, fragments and services. CoreComponent is a component dependency rather
 * than a parent, so only the types it exposes through its own provision methods are visible here.
 * Anything else these modules need must be bound locally, or the build fails at compile time.
 */
interface UIComponent : AndroidInjector<Application> {
    fun context(): Context
    fun beekeeperConfig(): BeekeeperConfig
    fun beekeeperCredentials(): BeekeeperCredentials
    fun beekeeperColors(): BeekeeperColors
    fun userPreferences(): UserPreferences
    fun appPreferences(): AppPreferences
    fun viewModelProviderFactory(): ViewModelProvider.Factory
    fun errorHandler(): ErrorHandler
    fun connectivityService(): ConnectivityService
    fun beekeeperClient(): BeekeeperClient
    fun apiManager(): APIManager
    fun analytics(): Analytics
    fun artifactRepository(): ArtifactRepository
    fun configDAO(): ConfigDAO
    fun appLifecycleObserver(): AppLifecycleObserver
    fun authenticationErrorManager(): AuthenticationErrorManager
    fun appLockController(): AppLockController
    fun configRepository(): ConfigRepository
    fun appStateHelper(): AppStateHelper
    fun beekeeperRouter(): BeekeeperRouter
    fun profileRepository(): ProfileRepository
    fun profileServiceProvider(): ProfileServiceProvider
    fun homeTabProvider(): HomeTabProvider
    fun fileUploadUseCase(): FileUploadUseCase
    fun pushNotificationHandler(): PushNotificationHandler

    /**
     * Dagger generates this builder. build checks that both application and coreComponent were
     * called and throws IllegalStateException if either is missing, so both setters must run
     * before build.
     */
    @dagger.Component.Builder
    interface Builder {
        fun build(): UIComponent

        @BindsInstance
        fun application(application: Application): Builder

        fun coreComponent(coreComponent: CoreComponent): Builder
    }

    fun inject(adapter: BaseMentionSuggestionAdapter)
    fun inject(adapter: CommentAdapter)
    fun inject(adapter: ConversationAdapter)
    fun inject(adapter: EditableLabelAdapter)
    fun inject(adapter: LabelSuggestionAdapter)
    fun inject(adapter: MessageInfoAdapter)
    fun inject(adapter: PostAdapter)
    fun inject(adapter: ProfileAdapter)
    fun inject(adapter: MessagesAdapter)
    fun inject(adapter: StreamSelectionAdapter)
    fun inject(adapter: InputOptionsSelectAdapter)
    fun inject(helper: AccountManagerHelper)
    fun inject(manager: AuthenticationManager)
    fun inject(manager: LogoutManager)
    fun inject(controller: AuthController)
    fun inject(controller: BaseController)
    fun inject(controller: ConfigController)
    fun inject(controller: MessageController)
    fun inject(controller: NavigationExtensionController)
    fun inject(controller: ProfileController)
    fun inject(controller: StreamController)
    fun inject(controller: UserController)
    fun inject(view: AvatarToolbar)
    fun inject(view: AvatarView)
    fun inject(view: BaseMentionEditText)
    fun inject(view: BottomNavigationTab)
    fun inject(view: CircularButton)
    fun inject(view: ConversationProgressView)
    fun inject(view: FileAttachmentView)
    fun inject(view: FileView)
    fun inject(view: GlideImageView)
    fun inject(view: IconButton)
    fun inject(view: Illustration)
    fun inject(view: InputOptionsButton)
    fun inject(view: LinkView)
    fun inject(view: LoadingButton)
    fun inject(view: MaterialInputView)
    fun inject(view: MaterialTextInputView)
    fun inject(view: MediumCardView)
    fun inject(view: MediumView)
    fun inject(view: MessageBarView)
    fun inject(view: MessageBubbleView)
    fun inject(view: NavigationExtensionView)
    fun inject(view: PostGalleryAdapter)
    fun inject(view: PostView)
    fun inject(view: ProfileFieldView)
    fun inject(view: SwitchIconButton)
    fun inject(view: ThemedButton)
    fun inject(view: ThemedCircularProgressBar)
    fun inject(view: ThemedFloatingActionButton)
    fun inject(view: ThemedProgressSpinner)
    fun inject(view: ThemedSmoothProgressBar)
    fun inject(view: ThemedSwitch)
    fun inject(view: ThemedTabView)
    fun inject(view: TruncatingTextView)
    fun inject(view: TypingNotificationsView)
    fun inject(view: VoiceRecordingPlayButton)
    fun inject(view: VoiceRecordingView)
    fun inject(view: WebView)
    fun inject(dialog: PostActionListDialog)
    fun inject(adapter: NotificationAdapter)
    fun inject(registrator: TabRegistrator)
    fun inject(storage: AppLockStorageImpl)
    fun inject(view: DotView)
    fun inject(view: KeypadButtonView)
    fun inject(checker: PushNotificationAvailabilityChecker)
    fun inject(handler: PushNotificationPayloadHandler)
    fun inject(handler: PushNotificationStorage)
    fun inject(manager: FileUploadManager)
    fun inject(initializer: RoutingInitializer)
    fun inject(url: StreamUrl)
    fun inject(handler: AppUpgradeHandler)
    fun inject(loader: DataLoader)
    fun inject(utils: FileDownloadUtils)
    fun inject(handler: LinkHandler)
    fun inject(manager: OnboardingManager)
    fun inject(utils: OnboardingUtils)
    /**
     * Injecting a view model here fills its members after construction. This is separate from the
     * ViewModelModule map, where view models are obtained through their own bindings.
     */
    fun inject(viewModel: AttachmentViewModel)
    /**
     * BaseRealmViewModel and BaseViewModel follow the static-type rule above: a reference of the
     * base type gets only the base class's fields.
     */
    fun inject(viewModel: BaseRealmViewModel)
    fun inject(viewModel: BaseViewModel)
    fun inject(viewModel: ConversationViewModel)
    fun inject(viewModel: MessageInfoViewModel)
    fun inject(viewModel: MovePostStreamSelectorViewModel)
}
