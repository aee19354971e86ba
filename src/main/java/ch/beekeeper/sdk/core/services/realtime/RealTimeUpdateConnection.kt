package ch.beekeeper.sdk.core.services.realtime

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder

/**
 * A connection to [RealTimeUpdateService], bound as soon as it is created. Set the channel with
 * setChannelConfiguration and observe realTimeItems; destroy unbinds it.
 */
class RealTimeUpdateConnection(context: Context) :
    BaseRealTimeConnection(context, RealTimeUpdateService::class.java) {

    init {
        setServiceConnection(object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                setRealTimeService((binder as RealTimeUpdateService.ServiceBinder).service)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                unbind()
            }
        })
        bind()
    }
}
