/*
 * Produces a single XMPP config from ConfigRepository. When the caller passes the config it
 * already holds, any config with the same secret is skipped.
 */
package ch.beekeeper.features.chat.xmpp.usecases

import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.model.XMPPConfig
import ch.beekeeper.sdk.ui.viewmodels.usecases.SingleParamsUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetXMPPConfigUseCase @Inject constructor(private val configRepository: ConfigRepository) : SingleParamsUseCase<GetXMPPConfigUseCase.Params, XMPPConfig>() {

    data class Params(val previousXMPPConfig: XMPPConfig? = null)

    override fun buildUseCase(params: Params): Single<XMPPConfig> {
        var xmppConfig = configRepository.getXMPPConfig()
        params.previousXMPPConfig?.let {
            // Prevent from emitting the same XMPP config, if the secret didn't change
            xmppConfig = xmppConfig.filter { xmppConfig -> xmppConfig.secret != it.secret }
        }
        /**
         * firstOrError fails the Single if the stream ends before any config passes the filter.
         */
        return xmppConfig.firstOrError()
    }
}
