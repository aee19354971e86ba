package ch.beekeeper.sdk.core.model

import io.realm.RealmObject

/**
 * A mention inside a chat message: the offset-th occurrence of search in the text is shown as
 * replace and links to url (e.g. "@jdoe" shown as "Jane Doe").
 */
open class ConversationMention(
    var search: String = "",
    var replace: String = "",
    var offset: Int = 0,
    var url: String? = null,
) : RealmObject() {

    /**
     * The mentioned username, the search text without its leading "@".
     */
    val key: String
        get() = search.removePrefix("@")
}
