package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of a new group conversation. groupImage is the id of an uploaded medium, or null for none.
 */
class CreateConversation(
    @SerializedName("group_name") private val groupName: String,
    @SerializedName("user_ids") private val userIds: List<String>,
    @SerializedName("group_image") private val groupImage: Int?
)
