package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.domains.trackPushNotificationReceived
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.client.v2.BeekeeperServices
import ch.beekeeper.sdk.core.client.v2.dto.Device
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.context
import ch.beekeeper.sdk.core.utils.extensions.injectDependencies
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.ownedBy

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mixpanel.android.mpmetrics.MixpanelFCMMessagingService

import io.reactivex.Completable
import io.reactivex.Single

import java.io.IOException

import javax.inject.Inject

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PushNotificationService : FirebaseMessagingService() {

    @Inject
    lateinit var client: BeekeeperClient
    @Inject
    lateinit var preferences: UserPreferences
    @Inject
    lateinit var credentials: BeekeeperCredentials
    @Inject
    lateinit var analytics: Analytics

    private val pushNotificationPayloadHandler by lazy {
        PushNotificationPayloadHandler(context)
    }

    private val destroyer by lazy { Destroyer() }

    override fun onCreate() {
        super.onCreate()
        // The lateinit fields must be injected here, before any token or message callback reads
        // them.
        injectDependencies()
    }

    override fun onNewToken(token: String) {
        MixpanelFCMMessagingService.addToken(token)
        // Errors are swallowed here because conflicts are already handled in doOnError. The
        // subscription is disposed in onDestroy.
        registerPushToken(context, client, preferences, credentials, token)
                .subscribe({}, {})
                .ownedBy(destroyer)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val payload: Map<String, String> = remoteMessage.data
        // Payloads with the mp_message key are shown by Mixpanel and skip our count and
        // notification handling.
        if (isMixpanelMessage(payload)) {
            MixpanelFCMMessagingService.showPushNotification(applicationContext, remoteMessage.toIntent())
        } else {
            handleNotificationCounts(payload)
            handlePushNotification(payload)
        }
    }

    /**
     * @param payload new push notification payload
     */
    private fun handleNotificationCounts(payload: Map<String, String>) {
        with(PushNotificationUnreadCounts(payload)) {
            val streamNotificationCount = streamNotificationCount
            val conversationNotificationCount = conversationNotificationCount
            // The stored counts change only when both values are present, so a payload with just
            // one count leaves both as they are.
            if (streamNotificationCount != null && conversationNotificationCount != null) {
                pushNotificationPayloadHandler.handleNotificationCounts(streamNotificationCount, conversationNotificationCount)
            }
        }
    }

    /**
     * @param payload new push notification payload
     */
    private fun handlePushNotification(payload: Map<String, String>) {
        with(PushNotificationPayloadParser.parse(payload)) {
            // Analytics are recorded only when a tracking type was parsed, but the notification is
            // always handled.
            trackingType?.let { type ->
                analytics.trackPushNotificationReceived(type)
            }
            pushNotificationPayloadHandler.handlePushNotification(this)
        }
    }

    private fun isMixpanelMessage(data: Map<String, String>) =
            data.containsKey(MIXPANEL_DATA_TYPE)

    override fun onDestroy() {
        super.onDestroy()
        destroyer.destroy()
    }

    companion object {

        private const val MIXPANEL_DATA_TYPE = "mp_message"

        /**
         * register the token with the user
         *
         * triggers a new token generation if a token with the same value is already registered for another user
         *
         * @param context the context
         * @param client the client
         * @param preferences the preferences
         * @param credentials the credentials
         * @param token the push token
         */
        internal fun registerPushToken(
                context: Context,
                client: BeekeeperClient,
                preferences: UserPreferences,
                credentials: BeekeeperCredentials,
                token: String
        ): Completable {
            // Without a domain name and an auth token there is no user to register for, so this
            // completes without any request.
            return if (credentials.hasDomainName() && credentials.hasToken()) {
                logInfo("Registering new push token")
                BeekeeperServices.enqueue(client.pushNotifications.register(Device(context.packageName, token, preferences.uniqueDeviceId)))
                        .ignoreElement()
            } else {
                Completable.complete()
            }.doOnError { throwable ->
                val exception = throwable as? BeekeeperServiceException
                // A conflict means this token is already registered for another user. Dropping it
                // and getting a new one lets this user register a distinct token.
                if (exception?.isConflict == true) {
                    regenerateToken()
                }
            }
        }

        fun fetchAndRegisterPushToken(
                context: Context,
                client: BeekeeperClient,
                preferences: UserPreferences,
                credentials: BeekeeperCredentials
        ): Completable {
            // This turns the Firebase task callbacks into a Single, and a cancelled fetch becomes
            // an error.
            return Single.create<String> { emitter ->
                FirebaseInstanceId.getInstance().instanceId
                        .addOnSuccessListener { result -> emitter.onSuccess(result.token) }
                        .addOnFailureListener { exception -> emitter.onError(exception) }
                        .addOnCanceledListener { emitter.onError(Exception("Token fetching canceled")) }
            }
                .flatMapCompletable { token ->
                    registerPushToken(context, client, preferences, credentials, token)
                }
        }

        /**
         * invalidate the current token
         *
         * scrap the existing token and do not generate a new one
         */
        fun invalidateToken() {
            resetToken(false)
        }

        /**
         * regenerate the push token
         *
         * scrap the existing token and generate a new one
         */
        internal fun regenerateToken() {
            resetToken(true)
        }

        private fun resetToken(regenerate: Boolean) {
            doAsync {
                try {
                    // deleteInstanceId blocks on network I/O, so it runs on a background thread.
                    // An IOException is ignored, so a regeneration is still attempted.
                    FirebaseInstanceId.getInstance().deleteInstanceId()
                } catch (exception: IOException) {
                    // ignore IOException
                }
                if (regenerate) {
                    // Reading instanceId starts fetching a fresh token, which Firebase then
                    // delivers to onNewToken for registration. The result is not used here.
                    uiThread {
                        FirebaseInstanceId.getInstance().instanceId
                    }
                }
            }
        }
    }
}
