package ch.beekeeper.sdk.core.model

import ch.beekeeper.sdk.core.model.interfaces.Updatable

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

import me.sargunvohra.lib.ktunits.TimeValue
import me.sargunvohra.lib.ktunits.minutes

/**
 * This [RealmObject] stores configuration parameters related to the user's current session,
 * such as the [User], the [ChannelCredentials] and the [XMPPConfig].
 */
open class ClientConfig : RealmObject, Updatable {

    var user : User? = null

    @SerializedName("enc_channel")
    var channelCredentials : ChannelCredentials? = null

    @SerializedName("xmpp")
    var xmppConfig : XMPPConfig? = null

    override var timestamp : Long = 0L

    // Primary key that always holds 0, so only a single instance of this object is stored.
    @PrimaryKey
    var singleInstanceDummyId = 0

    /**
     * Not persisted by Realm; handled as a transient property.
     */
    @Ignore
    var tenant : JsonElement? = null

    constructor() : this(null, null, null, null)

    constructor(
        user: User? = null,
        channelCredentials: ChannelCredentials? = null,
        xmppConfig: XMPPConfig? = null,
        tenant: JsonElement? = null
    ) : super() {
        this.user = user
        this.channelCredentials = channelCredentials
        this.xmppConfig = xmppConfig
        this.tenant = tenant
    }

    /**
     * Fixed five-minute cache age, reported through Updatable together with timestamp.
     */
    override val maxCacheAge : TimeValue
        get() = 5.minutes
}
