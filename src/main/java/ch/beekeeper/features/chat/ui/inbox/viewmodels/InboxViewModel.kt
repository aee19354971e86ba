/*
 * Specializes the shared inbox view model for the active, non-archived chat list by passing
 * archive as false throughout, and allows archiving.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels

import android.app.Application
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase

class InboxViewModel(application: Application) : BaseInboxViewModel(application) {

    override fun initInboxItemsFromRepository() = chatRepository.getObservableInboxItems(archive = false)

    /**
     * Created lazily on first access, so the repository is only read when the fetch use case is
     * first needed.
     */
    override val fetchInboxUseCase: FetchInboxUseCase by lazy { FetchInboxUseCase(chatRepository, isArchive = false) }

    override fun shouldUpdate() = updateInboxIfNeededUseCase.execute(UpdateInboxIfNeededUseCase.Params(archive = false))

    override fun canArchive() = true
}
