/*
 * Starts the app process. Once the Dagger base class has injected the config, credentials,
 * lifecycle observer, analytics and preferences, onCreate runs a fixed chain of setup steps. These
 * steps fill those shared objects, set the global state of logging, uploads, push channels and
 * RxJava, and then run the feature initializers. The steps share only the injected fields and the
 * application context, and their order matters wherever one step reads what an earlier one set up.
 */
package ch.beekeeper.app

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer

import ch.beekeeper.app.dagger.BeekeeperDaggerApplication
import ch.beekeeper.features.chat.routing.RoutingInitializer as ChatRoutingInitializer
import ch.beekeeper.features.chat.ui.TabRegistrator as ChatTabRegistrator
import ch.beekeeper.features.chat.xmpp.XMPPInitializer
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.core.utils.DebugUtils
import ch.beekeeper.sdk.core.utils.InstallUtil
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.sdk.ui.initialization.TabRegistrator
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationChannels
import ch.beekeeper.sdk.ui.services.FileDownloadService
import ch.beekeeper.sdk.ui.services.MessageSendingService
import ch.beekeeper.sdk.ui.urls.RoutingInitializer
import ch.beekeeper.sdk.ui.utils.LanguageUtils
import ch.beekeeper.sdk.ui.utils.zendesk.ZendeskUtils

import com.google.firebase.FirebaseApp

import io.reactivex.plugins.RxJavaPlugins

import java.util.TimeZone

import javax.inject.Inject

import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.okhttp.OkHttpStack

class BeekeeperApplication : BeekeeperDaggerApplication() {

    /**
     * The application itself serves as the Context for every setup step; it is only read from
     * onCreate on, once the application is attached.
     */
    private val context: Context = this

    @Inject
    lateinit var config: BeekeeperConfig

    @Inject
    lateinit var credentials: BeekeeperCredentials

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var preferences: UserPreferences

    override fun onCreate() {
        // Must come first, because the Dagger base class performs the member injection here;
        // before this call every lateinit field above is unset and reading one throws.
        super.onCreate()
        setupFirebase()
        // The process lifecycle is readied before the observer is added to it in the next step.
        setupProcessLifecycle()
        setupAppLifecycleObserver()
        // Config and credentials are set before analytics and logging read from them.
        setupConfig()
        setupCredentials()
        setupAnalytics()
        setupLogging()
        setupZendesk()
        setupUploadService()
        setupPushNotifications()
        setupRxErrorHandling()
        // Feature initializers run after every shared setup step above.
        runInitializers()
        DebugUtils.initialize(this)
    }

    /**
     * The default FirebaseApp (read from the google_app_id etc. resources) is normally created by
     * Firebase's manifest provider before onCreate; it is created here when none exists yet, since
     * logging (Crashlytics) and push need it.
     */
    private fun setupFirebase() {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
    }

    /**
     * ProcessLifecycleOwner only dispatches events once its initializer ran, normally the
     * lifecycle-process manifest provider. Its work is done here unless it already ran.
     */
    private fun setupProcessLifecycle() {
        if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            ProcessLifecycleOwnerInitializer().attachInfo(context, null)
        }
    }

    /**
     * The start-up work of the features: Home tabs, link routes and the XMPP setup. Each runs once,
     * with the application context, after the components are injected.
     */
    private fun runInitializers() {
        // The initializers are called in list order, so the SDK tab and route registrations happen
        // before the chat ones, and the XMPP setup comes last.
        listOf<BaseInitializer>(
            TabRegistrator(),
            RoutingInitializer(),
            ChatTabRegistrator(),
            ChatRoutingInitializer(),
            XMPPInitializer(),
        ).forEach { it.create(context) }
    }

    private fun setupAppLifecycleObserver() {
        // The observer receives process-wide foreground and background events, not per-activity
        // ones.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

        appLifecycleObserver.run {
            // Neither service is started here; both are handed to the observer as actions for when
            // the app resumes.
            runOnAppResume({ FileDownloadService.start(context) })
            runOnAppResume({ MessageSendingService.start(context) })
        }
    }

    private fun setupAnalytics() {
        with(analytics) {
            // The package name serves as the app id.
            val appId = context.packageName
            val selfServiceApp = config.isSelfServiceApp
            val installedFromStore = InstallUtil.isAppInstalledFromStore(applicationContext)
            // The version is a literal in this call and is not read from the package info, so it
            // stays the same until it is edited here.
            setAppInfo(appId, "7.13.0", installedFromStore, selfServiceApp)
            setDeviceInfo(
                language = LanguageUtils.getAppLanguage(applicationContext),
                timeZone = TimeZone.getDefault()
            )
        }
    }

    private fun setupLogging() {
        Logging.init(context)
        // Reads the domain from the credentials after setupCredentials has run its reset.
        Logging.tenantDomain = credentials.domainName
        Logging.appLanguage = LanguageUtils.getAppLanguage(applicationContext)
        // Repeats the same install-source check that setupAnalytics already made.
        Logging.installedFromStore = InstallUtil.isAppInstalledFromStore(applicationContext)

        // An empty stored id leaves Logging.userId untouched, so Logging keeps whatever value it
        // already had.
        if (preferences.userId.isNotEmpty()) {
            Logging.userId = preferences.userId
        }
    }

    private fun setupZendesk() {
        ZendeskUtils.initZendesk(context)
    }

    private fun setupConfig() {
        config.apply {
            // A null tenant domain from AppUtil is stored as an empty string, because orEmpty
            // turns null into "".
            tenantDomain = AppUtil.getTenantDomain(context).orEmpty()
            isDebug = AppUtil.isDebugApp(context)
        }
    }

    private fun setupCredentials() {
        // Runs on every process start, before logging reads the domain name from the credentials.
        credentials.reset()
    }

    private fun setupUploadService() {
        // Ties the upload library's namespace to this app's package name.
        UploadService.NAMESPACE = packageName
        UploadService.HTTP_STACK = OkHttpStack()
        // Uploads run in the background: 3.3 would start a foreground service without a notification channel.
        UploadService.EXECUTE_IN_FOREGROUND = false
    }

    private fun setupPushNotifications() {
        PushNotificationChannels.setup(context)
    }

    // Undeliverable RxJava errors are logged instead of crashing the app.
    private fun setupRxErrorHandling() {
        // The handler is process-wide and replaces any handler that was set earlier.
        RxJavaPlugins.setErrorHandler { error -> logException(error) }
    }
}
