package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

/**
 * imageId is the id of the uploaded medium that becomes the group image.
 */
class GroupConversationImageUpdate(
    @SerializedName("conversation_id") private val conversationId: Int,
    @SerializedName("image_id") private val imageId: Int
)
