package ch.beekeeper.sdk.core.model

import ch.beekeeper.sdk.core.model.interfaces.Updatable

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The user's status (GET status): unread counts, plus an announcement or an app update to show.
 * Only one is stored.
 */
open class Status : RealmObject(), Updatable {

    // Primary key that always holds 0, so only a single instance of this object is stored.
    @PrimaryKey
    var singleInstanceDummyId: Int = 0

    /**
     * Unread stream notifications.
     */
    var notifications: Int = 0

    @SerializedName("unread_messages")
    var unreadMessages: Int = 0

    var announcement: Announcement? = null

    var update: Update? = null

    override var timestamp: Long = 0

    fun hasAnnouncement(): Boolean = announcement != null

    fun hasUpdate(): Boolean = update != null
}
