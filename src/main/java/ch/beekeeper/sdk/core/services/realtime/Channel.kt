/*
 * Pairs a channel's item and status subjects with an Encryption built from its key, and counts how
 * many users share the channel. With a count of 0, checkForZeroAndIncreaseCount returns true and
 * raises it to 1. decreaseCountAndCheckForZero returns true only when the count drops from 1 back
 * to 0.
 */
package ch.beekeeper.sdk.core.services.realtime

import ch.beekeeper.sdk.core.utils.Encryption

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.atomic.AtomicInteger

class Channel(val channelName: String, key: ByteArray) {

    val items: Subject<Any> = PublishSubject.create()
    val status: Subject<STATUS> = PublishSubject.create()
    val encryption = Encryption(key)

    private val connectionCount = AtomicInteger()

    fun checkForZeroAndIncreaseCount() = connectionCount.getAndIncrement() == 0
    fun decreaseCountAndCheckForZero() = connectionCount.decrementAndGet() == 0

    enum class STATUS { CONNECTED, RECONNECTED, DISCONNECTED }
}
