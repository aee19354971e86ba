package ch.beekeeper.features.chat

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.xmpp.XMPPSessionService
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.serveAppServiceBinds
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Starts the app's XMPP session service as Android does when an activity binds it (Robolectric creates no bound
 * services by itself), makes later binds reach it, and waits until its session is logged in on the stand-in.
 */
fun startChatSession(): XMPPSessionService {
    val app = RuntimeEnvironment.getApplication()
    serveAppServiceBinds()
    announceNetwork()
    var service: XMPPSessionService? = null
    app.bindService(Intent(app, XMPPSessionService::class.java), object : android.content.ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: android.os.IBinder?) {
            @Suppress("UNCHECKED_CAST")
            service = (binder as ch.beekeeper.sdk.core.utils.services.ServiceBinder<XMPPSessionService>).service
        }
        override fun onServiceDisconnected(name: ComponentName?) {}
    }, android.content.Context.BIND_AUTO_CREATE)
    awaitUntil(15_000) { service?.xmppConnectionMonitor?.isConnected() == true }
    return service!!
}

/** The services started in each test's application, one instance per service class, as Android keeps them. */
private val startedServices = WeakHashMap<Application, HashMap<Class<*>, ServiceController<out Service>>>()
private var lastStartId = 0

/**
 * Runs the services the app asked Android to start (chat sync, message sending, uploads), as the system would: one
 * instance per service class receives every later start, so an IntentService works its starts one after another.
 */
fun runStartedServices() {
    val application = RuntimeEnvironment.getApplication()
    val running = startedServices.getOrPut(application) { HashMap() }
    while (true) {
        val intent = shadowOf(application).nextStartedService ?: return
        val cls = Class.forName(intent.component!!.className)
        if (cls == XMPPSessionService::class.java) continue
        @Suppress("UNCHECKED_CAST")
        running.getOrPut(cls) { Robolectric.buildService(cls as Class<Service>, intent).create() }
            .withIntent(intent).startCommand(0, ++lastStartId)
    }
}

val chatDAO get() = provideChatComponent(RuntimeEnvironment.getApplication()).chatDAO()

/** A second, plain Smack client logged in on the stand-in as [user]; collects the messages it receives. */
class PeerClient(user: String) {
    val received = CopyOnWriteArrayList<Message>()
    val stanzas = CopyOnWriteArrayList<Stanza>()
    val connection: XMPPTCPConnection

    init {
        val servers = StandIns.servers
        connection = XMPPTCPConnection(
            XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword(servers.userIdOf(user), "xmpp-$user-secret")
                .setXmppDomain(servers.tenantDomain())
                .setHost("localhost")
                .setPort(servers.xmppPort())
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .build()
        )
        connection.addAsyncStanzaListener({ stanza ->
            stanzas.add(stanza)
            if (stanza is Message && stanza.body != null) received.add(stanza)
        }, { true })
        connection.connect().login()
    }

    fun jidOf(user: String) = "${StandIns.servers.userIdOf(user)}@${StandIns.servers.tenantDomain()}"

    fun close() = connection.disconnect()
}

/** The texts of all text views below [view]. */
fun textsIn(view: View): List<String> = when (view) {
    is androidx.recyclerview.widget.RecyclerView -> {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 1080, 4000)
        (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
    }
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
    else -> emptyList()
}

/** The value of [single], idling the main looper meanwhile (the app's queries may deliver on the main thread). */
fun <T : Any> valueOf(single: io.reactivex.Single<T>): T {
    var value: T? = null
    var error: Throwable? = null
    single.subscribe({ value = it }, { error = it })
    awaitUntil { value != null || error != null }
    error?.let { throw it }
    return value!!
}

fun inboxChats(archive: Boolean? = null): Set<String> =
    valueOf(chatDAO.getInboxItems(archive = archive)).map { it.chatId.toString() }.toSet()

fun storedMessages(chatId: ch.beekeeper.features.chat.xmpp.dto.ChatId) =
    valueOf(chatDAO.getOldestMessages(chatId, 1000))

/** The members of a group chat as the stand-in holds them, fetched over REST as [asUser]. */
fun serverMembers(groupChatId: String, asUser: String): Set<String> {
    val (code, body) = ch.beekeeper.testing.standInRest("GET", "chats/groups/$groupChatId/members", asUser)
    if (code != 200) return emptySet()
    val members = org.json.JSONObject(body).getJSONArray("members")
    return (0 until members.length()).map { members.getJSONObject(it).getString("user_id") }.toSet()
}

/** A new group chat made on the stand-in by [owner] (its admin) with [members], as another client would; its id. */
fun newGroupChat(owner: String, title: String, vararg members: String): String {
    val body = org.json.JSONObject().put("title", title).put(
        "members", org.json.JSONArray(members.map { org.json.JSONObject().put("user_id", it).put("role", "MEMBER") })
    )
    val (code, text) = ch.beekeeper.testing.standInRest("POST", "chats/groups", owner, body.toString())
    if (code != 200 && code != 201) throw AssertionError("group not created ($code): $text")
    return org.json.JSONObject(text).getString("id")
}

/** The inbox state (archived, muted, read) of the chat with [chatJid] as the stand-in holds it for this client's user. */
fun PeerClient.inboxState(chatJid: String): ch.beekeeper.features.chat.xmpp.stanzas.iqs.InboxConversationStateIQResult =
    connection.createStanzaCollectorAndSend(
        ch.beekeeper.features.chat.xmpp.stanzas.iqs.InboxConversationStateIQ(org.jxmpp.jid.impl.JidCreate.entityBareFrom(chatJid))
    ).nextResultOrThrow()

fun roomJidOf(groupChatId: String) = "$groupChatId@muclight.${StandIns.servers.tenantDomain()}"

/** Clicks the first entry whose label matches [which] in the menu dialog shown last, as the user picks it. */
fun pickFromShownMenu(which: (String) -> Boolean) {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
    val list = dialog.findViewById<android.widget.ListView>(ch.beekeeper.sdk.ui.R.id.beekeeper_menu_dialog_list)
    (0 until list.adapter.count).map { list.adapter.getView(it, null, list) as TextView }
        .first { which(it.text.toString()) }
        .performClick()
}
