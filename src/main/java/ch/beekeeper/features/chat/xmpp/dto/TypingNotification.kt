/*
 * Carries a typing state; the companion holds two fixed timeouts of eight and twenty-nine seconds.
 */
package ch.beekeeper.features.chat.xmpp.dto

import me.sargunvohra.lib.ktunits.seconds

data class TypingNotification(
    val state: State
) {
    enum class State { COMPOSING, PAUSED }

    companion object {
        val PAUSED_TIMEOUT = 8.seconds
        val RESEND_COMPOSING_TIMEOUT = 29.seconds
    }
}
