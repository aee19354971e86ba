package ch.beekeeper.sdk.ui.activities

import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import ch.beekeeper.features.chat.runStartedServices
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.model.Conversation
import ch.beekeeper.sdk.core.model.interfaces.Updatable
import ch.beekeeper.sdk.core.utils.Encryption
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.shownTexts
import ch.beekeeper.testing.signIn
import ch.beekeeper.testing.standInRest
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * The REST conversation screens of the SDK: a conversation, a 1:1 started from the user picker, a new group, typing
 * over the presence channel, drafts, sharing into a conversation, message info. (Inbox: ConversationsInboxTest.)
 */
@RunWith(RobolectricTestRunner::class)
class ConversationScreensTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Same order as aliceInConversation201: binds are served before sign-in, and the network is
     * announced after it.
     */
    private fun signedIn(user: String) {
        serveAppServiceBinds()
        signIn(user)
        announceNetwork()
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist on return;
     * its messages still load later.
     */
    private fun open(conversationId: Int): ConversationActivity = Robolectric.buildActivity(
        ConversationActivity::class.java, ConversationActivity.IntentBuilder(context, conversationId).build()
    ).setup().get()

    /**
     * Nullable because the input may not be there yet; several callers poll for non-null before
     * using it.
     */
    private fun input(activity: ConversationActivity): EditText? = activity.findViewById(R.id.beekeeper_messages_addmessage)

    /**
     * Sends through the keyboard's IME send action on the input, not through a button.
     */
    private fun send(activity: ConversationActivity, text: String) {
        input(activity)!!.setText(text)
        input(activity)!!.onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    @Test
    fun conversationShowsItsMessagesAndSendsOneThatBobReceives() {
        val activity = aliceInConversation201()

        val input = activity.findViewById<EditText>(R.id.beekeeper_messages_addmessage)
        input.setText("See you at the warehouse")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)

        // Success is judged by what Bob gets from the server, so a message shown only on Alice's
        // screen fails here.
        awaitUntil {
            runStartedServices()
            val (_, body) = standInRest("GET", "conversations/201/messages?limit=20", "bob")
            JsonParser.parseString(body).asJsonArray.any { it.asJsonObject["text"]?.asString == "See you at the warehouse" }
        }
        awaitUntil { "See you at the warehouse" in shownTexts(activity.window.decorView) }
    }

    @Test
    fun conversationOpenedFromTheInboxShowsAndPagesItsHistory() {
        signedIn("alice")
        // Bob creates the group with only Carol, so all 45 messages exist before Alice is a
        // member.
        val id = standInJson("POST", "conversations", "bob", """{"group_name":"Dock history","user_ids":["carol"]}""").asJsonObject["id"].asInt
        // Each uuid combines id and index, e.g. c-7-0 to c-7-44 for conversation 7, so no two
        // collide.
        repeat(45) { standInRest("POST", "conversations/$id/messages", "bob", """{"text":"Crate $it","uuid":"c-$id-$it"}""") }
        standInRest("POST", "conversations/$id/members/alice", "bob") // alice joins after them, so none reaches her live
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = screen.get()
        home.switchTab<BaseFragment>("Conversations")
        // shown first from the live update; the inbox's cache age counts from when a load (sync or inbox) stored the rows
        awaitUntil {
            "Dock history" in laidOutTexts(home) &&
                RealmFactory(home).createInstance().where(Conversation::class.java).equalTo("id", id).findFirst()!!.timestamp > 0
        }
        // alice comes back past the inbox's cache age: it fetches the conversations again, each with its last message
        Thread.sleep(Updatable.DEFAULT_MAX_CACHE_AGE.toMilliseconds + 100)
        // Replays leaving and returning on the same controller, so home stays the same activity
        // instance for the steps below.
        screen.pause().stop().start().resume()
        // Waits until Realm holds at least one message of this conversation, i.e. the refetch has
        // stored its last message.
        awaitUntil { Repository.getMessages(RealmFactory(home).createInstance(), id).count() > 0 }

        // listRow lays the screen out tall first, so the row exists even where a normal screen
        // would cut it off.
        listRow(home, R.id.inbox_item_title, "Dock history").performClick()
        val activity = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        awaitUntil { "Crate 34" in laidOutTexts(activity) }
        awaitUntil { laidOutTexts(activity).containsAll(List(45) { "Crate $it" }) } // none skipped, even those sent within one second
    }

    @Test
    fun openingAConversationMarksCarolsMessageRead() {
        signedIn("alice")
        val id = standInJson("POST", "conversations", "carol", """{"group_name":"Loading bay","user_ids":["alice"]}""").asJsonObject["id"].asInt
        standInRest("POST", "conversations/$id/messages", "carol", """{"text":"Truck is late","uuid":"late-$id"}""")
        // Precondition: the conversation is unread for Alice before her screen opens, so the later
        // change comes from the screen.
        assertTrue(standInJson("GET", "conversations/$id?message_count=0", "alice").asJsonObject["unread"].asBoolean)

        val activity = open(id)

        awaitUntil { "Truck is late" in laidOutTexts(activity) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the list rests past its 400 ms read check
        // Read as Alice, as unread is her own state on the conversation.
        awaitUntil { !standInJson("GET", "conversations/$id?message_count=0", "alice").asJsonObject["unread"].asBoolean }
    }

    @Test
    fun oneOnOneStartedFromTheUserPickerReachesDave() {
        signedIn("alice")
        val picker = Robolectric.buildActivity(
            ConversationCreateActivity::class.java, ConversationCreateActivity.IntentBuilder(context).build()
        ).setup().get()
        awaitUntil { "Dave Davis" in laidOutTexts(picker) }

        // One click on a user is expected to start ConversationActivity with no further step.
        listRow(picker, R.id.beekeeper_user_display_name, "Dave Davis").performClick()
        // peek leaves the intent in place, so nextStartedActivity below still returns it.
        awaitUntil { shadowOf(picker).peekNextStartedActivity() != null }
        val next = shadowOf(picker).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, next.component?.className)
        val activity = Robolectric.buildActivity(ConversationActivity::class.java, next).setup().get()
        awaitUntil { input(activity) != null }
        send(activity, "Your route for tomorrow")

        awaitUntil {
            runStartedServices()
            // Dave looks the chat up by Alice's user id, so this also shows the message went to a
            // 1:1 with Alice.
            standInJson("GET", "conversations/user/alice?message_count=5", "dave").asJsonObject["messages"].asJsonArray
                .any { it.asJsonObject["text"]?.asString == "Your route for tomorrow" }
        }
    }

    @Test
    fun groupCreatedOnItsScreenHasItsNameAndMembersOnTheStandIn() {
        signedIn("alice")
        val activity = Robolectric.buildActivity(
            GroupConversationCreateActivity::class.java, GroupConversationCreateActivity.IntentBuilder(context).build()
        ).setup().get()
        awaitUntil { laidOutTexts(activity).containsAll(listOf("Bob Brown", "Dave Davis")) }

        activity.findViewById<EditText>(R.id.group_name_edittext).setText("Night drivers")
        listRow(activity, R.id.beekeeper_user_display_name, "Bob Brown").performClick()
        listRow(activity, R.id.beekeeper_user_display_name, "Dave Davis").performClick()
        shadowOf(activity).clickMenuItem(R.id.action_create)

        awaitUntil { activity.isFinishing }
        // 0 is the default when the extra is missing, and the lookups below would then fail.
        val id = shadowOf(activity).resultIntent.getIntExtra("ch.beekeeper.sdk.ui.activities.GroupConversationCreateActivity.groupId", 0)
        assertEquals("Night drivers", standInJson("GET", "conversations/$id?message_count=0", "dave").asJsonObject["name"].asString)
        val members = standInJson("GET", "conversations/$id/members?offset=0&limit=50", "dave").asJsonArray.map { it.asJsonObject["user_id"].asString }
        // Alice is expected as a member too, though only Bob and Dave were picked; ids carry the
        // u- prefix that REST paths leave out.
        assertEquals(setOf("u-alice", "u-bob", "u-dave"), members.toSet())
    }

    @Test
    fun messageInfoShowsTheOtherMembersReceipt() {
        signedIn("alice")
        val conversation = open(201)
        awaitUntil { "Sure, what's up?" in laidOutTexts(conversation) }
        var bubble = viewWithText(conversation.window.decorView, "Sure, what's up?")!!
        // Walks up from the text view to the bubble, as the long click goes to the bubble; the
        // cast throws if none is found on the way up.
        while (bubble.id != R.id.beekeeper_message_bubble_view) bubble = bubble.parent as android.view.View
        bubble.performLongClick()
        // The long press shows a menu dialog; pickMenuEntry taps the entry whose text equals this
        // localized label.
        pickMenuEntry(context.getString(R.string.btn_show_message_info))

        val activity = Robolectric.buildActivity(MessageInfoActivity::class.java, shadowOf(conversation).nextStartedActivity).setup().get()

        // Only the prefix is checked, so whatever follows Bob's name in the receipt line does not
        // matter.
        awaitUntil { shownTexts(activity.window.decorView).any { it.startsWith("Bob") } }
    }

    @Test
    fun aliceTypingReachesThePresenceChannelAndBobTypingIsShownToHer() {
        val activity = aliceInConversation201()
        // The channel name and base64 key are read as Alice sees them; this one key both decrypts
        // her state and encrypts Bob's.
        val channel = standInJson("GET", "conversations/201?message_count=0", "alice").asJsonObject["features"].asJsonObject
            .getAsJsonObject("typing_notifications").getAsJsonObject("typing_notifications_channel")
        val name = channel["channel"].asString
        val encryption = Encryption(Base64.decode(channel["key"].asString, Base64.DEFAULT))

        // Text is only set, never sent: typing alone must publish the state.
        input(activity)!!.setText("Let me check")
        awaitUntil {
            // encrypted_state may be absent at first, so it is null-checked before decrypting and
            // reading data.status.
            val state = presence("channel/$name/uuid/u-alice")["payload"].asJsonObject["encrypted_state"]?.asString
            state != null && JsonParser.parseString(encryption.decrypt(state)).asJsonObject["data"].asJsonObject["status"].asString == "typing"
        }

        // What Bob's app sends while he types: his encrypted presence state on the conversation's channel.
        val bobTyping = """{"type":"typing_notification","data":{"user_id":"u-bob","display_name":"Bob Brown","status":"typing"}}"""
        // The state travels as a URL-encoded JSON query parameter wrapping the encrypted payload,
        // the same shape read back for Alice above.
        presence("channel/$name/uuid/u-bob/data?state=" + URLEncoder.encode("""{"encrypted_state":"${encryption.encrypt(bobTyping)}"}""", "UTF-8"))
        // Built from the same string resource and formatter as the screen, so wording or locale
        // changes keep the match.
        val shown = StringFormatter.format(context.getString(R.string.message_single_user_typing), "Bob Brown").toString()
        awaitUntil { shown in shownTexts(activity.window.decorView) }
    }

    /** A call to the realtime stand-in's presence API, as another PubNub client makes it. */
    private fun presence(path: String): JsonObject {
        val servers = StandIns.servers
        val url = URL("http://localhost:${servers.pubnubPort()}/v2/presence/sub-key/${servers.pubnubSubscribeKey()}/$path")
        // Proxy.NO_PROXY keeps these localhost calls off any configured proxy.
        return JsonParser.parseString((url.openConnection(Proxy.NO_PROXY) as HttpURLConnection).inputStream.use { String(it.readBytes()) }).asJsonObject
    }

    @Test
    fun draftIsKeptForTheNextVisit() {
        signedIn("alice")
        val first = Robolectric.buildActivity(
            ConversationActivity::class.java, ConversationActivity.IntentBuilder(context, 202).build()
        ).setup()
        awaitUntil { input(first.get()) != null }
        input(first.get())!!.setText("Half-written reply")
        // Destroyed, not just paused, so the draft must outlive the activity instance.
        first.pause().stop().destroy()

        // Each attempt builds a fresh screen and waits for its input, because the draft may be
        // stored only after destroy returns.
        awaitUntil {
            val again = open(202)
            awaitUntil { input(again) != null }
            input(again)!!.text.toString() == "Half-written reply"
        }
    }

    @Test
    fun textSharedIntoAConversationIsSentThere() {
        signedIn("alice")
        // HomeActivity receives this share intent and must answer it by starting
        // ConversationShareActivity for result.
        val share = Intent(Intent.ACTION_SEND).setClassName(context, "ch.beekeeper.app.MainActivity.SendToConversation")
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Forecast: rain at noon")
        val home = Robolectric.buildActivity(HomeActivity::class.java, share).setup().get()
        val pick = shadowOf(home).nextStartedActivityForResult
        assertEquals(ConversationShareActivity::class.java.name, pick.intent.component?.className)

        val picker = Robolectric.buildActivity(ConversationShareActivity::class.java, pick.intent).setup().get()
        awaitUntil { "Sales team" in laidOutTexts(picker) }
        listRow(picker, R.id.inbox_item_title, "Sales team").performClick()
        // Checked without waiting: the click must finish the picker at once, and its result goes
        // back under the original request intent.
        assertTrue(picker.isFinishing)
        shadowOf(home).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val conversation = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The shared text is only prefilled; the send action below is what posts it.
        awaitUntil { input(conversation)?.text?.toString() == "Forecast: rain at noon" }
        input(conversation)!!.onEditorAction(EditorInfo.IME_ACTION_SEND)

        awaitUntil {
            runStartedServices()
            // Checked in conversation 202 as Carol, so Sales team must be 202 with Carol as a
            // member.
            standInJson("GET", "conversations/202/messages?limit=20", "carol").asJsonArray
                .any { it.asJsonObject["text"]?.asString == "Forecast: rain at noon" }
        }
    }
}
