package ch.beekeeper.sdk.core.model

import io.realm.RealmObject

/**
 * Server-side processing progress of a medium (e.g. video transcoding).
 */
open class MediumProgress : RealmObject() {

    var current: Long = 0

    var total: Long = 0

    /**
     * 0 to 100; 0 while the total is unknown.
     */
    fun calculateProgressPercentage(): Int =
        if (total <= 0) 0 else (current * 100 / total).toInt().coerceIn(0, 100)
}
