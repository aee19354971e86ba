/*
 * Specializes the shared inbox view model for archived chats by passing the archive flag as true
 * to the repository query, the fetch use case and the update check.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels

import android.app.Application
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase

class ArchiveViewModel(application: Application) : BaseInboxViewModel(application) {

    override fun initInboxItemsFromRepository() = chatRepository.getObservableInboxItems(archive = true)

    /**
     * Built lazily on first access, so chatRepository is read only at that point.
     */
    override val fetchInboxUseCase: FetchInboxUseCase by lazy { FetchInboxUseCase(chatRepository, isArchive = true) }

    override fun shouldUpdate() = updateInboxIfNeededUseCase.execute(UpdateInboxIfNeededUseCase.Params(archive = true))

    override fun canUnarchive() = true
}
