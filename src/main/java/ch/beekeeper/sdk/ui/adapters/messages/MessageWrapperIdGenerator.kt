package ch.beekeeper.sdk.ui.adapters.messages

import ch.beekeeper.sdk.core.model.MessageWrapper
import ch.beekeeper.sdk.core.model.local.PendingMessage

/**
 * Generates a unique id for every message. Saved messages use the id of their message; for pending messages
 * the id is predicted with `calculateUniqueItemId`.
 *
 * To make sure that the ids of pending messages are generated only once, the predicted id is saved into the map `itemIdCache`
 */
class MessageWrapperIdGenerator {

    private val itemIdCache = mutableMapOf<String, Long>()

    fun getId(messageWrapper: MessageWrapper): Long {
        val uuid = messageWrapper.uuid
        // The cache is read first, so a pending message keeps its predicted id after it is saved
        // under the same uuid. Ids of saved messages are never cached.
        return itemIdCache[uuid]
            ?: if (messageWrapper.isSavedMessage) {
                messageWrapper.message!!.id.toLong()
            } else {
                calculateUniqueItemId(messageWrapper.pendingMessage!!).also {
                    itemIdCache[uuid] = it
                }
            }
    }

    /**
     * ItemId for Messages to be integrated into the [DiffUtil] is a composition of [PendingMessage.created] + [PendingMessage.sequence]
     * Moreover, the value is negated, as the assumption is:
     *  - PendingMessage ids < 0
     *  - Message ids > 0
     */
    private fun calculateUniqueItemId(pendingMessage: PendingMessage) =
        -(pendingMessage.created.time % 100000000 * 1000000 + pendingMessage.sequence + 3)
}
