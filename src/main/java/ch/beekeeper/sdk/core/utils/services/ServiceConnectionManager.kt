/*
 * Binds an Android service for the span of a lifecycle: as a LifecycleObserver it binds on
 * ON_START and unbinds on ON_STOP, and the ServiceConnection callbacks set or clear `service` and
 * pass the result to the listener. The context is held weakly, so binding and unbinding do nothing
 * once it has been collected.
 */
package ch.beekeeper.sdk.core.utils.services

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

/**
 * Provides the possibility to bind and unbind a service to e.g. an Activity or Fragment Lifecycle
 */
class ServiceConnectionManager<T>(context: Context, private val serviceClass: Class<T>, private val serviceBindListener: (T?) -> Unit = {}) : LifecycleObserver where T : Service, T : Bindable<T> {
    private val contextReference = WeakReference(context)
    var service: T? = null
        private set

    private val connection = object : ServiceConnection {
        override fun onServiceDisconnected(arg0: ComponentName) {
            service = null
            serviceBindListener(null)
        }

        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            // The cast requires the service's onBind to return a ServiceBinder<T>; any other
            // binder throws ClassCastException here.
            service = (binder as ServiceBinder<T>).service
            serviceBindListener(service)
        }
    }

    private val context: Context?
        get() = contextReference.get()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun bindService() {
        context?.bindService(Intent(context, serviceClass), connection, Context.BIND_AUTO_CREATE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun unbindService() {
        // Cleared by hand because Android calls onServiceDisconnected only when the connection is
        // lost, not on an explicit unbind; the listener is not told of this reset.
        service = null
        context?.unbindService(connection)
    }
}
