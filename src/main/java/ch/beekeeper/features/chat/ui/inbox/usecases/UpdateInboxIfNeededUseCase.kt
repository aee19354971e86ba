/*
 * Lets the UpdateIfNeededUseCase base, built with the XMPP connection monitor, ask whether the
 * inbox or archive list needs an update.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor
import ch.beekeeper.sdk.ui.viewmodels.usecases.UpdateIfNeededUseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateInboxIfNeededUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    network: XMPPConnectionMonitor
) : UpdateIfNeededUseCase<UpdateInboxIfNeededUseCase.Params>(network) {

    data class Params(val archive: Boolean)

    /**
     * The archive flag chooses which list the repository checks.
     */
    override fun shouldUpdate(params: Params): Single<Boolean> = chatRepository.shouldUpdateInbox(archive = params.archive)
}
