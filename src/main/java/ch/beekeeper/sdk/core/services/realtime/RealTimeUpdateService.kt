package ch.beekeeper.sdk.core.services.realtime

import android.content.Intent
import android.os.Binder

import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logDebug

import com.pubnub.api.PubNub
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.inject.Inject

/**
 * Receives the encrypted update messages of the sync and stream channels, stores their content in
 * Realm through [RealTimeUpdateProcessor] and announces newly created items on the channel's
 * items. Messages are processed one at a time on a background thread, in the order they arrive;
 * items and statuses are delivered on the main thread.
 */
class RealTimeUpdateService : BaseRealTimeService() {

    @Inject
    lateinit var realmFactory: RealmFactory

    private val binder = ServiceBinder()
    private val processor = RealTimeUpdateProcessor()
    private val destroyer = Destroyer()
    private val processingExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun onBind(intent: Intent) = binder

    override fun onCreate() {
        super.onCreate()
        logDebug("creating real-time update service")

        destroyer.own(
            processor.newItems
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (channel, item) -> channel.items.onNext(item) }, { Logging.exception(javaClass.name, it) })
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        logDebug("destroying real-time update service")

        destroyer.destroy()
        processingExecutor.shutdown()
    }

    override fun subscribeToChannel(channelName: String, key: ByteArray): Channel? {
        val pubNub = initPubNub() ?: return null

        // putIfAbsent keeps the first Channel, so a later key passed for the same name is ignored.
        channels.putIfAbsent(channelName, Channel(channelName, key))

        val channel = channels[channelName]!!

        // subscribe only if there was no subscription for this channel
        if (channel.checkForZeroAndIncreaseCount()) {
            logDebug("Subscribing to PubNub channel")
            pubNub.subscribe().channels(listOf(channelName)).execute()
        }

        return channel
    }

    override fun initListener(pubNub: PubNub) {
        pubNub.addListener(object : SimplePubNubSubscribeCallback() {

            override fun message(pubNub: PubNub, message: PNMessageResult) {
                // Messages of channels that were released meanwhile are dropped.
                val channel = channels[message.channel] ?: return
                val payload = message.message

                processingExecutor.execute {
                    try {
                        val json = channel.encryption.decrypt(payload.asString)
                        processMessage(json, channel)
                    } catch (e: Throwable) {
                        Logging.exception(javaClass.name, e)
                    }
                }
            }

            override fun status(pubNub: PubNub, status: PNStatus) {
                val channelStatus = when (status.category) {
                    PNStatusCategory.PNConnectedCategory -> Channel.STATUS.CONNECTED
                    PNStatusCategory.PNReconnectedCategory -> Channel.STATUS.RECONNECTED
                    PNStatusCategory.PNUnexpectedDisconnectCategory,
                    PNStatusCategory.PNNetworkIssuesCategory,
                    PNStatusCategory.PNReconnectionAttemptsExhaustedCategory -> Channel.STATUS.DISCONNECTED
                    else -> return
                }
                // A connect names the channels it concerns; reconnects and disconnects affect the
                // whole subscription.
                val affectedChannels = status.affectedChannels
                    ?.takeIf { channelStatus == Channel.STATUS.CONNECTED && it.isNotEmpty() }
                    ?.mapNotNull { channels[it] }
                    ?: channels.values.toList()

                AndroidSchedulers.mainThread().scheduleDirect {
                    affectedChannels.forEach { it.status.onNext(channelStatus) }
                }
            }
        })
    }

    /**
     * Runs on the processing thread. The persistent Realm is opened per message; the temporary one
     * only when the processor asks for it, and the processor closes that one itself.
     */
    private fun processMessage(json: String, channel: Channel) {
        realmFactory.createInstance(RealmType.DEFAULT).use { realm ->
            processor.process(json, channel, realm) { realmFactory.createInstance(RealmType.TEMPORARY) }
        }
    }

    inner class ServiceBinder : Binder() {
        val service: RealTimeUpdateService
            get() = this@RealTimeUpdateService
    }
}
