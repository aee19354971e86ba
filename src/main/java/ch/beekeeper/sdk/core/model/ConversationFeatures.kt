/*
 * Holds each feature as an optional link to its own Realm object, mapped from the snake_case JSON
 * keys by @SerializedName.
 */
package ch.beekeeper.sdk.core.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * The features enabled for one conversation. A missing feature counts as disabled.
 */
open class ConversationFeatures : RealmObject() {

    /**
     * This is the only feature typed as TypingNotificationsFeature instead of the plain on/off
     * ConversationFeature.
     */
    @SerializedName("typing_notifications")
    var typingNotificationsFeature: TypingNotificationsFeature? = null

    @SerializedName("message_receipts")
    var messageReceiptsFeature: ConversationFeature? = null

    @SerializedName("inline_translations")
    var inlineTranslations: ConversationFeature? = null

    @SerializedName("create_task")
    var createTaskFeature: ConversationFeature? = null

    @SerializedName("delete_message")
    var deleteMessageFeature: ConversationFeature? = null
}
