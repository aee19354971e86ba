package ch.beekeeper.sdk.core.model

import ch.beekeeper.sdk.core.utils.UrlRepository

import io.realm.RealmObject

/**
 * A mention in a post or comment: key is the mentioned username, detail the display name shown in
 * its place. The API delivers them as an object of username → display name.
 */
open class StreamMention(
    var key: String = "",
    var detail: String = "",
) : RealmObject() {

    val url: String
        get() = UrlRepository.profileUrl(key).toString()
}
