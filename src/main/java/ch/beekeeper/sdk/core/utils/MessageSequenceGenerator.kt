package ch.beekeeper.sdk.core.utils

import ch.beekeeper.sdk.core.model.local.PendingMessage
import io.realm.Realm
import io.realm.Sort

internal class MessageSequenceGenerator(private val conversationId: Int) {

    /**
     * This keeps growing across calls until reset, whatever the base is.
     */
    private var minorSequenceId = 0

    companion object {
        private const val MAX_MINOR_SEQUENCE = 1000
    }

    /**
     * Returns a sequence above the highest pending one of the conversation: the next major part
     * times [MAX_MINOR_SEQUENCE] plus a running minor counter.
     */
    fun next(realm: Realm): Int {
        val lastItem = realm.where(PendingMessage::class.java)
            .equalTo("conversationId", conversationId)
            .sort("sequence", Sort.DESCENDING)
            .findAll()
            .firstOrNull()

        // Example: if the highest pending sequence is 2003, the base is 3 and the result is 3000
        // plus the minor counter.
        val base = if (lastItem != null) {
            (lastItem.sequence / MAX_MINOR_SEQUENCE) + 1
        } else {
            0
        }
        minorSequenceId++

        return base * MAX_MINOR_SEQUENCE + minorSequenceId
    }

    fun reset() {
        minorSequenceId = 0
    }
}
