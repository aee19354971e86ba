/*
 * Binds to a realtime service and relays one channel's status and item streams into its own
 * long-lived subjects, so observers keep one subscription while the channel changes.
 * setServiceConnection must come before bind or destroy, because both dereference the connection.
 * setRealTimeService supplies the bound service and subscribes to the configured channel. The
 * channel name and key may be set before or after the service arrives: before, they are only
 * stored; after, the old channel is released and the new one subscribed.
 */
package ch.beekeeper.sdk.core.services.realtime

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

abstract class BaseRealTimeConnection(
    private val context: Context,
    private val realTimeServiceClass: Class<*>,
) : Destroyable {
    private var isBound = false
    private var serviceConnection: ServiceConnection? = null

    private var channelName: String? = null
    private var channelKey: ByteArray? = null
    var channel: Channel? = null
        private set
    private var realTimeService: BaseRealTimeService? = null

    val realTimeItems: Subject<Any> = PublishSubject.create()
    val realTimeStatuses: Subject<Channel.STATUS> = PublishSubject.create()
    private val subscriptionDestroyer = Destroyer()

    override fun destroy() {
        if (isBound) {
            context.unbindService(serviceConnection!!)
            unbind()
            isBound = false
        }
    }

    fun unsetChannelConfiguration() {
        setChannelConfiguration(null, null)
    }

    fun setChannelConfiguration(channelName: String?, key: ByteArray?) {
        // contentEquals compares the array contents and treats two null keys as equal, so applying
        // an unchanged configuration does nothing.
        if (this.channelName == channelName && channelKey.contentEquals(key)) {
            return
        }
        if (realTimeService != null) {
            unsubscribe()
            this.channelName = channelName
            channelKey = key
            subscribe()
        } else {
            this.channelName = channelName
            channelKey = key
        }
    }

    fun bind() {
        val intent = Intent(context, realTimeServiceClass)
        context.bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
        isBound = true
    }

    fun unbind() {
        channel?.let { realTimeService?.unsubscribeChannel(it.channelName) }
        updateChannel(null)
        realTimeService = null
    }

    fun setServiceConnection(serviceConnection: ServiceConnection) {
        this.serviceConnection = serviceConnection
    }

    fun setRealTimeService(realTimeService: BaseRealTimeService) {
        this.realTimeService = realTimeService
        // When a channel is already held, no new subscription is made, so handing over the service
        // again doesn't subscribe twice.
        if (channel == null) {
            subscribe()
        }
    }

    private fun subscribe() {
        // channelKey must be non-null whenever channelName is set. A null name means there is no
        // subscription, and channel stays as it was.
        channelName?.let { updateChannel(realTimeService!!.subscribeToChannel(it, channelKey!!)) }
    }

    private fun unsubscribe() {
        if (channelName != null) {
            updateChannel(null)
            realTimeService!!.unsubscribeChannel(channelName!!)
        }
    }

    private fun updateChannel(channel: Channel?) {
        // destroy previous subscriptions
        subscriptionDestroyer.destroy()

        this.channel = channel
        channel?.status?.subscribeOn(AndroidSchedulers.mainThread())?.subscribe { realTimeStatuses.onNext(it) }?.ownedBy(subscriptionDestroyer)
        this.channel?.items?.subscribeOn(AndroidSchedulers.mainThread())?.subscribe { realTimeItems.onNext(it) }?.ownedBy(subscriptionDestroyer)
    }
}
