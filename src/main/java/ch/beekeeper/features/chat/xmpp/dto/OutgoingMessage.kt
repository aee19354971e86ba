/*
 * Holds a query id with a message body that may be null.
 */
package ch.beekeeper.features.chat.xmpp.dto

data class OutgoingMessage(val queryId: String, val body: String?)
