package ch.beekeeper.features.chat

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
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Starts the app's XMPP session service as Android does when an activity binds it (Robolectric creates no bound
 * services by itself), makes later binds reach it, and waits until its session is logged in on the stand-in.
 */
fun startChatSession(): XMPPSessionService {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.buildService(XMPPSessionService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, XMPPSessionService::class.java), service.onBind(Intent(app, XMPPSessionService::class.java))
    )
    awaitUntil(15_000) { service.xmppConnectionMonitor.isConnected() }
    return service
}

/** Runs the services the app asked Android to start (chat sync, message sending), as the system would. */
fun runStartedServices() {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    while (true) {
        val intent = app.nextStartedService ?: return
        val cls = Class.forName(intent.component!!.className)
        if (cls == XMPPSessionService::class.java) continue
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(cls as Class<Service>, intent).create().startCommand(0, 1)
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
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
    else -> emptyList()
}
