package ch.beekeeper.features.chat.xmpp

/**
 * Unchecked wrapper for Smack's checked exceptions, and the error for calls made while no session
 * is connected.
 */
class XMPPException : RuntimeException {

    constructor(message: String) : super(message)

    constructor(cause: Throwable) : super(cause)
}
