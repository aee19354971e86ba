/*
 * Stores one group chat's id, title, description, avatar and flags for allowed title, description
 * and avatar edits, member additions and leaving, as a Realm object keyed by id. Every constructor
 * parameter has a default, so the class can also be built with no arguments, and init just copies
 * each parameter into its persisted field.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.sdk.core.model.interfaces.Updatable

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import me.sargunvohra.lib.ktunits.minutes
import me.sargunvohra.lib.ktunits.TimeValue

open class GroupChatRealmModel(
    id: String = "",
    avatar: String? = null,
    title: String = "",
    description: String? = null,
    canUpdateTitle: Boolean = false,
    canUpdateDescription: Boolean = false,
    canUpdateAvatar: Boolean = false,
    canAddMember: Boolean = false,
    canLeave: Boolean = false
) : RealmObject(), Updatable {

    companion object {
        const val FIELD_ID = "id"
    }

    /**
     * Required by Updatable; it starts at 0 and the constructor never sets it.
     */
    override var timestamp: Long = 0L

    override val maxCacheAge: TimeValue
        get() = 3.minutes

    @PrimaryKey
    var id = ""

    var avatar: String? = null
    var title: String = ""
    var description: String? = null
    var canUpdateTitle = false
    var canUpdateDescription = false
    var canUpdateAvatar = false
    var canAddMember = false
    var canLeave = false

    init {
        this.id = id
        this.avatar = avatar
        this.title = title
        this.description = description
        this.canUpdateTitle = canUpdateTitle
        this.canUpdateDescription = canUpdateDescription
        this.canUpdateAvatar = canUpdateAvatar
        this.canAddMember = canAddMember
        this.canLeave = canLeave
    }
}
