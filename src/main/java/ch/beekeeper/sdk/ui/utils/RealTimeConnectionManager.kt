/*
 * Keeps the real-time update connection's channel in step with the client configuration: the
 * callback given to RestarterUtil.attach for the config data calls updateConnection, which sets
 * the channel name and key when credentials exist and unsets the channel otherwise. The attachment
 * is owned by a Restarter that start and stop drive, while the ConfigController is owned by a
 * Destroyer that destroy releases.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.model.ClientConfig
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateConnection
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.ui.controllers.ConfigController
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

internal class RealTimeConnectionManager(
    context: Context,
    private val syncServiceConnection: RealTimeUpdateConnection
) : Restartable, Destroyable {

    private val destroyer = Destroyer()
    private val restarter = Restarter()

    private val controller = destroyer.own(ConfigController(context))
    private val clientConfigData: SingleItemData<ClientConfig> = controller.getClientConfig()

    init {
        restarter.own(RestarterUtil.attach(clientConfigData) { updateConnection() })
    }

    private fun updateConnection() {
        // A missing config item and a config without channel credentials both lead to
        // unsetChannelConfiguration.
        val channelCredentials = clientConfigData.item?.channelCredentials
        if (channelCredentials != null) {
            syncServiceConnection.setChannelConfiguration(
                channelCredentials.channelName,
                channelCredentials.key
            )
        } else {
            syncServiceConnection.unsetChannelConfiguration()
        }
    }

    override fun start() {
        restarter.start()
    }

    override fun stop() {
        restarter.stop()
    }

    override fun destroy() {
        destroyer.destroy()
    }
}
