/*
 * Stores one user's role and permissions in one group chat as a Realm object. The primary key
 * joins the group chat id and the user id, so each user has at most one row per group chat. The
 * role enum is kept as a string and is parsed again on every read.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.sdk.core.model.interfaces.Updatable

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import me.sargunvohra.lib.ktunits.minutes
import me.sargunvohra.lib.ktunits.TimeValue

open class GroupChatMemberRealmModel(
    userId: String = "",
    groupChatId: String = "",
    role: GroupChatMemberDTO.Role = GroupChatMemberDTO.Role.MEMBER,
    canRemove: Boolean = false,
    canGrantAdmin: Boolean = false,
    canRevokeAdmin: Boolean = false
) : RealmObject(), Updatable {

    override var timestamp: Long = 0L

    @PrimaryKey
    var id = ""

    /**
     * It is lateinit, but init always assigns it, so a constructed instance never leaves it unset.
     */
    lateinit var userId: String

    @Index
    lateinit var groupChatId: String

    var serializedRole: String? = null

    var canRemove = false
    var canGrantAdmin = false
    var canRevokeAdmin = false

    init {
        this.userId = userId
        this.groupChatId = groupChatId
        this.canRemove = canRemove
        this.canGrantAdmin = canGrantAdmin
        this.canRevokeAdmin = canRevokeAdmin
        this.id = generatePrimaryKey(this.groupChatId, this.userId)
        this.serializedRole = role.toString()
    }

    override val maxCacheAge: TimeValue
        get() = 3.minutes

    var role: GroupChatMemberDTO.Role
        get() = GroupChatMemberDTO.Role.parse(serializedRole)
        set(value) {
            this.serializedRole = value.toString()
        }

    companion object {
        const val FIELD_USER_ID = "userId"
        const val FIELD_GROUP_CHAT_ID = "groupChatId"

        /**
         * For example, groupChatId "g1" and userId "u7" give "g1/u7". The key is computed only
         * once, in init, so changing userId or groupChatId later does not update id.
         */
        fun generatePrimaryKey(groupChatId: String, userId: String) = "$groupChatId/$userId"
    }
}
