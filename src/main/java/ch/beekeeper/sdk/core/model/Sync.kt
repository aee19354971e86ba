/*
 * Sync record stored in Realm under an integer primary key, holding the server's synced_at string
 * and a timestamp that is checked against a five-minute cache age.
 */
package ch.beekeeper.sdk.core.model

import ch.beekeeper.sdk.core.model.interfaces.Updatable
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import me.sargunvohra.lib.ktunits.TimeValue
import me.sargunvohra.lib.ktunits.minutes

open class Sync : RealmObject(), Updatable {

    @PrimaryKey
    var id: Int = 0
    @SerializedName("synced_at")
    var syncedAt: String? = null
    override var timestamp: Long = 0

    @Ignore
    var conversations: List<Conversation> = emptyList()
    @Ignore
    var posts: List<Post> = emptyList()
    @Ignore
    var comments: List<Comment> = emptyList()
    @Ignore
    var notifications: List<NotificationRealmModel> = emptyList()

    override val maxCacheAge: TimeValue
        get() = 5.minutes
}
