/*
 * Wraps one Smack TCP connection for a single account. When SSL is required, TLS runs on the
 * socket itself with host-name checking, and STARTTLS is turned off. connect() opens the
 * connection, logs in, and only then turns on automatic reconnection and message carbons. A
 * connection listener reports the result of isConnected() on every state change. A rejected login,
 * whether at first connect or during a reconnect, goes to authenticationErrorListener instead.
 * Failed reconnects raise connectionAttempt, and each change to it sets a new fixed reconnect
 * delay. disconnect() closes the connection normally, while shutdown() drops it at once and
 * detaches the listener.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException

import java.net.InetAddress
import java.net.Socket

import javax.net.SocketFactory
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

import org.jivesoftware.smack.AbstractConnectionClosedListener
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.ReconnectionListener
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.sasl.SASLError
import org.jivesoftware.smack.sasl.SASLErrorException
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smackx.carbons.CarbonManager

class XMPPSession(
    hostName: String,
    hostPort: Int,
    xmppDomain: String,
    username: String,
    password: String,
    requireSSL: Boolean = true,
) {
    val connection: XMPPTCPConnection
    val reconnectionManager: ReconnectionManager

    var connectionListener: ((connected: Boolean) -> Unit)? = null
    var authenticationErrorListener: (() -> Unit)? = null

    /**
     * The initial 0 is written straight to the field and does not run the setter. This matters
     * because reconnectionManager is not assigned yet at that point. Every later assignment,
     * resets included, recomputes the delay from ReconnectionUtil in whole seconds.
     */
    private var connectionAttempt: Int = 0
        set(value) {
            field = value
            reconnectionManager.setFixedDelay(ReconnectionUtil.getDelay(value).toSeconds.toInt())
        }

    init {
        // Presence is not sent automatically: sendPresence() sends it after each authentication.
        // Security mode is disabled because any encryption comes from the socket factory below,
        // not from STARTTLS.
        val builder = XMPPTCPConnectionConfiguration.builder()
            .setUsernameAndPassword(username, password)
            .setXmppDomain(xmppDomain)
            .setHost(hostName)
            .setPort(hostPort)
            .setSendPresence(false)
            .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)

        // When SSL is not required, Smack's default socket factory is used.
        if (requireSSL) {
            builder.setSocketFactory(
                endpointIdentifyingSocketFactory(SSLSocketFactory.getDefault())
            )
        }

        val configuration = builder.build()

        // These are static defaults for every XMPPTCPConnection created afterwards, so they must
        // be set before the constructor below.
        XMPPTCPConnection.setUseStreamManagementResumptionDefault(true)
        XMPPTCPConnection.setUseStreamManagementDefault(true)

        connection = XMPPTCPConnection(configuration)
        connection.addConnectionListener(
            object : AbstractConnectionClosedListener() {
                override fun authenticated(connection: XMPPConnection?, resumed: Boolean) {
                    logDebug("XMPP connection authenticated")
                    sendPresence()
                    // Each callback passes isConnected() rather than a fixed value. connected()
                    // fires before login, so it usually reports false, and authenticated() reports
                    // true.
                    connectionListener?.invoke(isConnected())
                }

                override fun connected(connection: XMPPConnection) {
                    logDebug("XMPP connection established")
                    connectionAttempt = 0 // reset
                    connectionListener?.invoke(isConnected())
                }

                override fun connectionTerminated() {
                    logDebug("XMPP connection terminated")
                    connectionAttempt = 0 // reset
                    connectionListener?.invoke(isConnected())
                }
            }
        )

        // The manager is created here, but reconnection stays off until connect() succeeds.
        reconnectionManager = ReconnectionManager.getInstanceFor(connection)
        reconnectionManager.addReconnectionListener(
            object : ReconnectionListener {
                override fun reconnectingIn(seconds: Int) {
                    logDebug(
                        "Attempting to reconnect to XMPP channel in $seconds seconds"
                    )
                }

                override fun reconnectionFailed(e: Exception) {
                    // A not_authorized failure goes to the authentication listener and leaves the
                    // counter alone. Any other failure adds one, so the first failure moves the
                    // counter from 0 to 1 and the next delay becomes getDelay(1).
                    if (isNotAuthorizedError(e)) {
                        authenticationErrorListener?.invoke()
                    } else {
                        connectionAttempt += 1
                        logException(XMPPException(e))
                    }
                }
            }
        )
    }

    /**
     * Errors are logged, not rethrown, so the listener still gets notified after a failed send.
     */
    private fun sendPresence() {
        try {
            connection.sendStanza(
                connection.stanzaFactory.buildPresenceStanza()
                    .ofType(Presence.Type.available)
                    .build()
            )
        } catch (e: Throwable) {
            Logging.exception(javaClass.name, e)
        }
    }

    /**
     * Returns false when the login is rejected for invalid credentials, which the authentication
     * error listener handles.
     */
    fun connect(): Boolean {
        try {
            // Resetting the counter restores the delay used for the first attempt.
            connectionAttempt = 0 // reset
            connection
                .connect()
                .login()
            // This is enabled only after login succeeds, so a failed first login is never retried
            // automatically.
            reconnectionManager.enableAutomaticReconnection()

            CarbonManager.getInstanceFor(connection).enableCarbons()
            return true
        } catch (e: Exception) {
            if (isNotAuthorizedError(e)) {
                authenticationErrorListener?.invoke()
                return false
            } else {
                // Failures other than rejected credentials reach the caller wrapped in
                // XMPPException.
                throw XMPPException(e)
            }
        }
    }

    fun assertConnected() {
        if (!isConnected()) throw XMPPException("Not connected")
    }

    /**
     * Both checks are needed: a connection can be open without being logged in.
     */
    fun isConnected() = connection.isConnected && connection.isAuthenticated

    fun disconnect() {
        reconnectionManager.disableAutomaticReconnection()
        // Closing the connection fires connectionTerminated, which reports the new state to the
        // listener.
        connection.disconnect()
    }

    fun shutdown() {
        reconnectionManager.disableAutomaticReconnection()
        // The listener is told false and then cleared, so callbacks raised by the shutdown below
        // do not reach it.
        connectionListener?.invoke(false)
        connectionListener = null
        connection.instantShutdown()
    }

    companion object {
        /**
         * This is true only for a SASL failure with not_authorized. Any other exception makes the
         * safe cast yield null, so the result is false.
         */
        fun isNotAuthorizedError(e: Exception): Boolean =
            (e as? SASLErrorException)?.saslFailure?.saslError == SASLError.not_authorized

        /**
         * Every createSocket overload is wrapped, so host-name checking applies whichever one
         * Smack calls.
         */
        private fun endpointIdentifyingSocketFactory(delegate: SocketFactory): SocketFactory =
            object : SocketFactory() {
                override fun createSocket(): Socket =
                    withEndpointIdentification(delegate.createSocket())

                override fun createSocket(host: String?, port: Int): Socket =
                    withEndpointIdentification(delegate.createSocket(host, port))

                override fun createSocket(
                    host: String?,
                    port: Int,
                    localHost: InetAddress?,
                    localPort: Int
                ): Socket =
                    withEndpointIdentification(delegate.createSocket(host, port, localHost, localPort))

                override fun createSocket(host: InetAddress?, port: Int): Socket =
                    withEndpointIdentification(delegate.createSocket(host, port))

                override fun createSocket(
                    address: InetAddress?,
                    port: Int,
                    localAddress: InetAddress?,
                    localPort: Int
                ): Socket =
                    withEndpointIdentification(delegate.createSocket(address, port, localAddress, localPort))
            }

        private fun withEndpointIdentification(socket: Socket): Socket {
            if (socket is SSLSocket) {
                // The parameters object is changed and then written back to the socket, because
                // editing it alone does not affect the socket. The "HTTPS" algorithm makes the TLS
                // handshake check the server certificate against the host name. Sockets that are
                // not SSL are returned unchanged.
                val parameters = socket.sslParameters
                parameters.endpointIdentificationAlgorithm = "HTTPS"
                socket.sslParameters = parameters
            }
            return socket
        }
    }
}
