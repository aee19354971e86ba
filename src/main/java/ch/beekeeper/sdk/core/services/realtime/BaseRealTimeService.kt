package ch.beekeeper.sdk.core.services.realtime

import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.extensions.logInfo

import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.enums.PNOperationType
import com.pubnub.api.enums.PNReconnectionPolicy
import com.pubnub.api.models.consumer.PNStatus

import dagger.android.DaggerService

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

import javax.inject.Inject

abstract class BaseRealTimeService : DaggerService() {
    @Inject
    lateinit var preferences: UserPreferences
    /**
     * Keyed by channel name and shared by all connections, with the use count kept on each
     * Channel.
     */
    protected val channels: ConcurrentMap<String, Channel> = ConcurrentHashMap()
    protected var pubNub: PubNub? = null

    override fun onDestroy() {
        super.onDestroy()
        pubNub?.run {
            // Destroyed once the leave of unsubscribeAll is answered, as destroying cancels the
            // requests still running; the forced form also ends the consumer thread.
            addListener(object : SimplePubNubSubscribeCallback() {
                override fun status(pubNub: PubNub, status: PNStatus) {
                    if (status.operation == PNOperationType.PNUnsubscribeOperation) pubNub.forceDestroy()
                }
            })
            unsubscribeAll()
        }
    }

    protected abstract fun initListener(pubNub: PubNub)
    abstract fun subscribeToChannel(channelName: String, key: ByteArray): Channel?

    fun unsubscribeChannel(channelName: String) {
        pubNub?.apply {
            // PubNub is unsubscribed only when the last connection releases the channel. Names
            // that are not in the map are ignored.
            if (channels[channelName]?.decreaseCountAndCheckForZero() == true) {
                unsubscribe().channels(listOf(channelName)).execute()
            }
        }
    }

    /**
     * Creates the client once. Without a valid config it returns null and tries again on the next
     * call.
     */
    protected fun initPubNub(): PubNub? {
        if (pubNub == null) {
            val tenantConfig = preferences.tenantConfig
            if (!tenantConfig.isValid()) {
                logInfo("Cannot connect to PubNub: No subscribe key")
                return null
            }
            PNConfiguration().apply {
                this.subscribeKey = tenantConfig.integrations.pubNub.subscribeKey
                // Reconnects without a practical limit, waiting in a linear pattern between
                // attempts.
                maximumReconnectionRetries = Integer.MAX_VALUE
                this.reconnectionPolicy = PNReconnectionPolicy.LINEAR
                // A stand-in server (runs and tests on this machine) is reached in plain HTTP.
                // Without the property the SDK's default origin is used.
                System.getProperty(PUBNUB_ORIGIN_PROPERTY)?.takeIf { it.isNotBlank() }?.let { origin ->
                    this.origin = origin
                    this.isSecure = false
                }
            }.let {
                PubNub(it)
            }.also {
                // Assigned before initListener, so the listener code can already see pubNub.
                pubNub = it
            }.let(::initListener)
        }
        return pubNub
    }

    companion object {
        /**
         * Java system property naming the PubNub origin (host[:port]) to connect to instead of
         * the SDK's default, e.g. `-Dbeekeeper.pubnub.origin=127.0.0.1:8090`.
         */
        const val PUBNUB_ORIGIN_PROPERTY = "beekeeper.pubnub.origin"
    }
}
