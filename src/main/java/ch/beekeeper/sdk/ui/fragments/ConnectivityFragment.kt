/*
 * Shows whether the device is offline and restarts background work when the connection returns;
 * the fragment has no view of its own. In onCreate it subscribes to connectivity changes and hands
 * that subscription to a Restarter. The Restarter is started in onResume and stopped in onPause.
 * On each change, the fragment starts the message-sending, upload and download services if the
 * device is connected and the app is in the foreground. It then refreshes the host activity's
 * offline indicator.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle

import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.services.FileDownloadService
import ch.beekeeper.sdk.ui.services.MessageSendingService
import ch.beekeeper.sdk.ui.services.upload.FileUploadService
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import dagger.android.support.DaggerFragment

import javax.inject.Inject

internal class ConnectivityFragment : DaggerFragment(), FunctionalFragment {

    @Inject
    lateinit var network: ConnectivityService

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    private val restarter = Restarter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        restarter.own(
            with(RestarterUtil) {
                // The three services start only when both conditions hold, but updateView runs on
                // every change, so the indicator also switches back on when the connection is
                // lost.
                network.connectivityChanges.attach { isConnected ->
                    if (isConnected && appLifecycleObserver.isAppInForeground) {
                        MessageSendingService.start(context!!)
                        FileUploadService.start(context!!)
                        FileDownloadService.start(context!!)
                    }
                    updateView()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        restarter.start()
        // The indicator is refreshed directly here, so it shows the current state on return even
        // if no change event arrives.
        updateView()
    }

    override fun onPause() {
        super.onPause()
        restarter.stop()
    }

    private fun updateView() {
        (activity as? BaseActivity)?.updateOfflineIndicator(!network.isConnected())
    }

    internal class Builder : FragmentBuilder<ConnectivityFragment>{

        override fun build() = ConnectivityFragment()
    }

    internal companion object {
        const val FRAGMENT_TAG = "ConnectivityFragment"
    }
}
