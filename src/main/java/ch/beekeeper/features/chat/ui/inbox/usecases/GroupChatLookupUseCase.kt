/*
 * Keeps an in-memory cache of group chats by id and fetches only the ids it does not already hold.
 * A second set marks ids whose fetch has started, so overlapping requests skip them. buildUseCase
 * returns null when there is nothing to load. Otherwise it returns an Observable that fills the
 * cache as results arrive and emits only Unit. Callers then read chats through getGroupChat.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.data.models.GroupChat
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class GroupChatLookupUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) : ParamsUseCase<GroupChatLookupUseCase.Params, Observable<Unit>?>() {

    data class Params(val groupChatIds: Set<String>)

    private val groupChatsById = mutableMapOf<String, GroupChat>()
    /**
     * Ids are added when the fetch is subscribed to and removed when they arrive, on error, or in
     * doFinally.
     */
    private val groupChatIdsBeingLoaded = mutableSetOf<String>()

    fun getGroupChat(id: String): GroupChat? {
        return groupChatsById[id]
    }

    /**
     * Only the cache is cleared; ids still in flight stay marked until their fetch emits, ends or
     * is disposed.
     */
    fun reset() {
        groupChatsById.clear()
    }

    override fun buildUseCase(params: Params): Observable<Unit>? {
        // For example, with requested {a, b, c}, a cached and b in flight, this leaves {c}.
        val missingGroupChatIds =
            params.groupChatIds.filter { !groupChatsById.containsKey(it) }.filter { !groupChatIdsBeingLoaded.contains(it) }.toSet()
        // Nothing to load when every id is already cached or being loaded
        if (missingGroupChatIds.isEmpty()) {
            // Callers must handle null, which means no fetch was started and no emission will
            // come.
            return null
        }
        return chatRepository.getOrFetchGroupChats(missingGroupChatIds)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Marking on subscribe rather than at build time means an Observable that is never
                // subscribed does not block its ids.
                groupChatIdsBeingLoaded.addAll(missingGroupChatIds)
            }
            .doOnNext { loadedGroupChats ->
                groupChatIdsBeingLoaded.removeAll(loadedGroupChats.map { it.id })
                // Requested ids missing from this result stay marked until the error or doFinally
                // step clears them.
                loadedGroupChats.forEach { groupChat ->
                    groupChatsById[groupChat.id] = groupChat
                }
            }
            .doOnError { groupChatIdsBeingLoaded.removeAll(missingGroupChatIds) }
            .doFinally { groupChatIdsBeingLoaded.removeAll(missingGroupChatIds) }
            .map { }
    }
}
