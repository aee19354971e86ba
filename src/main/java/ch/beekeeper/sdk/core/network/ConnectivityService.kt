/*
 * Tracks whether the device has a usable network by registering a ConnectivityManager callback at
 * construction and keeping the result in isConnected. Callback events pass through setConnected,
 * which stores the new state and emits it on a PublishSubject only when it changes.
 * connectivityChanges delivers those emissions on the Android main thread and replays nothing, so
 * callers needing the current state read isConnected().
 */
package ch.beekeeper.sdk.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import ch.beekeeper.sdk.core.dagger.CoreScope
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@CoreScope
class ConnectivityService @Inject constructor(context: Context) : ConnectivityMonitor {

    override val connectivityChanges: Observable<Boolean>
        get() = connectivityChangesSubject.observeOn(AndroidSchedulers.mainThread())

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val connectivityChangesSubject = PublishSubject.create<Boolean>()
    /**
     * JvmName keeps the generated getter from clashing with the isConnected() function the
     * interface requires; Volatile because the network callback writes it while other threads read
     * it.
     */
    @get:JvmName("isConnectedState")
    @Volatile
    var isConnected: Boolean = false
        private set

    init {
        val callback = object : NetworkCallback() {
            private val networks = mutableSetOf<Network?>()
            override fun onAvailable(network: Network) {
                networks.add(network)
                setConnected(true)
            }
            override fun onLost(network: Network?) {
                networks.remove(network)
                // Before N the callback covers every internet-capable network, so losing Wi-Fi
                // while mobile remains leaves the set non-empty and the state true; from N on,
                // losing the default network always reports false.
                setConnected(Build.VERSION.SDK_INT < Build.VERSION_CODES.N && networks.isNotEmpty())
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(callback)
        } else {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                callback
            )
        }
    }

    override fun isConnected(): Boolean = isConnected

    private fun setConnected(value: Boolean) {
        if (isConnected != value) {
            isConnected = value
            connectivityChangesSubject.onNext(value)
        }
    }

}
