/*
 * Pages through the inbox or archive list. Each page's offset is the updated date of the oldest
 * stored item. The first page replaces the stored list and later pages are appended to it.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.xmpp.dto.InboxItem
import ch.beekeeper.sdk.core.utils.Paginator
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Date

class InboxPaginator(
    private val chatRepository: ChatRepository,
    private val archive: Boolean,
    private val limit: Int
) : Paginator<List<InboxItem>, Date>() {

    /**
     * A failed lookup becomes an empty Maybe instead of an error.
     */
    override fun nextOffset(): Maybe<Date> = chatRepository.getOldestInboxItem(archive = archive)
        .map { it.updated }
        .toMaybe()
        .onErrorComplete()
    override fun fetchData(offset: Date?): Single<List<InboxItem>> = chatRepository.fetchInbox(archive, limit, offset)
    override fun onResult(initial: Boolean, result: List<InboxItem>): Completable = if (initial) {
        chatRepository.replaceInbox(result, archive)
    } else {
        chatRepository.appendInbox(result, archive)
    }
    /**
     * With limit 20, a page of 20 gives true and 19 gives false, so a full last page costs one
     * more fetch.
     */
    override fun hasMore(result: List<InboxItem>): Boolean = result.size >= limit
}
