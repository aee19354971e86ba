/*
 * Embedded as ConversationMember.user. Its transform() copies id into the member key and
 * displayName into the member's sortable displayName.
 */
package ch.beekeeper.sdk.core.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * The user part of a conversation member.
 */
open class ConversationMemberUser : RealmObject() {

    var id: String = ""

    var username: String? = null

    @SerializedName("display_name")
    var displayName: String = ""

    @SerializedName("display_name_extension")
    var displayNameExtension: String? = null

    var avatar: String? = null
}
