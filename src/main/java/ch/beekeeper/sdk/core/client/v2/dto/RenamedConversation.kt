/*
 * Gson body for a rename; name keeps its own field name in JSON.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

class RenamedConversation(
    @SerializedName("conversation_id") private val conversationId: Int,
    private val name: String
)
