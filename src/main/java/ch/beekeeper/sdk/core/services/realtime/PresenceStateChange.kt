package ch.beekeeper.sdk.core.services.realtime

/**
 * A presence state sent over a presence channel. Serialised with Gson as
 * `{"type": <type>, "data": <data>}` (encrypted before sending), and parsed back the same way, so
 * the field names are part of the wire format.
 */
open class PresenceStateChange<T>(val type: String) {

    var data: T? = null

    open fun isValid(): Boolean = data != null
}
