/*
 * Sets up the Smack XMPP library once, when the app starts. It first runs Android-specific
 * initialization, then sets the reply timeout. It registers parsers for custom stanza children and
 * IQ results, each keyed by element name and namespace, and turns on console debugging in debug
 * builds. Last, it installs the function that ties the session service to a lifecycle. The
 * providers and static settings are registered before any connection is built, so every later
 * connection sees them.
 */
package ch.beekeeper.features.chat.xmpp

import android.content.Context

import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxConversationUpdateProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxMessageResultProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageReceiptMarkProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageReceiptProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.StanzaAckProvider
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.InboxConversationStateIQResultProvider
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.MessageDetailsIQResultProvider
import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.core.utils.services.ServiceConnectionManager
import ch.beekeeper.sdk.core.utils.services.XMPPServiceHelper

import org.jivesoftware.smack.SmackConfiguration
import org.jivesoftware.smack.android.AndroidSmackInitializer
import org.jivesoftware.smack.provider.ProviderManager

class XMPPInitializer : BaseInitializer {

    /**
     * The steps run in a fixed order: Smack's Android setup, then the global settings and parsers,
     * then the debug flags, then the service binding.
     */
    override fun create(context: Context) {
        AndroidSmackInitializer.initialize(context)

        // Smack's default reply timeout is in milliseconds, so requests on later connections wait
        // 5 seconds for an answer.
        SmackConfiguration.setDefaultReplyTimeout(REPLY_TIMEOUT)
        addExtensionProviders()
        addIQResultProviders()

        if (AppUtil.isDebugApp(context)) {
            enableDebugging()
        }
        setupServiceBinding()
    }

    companion object {
        private const val REPLY_TIMEOUT = 5000

        /**
         * Smack hands a stanza child to a provider only when both the element name and the
         * namespace match. "receipt" and "mark" share one namespace, but they differ by element
         * name, so both registrations stay in place.
         */
        private fun addExtensionProviders() {
            ProviderManager.addExtensionProvider(
                "result",
                "erlang-solutions.com:xmpp:inbox:0",
                InboxMessageResultProvider()
            )

            ProviderManager.addExtensionProvider(
                "x",
                "erlang-solutions.com:xmpp:inbox:0#conversation",
                InboxConversationUpdateProvider()
            )

            ProviderManager.addExtensionProvider(
                "stanza-ack",
                "urn:bkpr:xmpp:stanza-ack:0",
                StanzaAckProvider()
            )

            ProviderManager.addExtensionProvider(
                "receipt",
                "bkpr:xmpp:markers:0",
                MessageReceiptProvider()
            )

            ProviderManager.addExtensionProvider(
                "mark",
                "bkpr:xmpp:markers:0",
                MessageReceiptMarkProvider()
            )
        }

        /**
         * Both IQ parsers use the element "query" and are told apart by namespace alone. IQ
         * providers are kept apart from extension providers, so the markers namespace can be used
         * in both.
         */
        private fun addIQResultProviders() {
            ProviderManager.addIQProvider(
                "query",
                "bkpr:xmpp:markers:0",
                MessageDetailsIQResultProvider()
            )

            ProviderManager.addIQProvider(
                "query",
                "erlang-solutions.com:xmpp:inbox:0#conversation",
                InboxConversationStateIQResultProvider()
            )
        }

        /**
         * These flags apply only to connections created after the call.
         */
        private fun enableDebugging() {
            System.setProperty("smack.debuggerClass", "org.jivesoftware.smack.debugger.ConsoleDebugger")
            System.setProperty("smack.debugEnabled", "true")
            SmackConfiguration.DEBUG = true
        }

        /**
         * Each time the stored function is called, it adds a new ServiceConnectionManager observer
         * to the lifecycle it is given.
         */
        private fun setupServiceBinding() {
            // BIND_AUTO_CREATE starts XMPPService if it is not already running.
            // The session service is bound while the given lifecycle is started.
            XMPPServiceHelper.bindFunction = { context, lifecycle ->
                lifecycle.addObserver(ServiceConnectionManager(context, XMPPSessionService::class.java))
            }
        }
    }
}
