package ch.beekeeper.sdk.core.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * One option of a post's poll. New options (not sent yet) have id 0.
 */
open class PollOption(
    var id: Int = 0,
    var text: String = "",
    @SerializedName("vote_count") var voteCount: Int = 0,
) : RealmObject()
