/*
 * Keeps an activity behind authentication. On start it checks for stored credentials and a client
 * config that has a user. If they are missing, it hides the content and runs a sequence: fetch
 * credentials through the account manager, then load the config, then register for push and
 * restart the activity. If they are present, it passes the cached config to app state and
 * refreshes it in the background when the config controller asks for that. The
 * authenticationSequenceInProgress flag stops sequences from overlapping, and the Destroyer owns
 * every subscription, so destroy() disposes them.
 */
package ch.beekeeper.sdk.ui.authentication

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.model.ClientConfig
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.controllers.ConfigController
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.AppStateHelper
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject

class AuthenticationManager(
    private val activity: BaseActivity,
) : Restartable, Destroyable {

    private val context: Context get() = activity

    /**
     * Owns the config controller and every subscription made here, so destroy() releases them
     * together.
     */
    private val destroyer = Destroyer()
    private val restarter = Restarter()

    @Inject
    lateinit var appState: AppStateHelper

    @Inject
    lateinit var credentials: BeekeeperCredentials

    /**
     * Null until a config with a user has been loaded.
     */
    val user: User?
        get() = config.item?.user

    @Inject
    lateinit var client: BeekeeperClient

    @Inject
    lateinit var preferences: UserPreferences

    /**
     * Passed to fetchAuthToken only when credentials are missing, so it must be set before start()
     * to take effect.
     */
    var loginUrl: String? = null

    /**
     * Created on first access rather than at construction, and owned by destroyer so it is torn
     * down with this manager.
     */
    private val configController: ConfigController by lazy {
        destroyer.own(ConfigController(context))
    }
    private val config: SingleItemData<ClientConfig> by lazy {
        configController.getClientConfig()
    }

    @Inject
    lateinit var analytics: Analytics

    /**
     * Set while credentials or config are being obtained. Cleared on completion, when the error
     * dialog is shown, or by restartAuthenticationSequenceIfNeeded.
     */
    private var authenticationSequenceInProgress = false

    init {
        // Fills the lateinit fields, so nothing may read them before this runs.
        context.provideUIComponent().inject(this)
    }

    /**
     * All four must hold. For example, a full token with a config that has no user still counts as
     * unauthenticated and triggers the sequence.
     */
    fun isAuthenticated(): Boolean = credentials.hasDomainName()
            && credentials.hasToken()
            && credentials.hasTokenPublicId()
            && config.item?.user != null

    override fun start() {
        restarter.start()

        if (isAuthenticated()) {
            // item is non-null here because isAuthenticated already required config.item?.user.
            appState.onConfigUpdated(config.item!!)

            // If the flag is still set once credentials and config exist, start finishes that
            // sequence instead of refreshing the config.
            if (authenticationSequenceInProgress) {
                onAuthenticationSequenceComplete()
            } else {
                updateClientConfigIfNeeded()
            }
        } else {
            hideContent()
            startAuthenticationSequence()
        }
    }

    private fun updateClientConfigIfNeeded() {
        // The update runs only when shouldUpdate yields true; failures are logged and otherwise
        // ignored.
        configController.shouldUpdate(config)
            .onTrue { configController.update(config) }
            .subscribe(Action {}, Consumer { logException(it) })
            .ownedBy(destroyer)
    }

    private fun hideContent() {
        // No effect when baseView is null.
        activity.baseView?.visibility = View.INVISIBLE
    }

    private fun startAuthenticationSequence() {
        // A second call while a sequence runs is ignored, so two credential fetches never run at
        // once.
        if (authenticationSequenceInProgress) {
            return
        }
        authenticationSequenceInProgress = true
        // defer postpones loadConfig until credentials have completed, because it reads config and
        // may start an update that needs them.
        loadCredentials()
            .andThen(Completable.defer { loadConfig() })
            .subscribe(
                {
                    onAuthenticationSequenceComplete()
                },
                { throwable ->
                    if (throwable is AuthenticationCanceledException) {
                        // A user cancelling login closes the app instead of offering a retry.
                        ActivityStackUtil.closeApp(activity)
                    } else {
                        logException(throwable)
                        onAuthenticationSequenceFailed()
                    }
                }
            )
            .ownedBy(destroyer)
    }

    private fun loadCredentials(): Completable {
        // With stored credentials nothing is fetched; only the tenant domain is published to
        // logging and analytics.
        return if (credentials.hasDomainName() && credentials.hasToken() && credentials.hasTokenPublicId()) {
            Logging.tenantDomain = credentials.domainName
            analytics.setTenantDomain(credentials.domainName)
            Completable.complete()
        } else {
            AccountManagerHelper(activity)
                .fetchAuthToken(loginUrl)
                .flatMap {
                    // Invalid credentials become an error, so the sequence fails and the retry
                    // dialog appears.
                    return@flatMap if (it.isValid()) {
                        Single.just(it)
                    } else {
                        Single.error(IllegalArgumentException("Fetched AccountCredentials are invalid."))
                    }
                }
                .doOnSuccess {
                    // Every token field is stored before app state is notified of the change.
                    val tokenBundle = it.tokenBundle
                    credentials.apply {
                        domainName = it.domainName
                        token = tokenBundle.token
                        tokenPublicId = tokenBundle.publicId
                        pinCodeHash = tokenBundle.pinCodeHash
                        pinCodeHashSalt = tokenBundle.pinCodeHashSalt
                        pinCodeInvalidTries = tokenBundle.pinCodeInvalidTries
                    }
                    appState.onCredentialsUpdated()
                }
                .ignoreElement()
        }
    }

    /**
     * The config is fetched only when the cached one has no user. The require turns an update that
     * finished without an item into an IllegalArgumentException, which fails the sequence.
     */
    private fun loadConfig(): Completable = if (config.item?.user == null) {
        configController.update(config)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                require(config.hasItem()) { "Cannot load client config." }
            }
            .bindBlocking(activity)
    } else {
        appState.onConfigUpdated(config.item!!)
        Completable.complete()
    }

    private fun onAuthenticationSequenceFailed() {
        // No dialog if authentication succeeded by another path in the meantime.
        if (!isAuthenticated()) {
            showAuthenticationError()
        }
    }

    private fun onAuthenticationSequenceComplete() {
        registerPush()
        // The activity is restarted before the flag is cleared, so the restarted start() sees the
        // flag still set until this returns.
        ActivityStackUtil.restartActivity(activity)
        authenticationSequenceInProgress = false
    }

    private fun registerPush() {
        PushNotificationService
            .fetchAndRegisterPushToken(context, client, preferences, credentials)
            .subscribe(Action {}, Consumer {})
            .ownedBy(destroyer)
    }

    private fun showAuthenticationError() {
        // Shows the dialog at most once per sequence; clearing the flag lets the retry button
        // start a new one.
        if (!authenticationSequenceInProgress) {
            return
        }
        authenticationSequenceInProgress = false

        AlertDialog.Builder(context)
            .setTitle(R.string.error_connection_generic)
            .setMessage(R.string.error_connection_message)
            .setPositiveButton(R.string.btn_retry) { _, _ ->
                startAuthenticationSequence()
            }
            .setNegativeButton(R.string.btn_cancel) { _, _ ->
                ActivityStackUtil.closeApp(activity)
            }
            .setCancelable(false)
            .showIfPossible()
    }

    fun restartAuthenticationSequenceIfNeeded() {
        // Clearing the flag first forces a fresh sequence even if a previous one was still marked
        // running.
        authenticationSequenceInProgress = false
        if (!isAuthenticated()) {
            startAuthenticationSequence()
        }
    }

    override fun stop() {
        restarter.stop()
    }

    override fun destroy() {
        destroyer.destroy()
    }
}
