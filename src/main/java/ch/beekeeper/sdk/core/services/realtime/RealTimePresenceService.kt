/*
 * Bridges PubNub presence events to per-channel item streams, with encrypted presence state in
 * both directions. subscribeToChannel registers a Channel under the suffixed name and subscribes
 * PubNub to the plain name with presence when checkForZeroAndIncreaseCount reports no earlier use.
 * The listener set up in initListener maps each presence event back to that suffixed key, decrypts
 * its state and dispatches it by its "type" field to an Action. sendStateUpdate does the reverse:
 * it encrypts an object with the same Channel's encryption and sets it as presence state.
 */
package ch.beekeeper.sdk.core.services.realtime

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import ch.beekeeper.sdk.core.dto.TypingNotification
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.presence.PNSetStateResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import java.util.Collections
import java.util.regex.Pattern

class RealTimePresenceService : BaseRealTimeService() {

    companion object {
        private const val PRESENCE_CHANNEL_SUFFIX = "-pnpres"

        /**
         * Matches any name already ending in "-pnpres", e.g. "team-pnpres" matches and "team" does
         * not, so the suffix is never added twice.
         */
        private val PRESENCE_CHANNEL_SUFFIX_PATTERN = Pattern.compile(".*($PRESENCE_CHANNEL_SUFFIX)$")

        private const val PROPERTY_TYPE = "type"
        private const val PROPERTY_ENCRYPTED_STATE = "encrypted_state"

        private val presenceTypeToActionMapping: Map<String, Action>

        private val gson: Gson

        init {
            // Keys are the "type" values found in decrypted presence state; a type with no entry
            // here is ignored by the listener.
            presenceTypeToActionMapping = mapOf(
                "typing_notification" to TypingNotificationsAction()
            )

            gson = Gson()
        }
    }

    private val binder = ServiceBinder()

    private interface Action {
        fun perform(message: JsonObject, channel: Channel)
    }

    private class TypingNotificationsAction : Action {

        override fun perform(message: JsonObject, channel: Channel) {
            // A parse failure is logged and the message dropped, and a notification failing
            // isValid is dropped too, so only valid notifications reach channel.items.
            val notification = try {
                gson.fromJson(message, TypingNotification::class.java)
            } catch (e: Throwable) {
                Logging.exception(javaClass.name, e)
                null
            } ?: return

            if (notification.isValid()) {
                channel.items.onNext(notification)
            }
        }
    }

    override fun onBind(intent: Intent) = binder

    override fun onCreate() {
        super.onCreate()

        logDebug("creating real-time presence service")
    }

    override fun onDestroy() {
        super.onDestroy()

        logDebug("destroying real-time presence service")
    }

    override fun subscribeToChannel(channelName: String, key: ByteArray): Channel? {
        val pubNub = initPubNub() ?: return null

        val wrappedChannelName = addPresenceSuffix(channelName)

        // putIfAbsent keeps an already registered Channel, so a later call for the same name
        // reuses the first Channel and its key, not the new one.
        channels.putIfAbsent(wrappedChannelName, Channel(wrappedChannelName, key))

        val channel = channels[wrappedChannelName]!!

        // subscribe only if there was no subscription for this channel
        if (channel.checkForZeroAndIncreaseCount()) {

            // notify pubNub about a usage of a new channel
            logDebug("Subscribing to PubNub presence channel")
            // Subscribes with the plain name; withPresence is what makes PubNub deliver the
            // presence events the listener handles.
            pubNub.subscribe().channels(listOf(channelName)).withPresence().execute()
        }

        return channel
    }

    override fun initListener(pubNub: PubNub) {
        pubNub.addListener(object : SimplePubNubSubscribeCallback() {

            override fun presence(pubNub: PubNub, presence: PNPresenceEventResult) {
                val presenceChannelName = presence.channel
                // Both name forms map to one key, e.g. "team" and "team-pnpres" both give
                // "team-pnpres", the key subscribeToChannel stored.
                val wrappedPresenceChannelName = addPresenceSuffix(presenceChannelName)
                val channel = channels[wrappedPresenceChannelName]

                if (presence.state != null && channel != null) {
                    try {
                        val encryption = channel.encryption
                        val encryptedData = presence.state.asJsonObject

                        // State without the encrypted field, or decrypted JSON without a type, is
                        // skipped silently; any decrypt or parse error is caught below and only
                        // logged.
                        if (!encryptedData.has(PROPERTY_ENCRYPTED_STATE)) {
                            return
                        }

                        val stateJsonEncrypted = encryptedData.get(PROPERTY_ENCRYPTED_STATE).asString
                        val json = JsonParser().parse(encryption.decrypt(stateJsonEncrypted)).asJsonObject

                        if (!json.has(PROPERTY_TYPE)) {
                            return
                        }

                        val type = json.get(PROPERTY_TYPE).asString
                        presenceTypeToActionMapping[type]?.perform(json, channel)
                    } catch (e: Throwable) {
                        Logging.exception(javaClass.name, e)
                    }
                }
            }
        })
    }

    fun sendStateUpdate(channelName: String, uuid: String, data: Any) {
        // The lookup uses the name exactly as given (the suffixed map key). PubNub gets the plain
        // name, the channel subscribeToChannel subscribed with presence.
        val channel = channels[channelName]

        if (channel != null) {
            val encryption = channel.encryption
            try {
                val stateJson = gson.toJson(data)
                val stateJsonEncrypted = encryption.encrypt(stateJson)
                // Throws if PubNub was never set up; the catch logs it and no state is sent.
                val pubNub = pubNub!!

                pubNub.setPresenceState()
                    .channels(listOf(channelName.removeSuffix(PRESENCE_CHANNEL_SUFFIX)))
                    .uuid(uuid)
                    .state(Collections.singletonMap(PROPERTY_ENCRYPTED_STATE, stateJsonEncrypted))
                    .async(object : PNCallback<PNSetStateResult> {
                        override fun onResponse(result: PNSetStateResult?, status: PNStatus) {
                            // the outcome of the state update is not used
                        }
                    })
            } catch (e: Throwable) {
                Logging.exception(javaClass.name, e)
            }
        }

    }

    private fun addPresenceSuffix(channelName: String) =
        if (!PRESENCE_CHANNEL_SUFFIX_PATTERN.matcher(channelName).matches()) {
            channelName + PRESENCE_CHANNEL_SUFFIX
        } else {
            channelName
        }

    /**
     * Returned from onBind; local clients read service to call subscribeToChannel and
     * sendStateUpdate on this instance.
     */
    inner class ServiceBinder : Binder() {
        val service: RealTimePresenceService
            get() = this@RealTimePresenceService
    }
}
