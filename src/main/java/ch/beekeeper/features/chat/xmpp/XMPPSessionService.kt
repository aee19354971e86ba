package ch.beekeeper.features.chat.xmpp

import android.app.Service
import android.content.Intent

import ch.beekeeper.features.chat.dagger.ChatScope
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.extensions.toChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatEvent
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.usecases.GetXMPPConfigUseCase
import ch.beekeeper.features.chat.xmpp.usecases.WaitForNetworkWithBackoffUseCase
import ch.beekeeper.sdk.core.model.XMPPConfig
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.context
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.services.Bindable
import ch.beekeeper.sdk.core.utils.services.ServiceBinder
import ch.beekeeper.sdk.core.logging.Logging

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.jetbrains.anko.doAsync

@ChatScope
class XMPPSessionService : Service(), Bindable<XMPPSessionService> {

    @Inject
    lateinit var chatActions: ChatActions

    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var chatSyncServiceStarter: ChatSyncService.Starter

    @Inject
    lateinit var getXMPPConfigUseCase: GetXMPPConfigUseCase

    @Inject
    lateinit var messageSendingServiceStarter: MessageSendingService.Starter

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var waitForNetworkWithBackoffUseCase: WaitForNetworkWithBackoffUseCase

    @Inject
    lateinit var xmppConnectionMonitor: XMPPConnectionMonitor

    // Anko's bindService will respond with whatever we'll return in this function
    private val binder = ServiceBinder(this)

    // Destroyer for stuff we want to destroy on service stop, should be owned by this destroyer
    private val destroyer = Destroyer()

    // Destroyer for stuff we only want to destroy when building a new XMPPSession, should be owned by this destroyer
    // Will still be destroyed on service stop because we declare it to be owned by 'destroyer'
    private val sessionDestroyer = destroyer.own(Destroyer())

    override fun onCreate() {
        super.onCreate()

        logDebug("Starting XMPPSessionService")

        // Must run before setupAndConnectXMPPSession, which reads the lateinit fields injected
        // here.
        provideChatComponent(context).inject(this)

        setupAndConnectXMPPSession()
    }


    /**
     * Clears *sessionDestroyer* then tries to fetch config from server and connect to XMPP with create [XMPPSession].
     * Retries connection with exponential backoff.
     *
     * @param previousXMPPConfig - saved in case we lost connection and need to recreate the XMPP config that was used previously
     */
    private fun setupAndConnectXMPPSession(previousXMPPConfig: XMPPConfig? = null) {
        getXMPPConfigUseCase.execute(GetXMPPConfigUseCase.Params(previousXMPPConfig))
            .map { xmppConfig -> createXMPPSession(xmppConfig) }
            .flatMap { xmppSession -> connect(xmppSession) }
            .subscribe(
                { connected ->
                    // A rejected login is retried by the session's authentication error listener,
                    // with the backoff kept.
                    if (!connected) return@subscribe
                    // A successful connect restarts the backoff, so the next failure waits only
                    // the first interval.
                    waitForNetworkWithBackoffUseCase.resetAttempts()
                    // Go ahead and sync now that we're connected. This also ensures that sync service is running from app start.
                    chatSyncServiceStarter.startService()
                },
                {
                    logException(it)
                    logDebug("Failed to connect to XMPP channel, will retry")
                    // Network and config failures retry without a previous config.
                    recreateAndReconnectWithBackoff()
                }
            )
            .ownedBy(destroyer)
    }

    /**
     * connect() runs synchronously, so it is moved onto the io scheduler to keep it off the
     * subscribing thread.
     */
    private fun connect(xmppSession: XMPPSession): Single<Boolean> {
        return Single
            .fromCallable { xmppSession.connect() }
            .subscribeOn(Schedulers.io())
    }


    /**
     * Cleans up *sessionDestroyer*, creates a new *XMPPSession*, processes incoming messages from said
     * session and sets up event handler for recreating a new session on authentication errors.
     */
    private fun createXMPPSession(xmppConfig: XMPPConfig): XMPPSession {
        // Tears down everything from the previous session (stream subscriptions, chatActions
        // connection, socket) before a new one is built, so two sessions never feed the repository
        // at once.
        sessionDestroyer.destroy()

        val session = XMPPSession(
            hostName = xmppConfig.host,
            hostPort = xmppConfig.port,
            xmppDomain = xmppConfig.xmppDomain,
            username = xmppConfig.username,
            password = xmppConfig.secret,
            requireSSL = preferences.tenantConfig.requiresSSL
        )

        // Fires on every connection change, so pending messages are flushed after each reconnect,
        // not just the first connect.
        session.connectionListener = { connected ->
            // Update UI via monitor
            xmppConnectionMonitor.setConnected(connected)

            // Send pending messages
            if (connected) messageSendingServiceStarter.startService()
        }

        session.authenticationErrorListener = {
            logWarn(
                "Failed to connect to XMPP server due to invalid credentials, restarting"
            )
            // Passes the config in use so GetXMPPConfigUseCase can rebuild from it rather than
            // starting from nothing.
            recreateAndReconnectWithBackoff(xmppConfig)
        }

        val jidTranslator = JIDTranslator(xmppConfig.jidPattern, xmppConfig.mucLightJidPattern)

        val newXmppClient = ChatManagerImpl(session)
        chatActions.connect(
            newXmppClient,
            JID(xmppConfig.username, xmppConfig.xmppDomain),
            jidTranslator
        )
        // Ties chatActions' connection to this session's lifetime, so a rebuild disconnects it
        // before reconnecting.
        sessionDestroyer.own {
            chatActions.disconnect()
        }

        // concatMapSingle waits for each store to finish before taking the next message. An error
        // ends this subscription, so later messages of this session go unprocessed until a new
        // session is built.
        newXmppClient.incomingMessages
            // asynchronously process incoming messages on the same thread so they are process in the correct order
            .observeOn(Schedulers.single())
            .concatMapSingle { message ->
                chatRepository.storeMessage(message)
                    .toSingle { message }
            }
            .subscribe(
                {
                    logDebug("Incoming message processed")
                },
                {
                    logException(it)
                }
            )
            .ownedBy(sessionDestroyer)

        newXmppClient.inboxItemUpdates
            // asynchronously process inbox updates on the same thread so they are process in the correct order
            .observeOn(Schedulers.single())
            .concatMapSingle { inboxItemUpdate ->
                val chatKey = inboxItemUpdate.jid.toChatId(jidTranslator)
                chatRepository.updateInboxItem(chatKey, inboxItemUpdate.archive, inboxItemUpdate.mute, inboxItemUpdate.read)
                    .toSingle { inboxItemUpdate }
            }
            .subscribe(
                {
                    logDebug("Incoming inbox update processed")
                },
                {
                    logException(it)
                }
            )
            .ownedBy(sessionDestroyer)

        // Shares the single thread with messages and inbox updates, so receipt states apply after
        // the messages received before them.
        newXmppClient.messageReceiptStateUpdates
            .observeOn(Schedulers.single())
            .concatMapSingle { messageReceiptStateUpdate ->
                chatRepository.updateMessageReceiptState(messageReceiptStateUpdate.stanzaId, messageReceiptStateUpdate.state)
                    .toSingleDefault(messageReceiptStateUpdate)
            }
            .subscribe(
                {
                    logDebug("Message receipt state update processed")
                },
                {
                    logException(it)
                }
            )
            .ownedBy(sessionDestroyer)

        chatActions.events.observeOn(Schedulers.single())
            .subscribe { handleChatEvent(it) }
            .ownedBy(sessionDestroyer)

        sessionDestroyer.own {
            // Disconnect and shutdown can block, and this runs whenever sessionDestroyer is
            // destroyed, including from onDestroy, so it is moved off the caller's thread. Errors
            // are only logged so teardown never throws.
            doAsync {
                try {
                    session.disconnect()
                    session.shutdown()
                } catch (e: Throwable) {
                    Logging.exception(javaClass.name, e)
                }
            }
        }

        return session
    }


    /**
     * Only group-chat removals are acted on. Any other event is ignored.
     */
    private fun handleChatEvent(event: ChatEvent) {
        when (event) {
            is ChatEvent.RemovedFromGroupChat -> {
                chatRepository.removeGroupChatMemberFromCache(event.groupChatId, event.userId)
                    .subscribe()
                    .ownedBy(destroyer)
            }
        }
    }

    /**
     * Owned by destroyer, so a pending retry is dropped when the service stops.
     */
    private fun recreateAndReconnectWithBackoff(previousXMPPConfig: XMPPConfig? = null) {
        waitForNetworkWithBackoffUseCase.execute()
            .subscribe { setupAndConnectXMPPSession(previousXMPPConfig) }
            .ownedBy(destroyer)
    }

    override fun onDestroy() {
        super.onDestroy()
        logInfo("Stopping XMPPSessionService")
        // Also destroys sessionDestroyer, which it owns, closing the current session.
        destroyer.destroy()
    }

    override fun onBind(intent: Intent): ServiceBinder<XMPPSessionService> = binder
}
