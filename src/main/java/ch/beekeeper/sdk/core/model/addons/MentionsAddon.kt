/*
 * Keeps a message's mentions in a Realm-managed list; Realm builds it through the no-argument
 * constructor.
 */
package ch.beekeeper.sdk.core.model.addons

import ch.beekeeper.sdk.core.model.ConversationMention

import io.realm.RealmList
import io.realm.RealmObject

/**
 * The mentions of a chat message.
 */
open class MentionsAddon() : RealmObject(), Addon {

    override var uuid: String? = null

    var mentions: RealmList<ConversationMention> = RealmList()

    /**
     * Copies the given mentions into the list; uuid stays null.
     */
    constructor(mentions: List<ConversationMention>) : this() {
        this.mentions.addAll(mentions)
    }
}
