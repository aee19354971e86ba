/*
 * Gives every SubscribeCallback event an empty body, so a subclass overrides only the events it
 * handles. The update service's listener, for example, overrides message and status, and
 * everything else does nothing.
 */
package ch.beekeeper.sdk.core.services.realtime

import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult

/**
 * A [SubscribeCallback] that ignores every event, so listeners override only what they handle.
 */
abstract class SimplePubNubSubscribeCallback : SubscribeCallback() {

    /**
     * Connection status changes are dropped unless a subclass overrides this.
     */
    override fun status(pubNub: PubNub, status: PNStatus) {}

    override fun message(pubNub: PubNub, message: PNMessageResult) {}

    /**
     * Presence joins, leaves and state changes end here unless overridden.
     */
    override fun presence(pubNub: PubNub, presence: PNPresenceEventResult) {}

    override fun signal(pubNub: PubNub, signal: PNSignalResult) {}

    /**
     * This, and the channel, membership, message action and file handlers below, ignore their
     * events; a listener that needs them must override them.
     */
    override fun uuid(pubNub: PubNub, uuid: PNUUIDMetadataResult) {}

    override fun channel(pubNub: PubNub, channel: PNChannelMetadataResult) {}

    override fun membership(pubNub: PubNub, membership: PNMembershipResult) {}

    override fun messageAction(pubNub: PubNub, messageAction: PNMessageActionResult) {}

    override fun file(pubNub: PubNub, file: PNFileEventResult) {}
}
