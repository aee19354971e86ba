package ch.beekeeper.sdk.core.model

import ch.beekeeper.sdk.core.model.interfaces.Transformable
import ch.beekeeper.sdk.core.model.interfaces.Updatable

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A member of a group conversation. Member lists come per conversation, so conversationId is
 * set before storing. The key combines conversation and user.
 */
open class ConversationMember : RealmObject(), Updatable, Transformable {

    @PrimaryKey
    var key: String = ""

    @SerializedName("conversation_id")
    var conversationId: Int = 0

    var user: ConversationMemberUser? = null

    /**
     * "admin" or "member"; the body of the make-admin request carries only this.
     */
    var role: String? = null

    /**
     * Copy of user.displayName, so the member list can be sorted by it.
     */
    var displayName: String = ""

    override var timestamp: Long = 0

    val isChatAdmin: Boolean
        get() = role == ROLE_ADMIN

    override fun transform() {
        key = "$conversationId:${user?.id.orEmpty()}"
        displayName = user?.displayName.orEmpty()
    }

    companion object {
        const val ROLE_ADMIN = "admin"
        const val FIELD_CONVERSATION_ID = "conversationId"
    }
}
