/*
 * Picks a random reconnection delay that grows with the attempt count, as the upper bounds are
 * exclusive: 2–4 s for attempts below 6, 5–14 s for 6–11, then 10–44 s.
 */
package ch.beekeeper.features.chat.xmpp

import kotlin.random.Random

import me.sargunvohra.lib.ktunits.TimeValue
import me.sargunvohra.lib.ktunits.seconds

object ReconnectionUtil {

    fun getDelay(attempts: Int): TimeValue {
        return when {
            attempts < 6 -> Random.nextLong(2L, 5L)
            attempts < 12 -> Random.nextLong(5L, 15L)
            else -> Random.nextLong(10L, 45L)
        }.seconds
    }
}
