/*
 * Records a chat being opened as an Event whose five properties are taken straight from the
 * constructor arguments, with none optional.
 */
package ly.iterative.itly

class ChatOpened(
    admin: Boolean,
    archived: Boolean,
    conversationType: String,
    muted: Boolean,
    unread: Boolean,
) : Event(
    "Chat Opened",
    mapOf<String, Any>(
        "Admin" to admin,
        "Archived" to archived,
        "Conversation Type" to conversationType,
        "Muted" to muted,
        "Unread" to unread,
    ),
    "dd0188ff-80fa-40e5-b573-212ac1107497",
    "2.0.0",
) {
}
