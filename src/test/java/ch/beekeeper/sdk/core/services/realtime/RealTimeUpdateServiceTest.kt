/*
 * Tests that changes made by another user reach alice's local Realm through the realtime channels.
 * A post arrives through a stream's channel, and a message through the user's own channel once
 * HomeActivity runs. Both tests answer the app's service binds, act as bob through the REST
 * helper, and poll Realm until the pushed item appears. subscribersOf asks the server's presence
 * endpoint who is subscribed, so the second test waits until the home screen has joined the
 * channel before bob sends.
 */
package ch.beekeeper.sdk.core.services.realtime

import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.model.Message
import ch.beekeeper.sdk.core.model.Post
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.controllers.ConfigController
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import ch.beekeeper.testing.standInRest
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RealTimeUpdateServiceTest {

    @Test
    fun postCreatedByAnotherUserReachesTheLocalStoreThroughTheStreamChannel() {
        signIn("alice")
        val app = RuntimeEnvironment.getApplication()
        serveAppServiceBinds()

        // As the stream screen does: load the stream, then follow its channel.
        val stream = StreamController(app).getStream(1)
        var loaded = false
        // The stream item and its channel credentials are read only after this updater completes.
        stream.updater!!().subscribe({ loaded = true }, { throw AssertionError(it) })
        awaitUntil { loaded }
        val credentials = stream.item!!.channelCredentials!!
        val connection = RealTimeUpdateConnection(app)
        val statuses = mutableListOf<Channel.STATUS>()
        // Statuses are collected before the channel is configured, so the CONNECTED status cannot
        // be missed.
        connection.realTimeStatuses.subscribe { statuses += it }
        connection.setChannelConfiguration(credentials.channelName, credentials.key)
        awaitUntil { Channel.STATUS.CONNECTED in statuses }

        // Bob posts only once the connection is up, so the update is pushed while it listens.
        val postId = asBob("POST", "streams/1/posts", """{"text": "Forklift 3 is back"}""").getInt("id")

        val realm = RealmFactory(app).createInstance()
        awaitUntil { realm.where(Post::class.java).equalTo("id", postId).findFirst() != null }
        val stored = realm.where(Post::class.java).equalTo("id", postId).findFirst()!!
        assertEquals("Forklift 3 is back", stored.text)
        assertEquals(1, stored.streamId)

        asBob("DELETE", "posts/$postId", null)
        connection.destroy()
    }

    @Test
    fun messageOfAnotherUserReachesTheLocalStoreThroughTheUsersChannelAfterLogin() {
        signIn("alice")
        val app = RuntimeEnvironment.getApplication()
        serveAppServiceBinds()
        val channel = ConfigController(app).getClientConfig().item!!.channelCredentials!!.channelName
        // Taken before the home screen starts, so a newly joined subscriber can be told apart from
        // ones already present.
        val subscribersBefore = subscribersOf(channel)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Any uuid missing from the earlier set means a client joined after HomeActivity was set
        // up.
        awaitUntil { (subscribersOf(channel) - subscribersBefore).isNotEmpty() }

        val messageId = asBob("POST", "conversations/201/messages", """{"text": "Dock 2 is free"}""").getInt("id")

        // Stored for good if it joins the stored history, otherwise kept in memory until it does.
        fun stored(type: RealmType) =
            RealmFactory(app).createInstance(type).where(Message::class.java).equalTo("id", messageId).findFirst()
        // The text is read from DEFAULT when present, otherwise from TEMPORARY.
        awaitUntil { stored(RealmType.DEFAULT) != null || stored(RealmType.TEMPORARY) != null }
        assertEquals("Dock 2 is free", (stored(RealmType.DEFAULT) ?: stored(RealmType.TEMPORARY))!!.text)

        home.destroy()
    }

    /** The PubNub clients subscribed to [channel] on the stand-in (presence here-now). */
    private fun subscribersOf(channel: String): Set<String> {
        val servers = StandIns.servers
        val request = Request.Builder()
            .url("http://${servers.pubnubOrigin()}/v2/presence/sub-key/${servers.pubnubSubscribeKey()}/channel/$channel")
            .build()
        OkHttpClient().newCall(request).execute().use { response ->
            val uuids = JSONObject(response.body!!.string()).getJSONArray("uuids")
            // Turns the uuids array into a set; use closes the response afterwards.
            return (0 until uuids.length()).map { uuids.getString(it) }.toSet()
        }
    }

    /**
     * Sends a request to the REST API as bob. A status of 300 or above fails the test with method,
     * path, code and body. An empty body parses as an empty JSON object, so a DELETE answered with
     * no body returns {}.
     */
    private fun asBob(method: String, path: String, json: String?): JSONObject {
        val (code, body) = standInRest(method, path, "bob", json)
        if (code >= 300) throw AssertionError("$method $path: $code $body")
        return JSONObject(body.ifEmpty { "{}" })
    }
}
