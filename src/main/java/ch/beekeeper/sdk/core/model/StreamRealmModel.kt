/*
 * Holds one stream as a Realm row filled by Gson; the current user's membership and rights live in
 * the nested self object, and isSubscribed reads false whenever self is absent.
 */
package ch.beekeeper.sdk.core.model

import ch.beekeeper.sdk.core.model.interfaces.Updatable
import ch.beekeeper.sdk.core.model.local.RealmString

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A stream. localPosition is the local display order (the order of the last stream list).
 */
open class StreamRealmModel : RealmObject(), Updatable {

    @PrimaryKey
    var id: Int = 0

    var name: String = ""

    var description: String = ""

    @SerializedName("cover_image")
    var coverImage: Medium? = null

    @SerializedName("read_only")
    var isReadOnly: Boolean = false

    var labels: RealmList<RealmString>? = RealmList()

    @SerializedName("highlighted_labels")
    var highlightedLabels: RealmList<RealmString>? = RealmList()

    @SerializedName("enc_channel")
    var channelCredentials: ChannelCredentials? = null

    var self: StreamSelfRealmModel? = null

    /**
     * FIELD_LOCAL_POSITION names this property for ordering queries, so renaming it breaks them.
     */
    var localPosition: Int = 0

    override var timestamp: Long = 0

    val isSubscribed: Boolean
        get() = self?.subscribed == true

    /**
     * True only when the JSON carried a cover_image object; its URL is not checked.
     */
    fun hasCoverImage(): Boolean = coverImage != null

    companion object {
        const val FIELD_ID = "id"
        const val FIELD_LOCAL_POSITION = "localPosition"
    }
}
