package ch.beekeeper.sdk.core.model

/**
 * Delivery state of a message as shown to its sender. order ranks the states by progress, so the
 * furthest state of several receipts can be picked. toString() is the stored value
 * (Message.currentReceiptState).
 */
enum class MessageReceiptState(private val value: String, val order: Int) {
    FAILED("failed", -1),
    SENDING("sending", 0),
    SENT("sent", 1),
    NOT_READ("not_read", 2),
    READ("read", 3),
    PARTIALLY_READ("partially_read", 4),
    FULLY_READ("fully_read", 5);

    override fun toString(): String = value

    companion object {
        /**
         * Accepts "partially_read" as well as "partially-read". Unknown or missing values count as
         * SENT.
         */
        fun parse(value: String?): MessageReceiptState {
            val normalized = value?.replace('-', '_')
            return values().firstOrNull { it.value.equals(normalized, ignoreCase = true) } ?: SENT
        }
    }
}
