package ch.beekeeper.sdk.core.services.realtime

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder

/**
 * A connection to [RealTimePresenceService], bound as soon as it is created. Besides receiving the
 * presence states of others on realTimeItems, it publishes this user's own state.
 */
class RealTimePresenceConnection(context: Context) :
    BaseRealTimeConnection(context, RealTimePresenceService::class.java) {

    private var presenceService: RealTimePresenceService? = null

    init {
        setServiceConnection(object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                val service = (binder as RealTimePresenceService.ServiceBinder).service
                presenceService = service
                setRealTimeService(service)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                presenceService = null
                unbind()
            }
        })
        bind()
    }

    /**
     * Sends the state for [uuid] on the current channel. Without a bound service or a channel it
     * is dropped.
     */
    fun sendStateUpdate(uuid: String, data: Any) {
        val channel = channel ?: return
        presenceService?.sendStateUpdate(channel.channelName, uuid, data)
    }

    override fun destroy() {
        super.destroy()
        presenceService = null
    }
}
