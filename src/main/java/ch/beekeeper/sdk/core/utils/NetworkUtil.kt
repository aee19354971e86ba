/*
 * Reads the active network's state through a ConnectivityManager looked up once at construction.
 */
package ch.beekeeper.sdk.core.utils

import android.content.Context
import android.net.ConnectivityManager

class NetworkUtil(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * No active network gives false.
     */
    @Suppress("DEPRECATION")
    fun isOnline(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    fun isMetered(): Boolean = connectivityManager.isActiveNetworkMetered
}
