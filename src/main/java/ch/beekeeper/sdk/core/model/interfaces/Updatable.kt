package ch.beekeeper.sdk.core.model.interfaces

import me.sargunvohra.lib.ktunits.TimeValue
import me.sargunvohra.lib.ktunits.seconds

/**
 * An object holding a timestamp setter and getter
 */
interface Updatable {
    companion object {
        const val FIELD_TIMESTAMP = "timestamp"

        /**
         * Implementers change this by overriding maxCacheAge; isOutdated compares against it in
         * milliseconds (6000).
         */
        val DEFAULT_MAX_CACHE_AGE = 6.seconds
    }

    /**
     * Is the current object outdated
     *
     * @param maxAge The maximum age considered as acceptable to do not update;
     *               defaults to [maxCacheAge]
     */
    fun isOutdated(maxAge: TimeValue? = null) =
            System.currentTimeMillis() - timestamp > (maxAge ?: maxCacheAge).toMilliseconds

    /**
     * Invalidate the object cache
     */
    fun invalidateTimestamp() {
        // With zero, isOutdated is true unless the max age exceeds current epoch milliseconds.
        timestamp = 0
    }

    /**
     * Update the object timestamp
     *
     * @param timestamp optional timestamp to set ; else the current datetime will be set
     */
    fun updateTimestamp(timestamp: Long? = null) {
        // Null means now; an explicit value may set any time.
        this.timestamp = timestamp ?: System.currentTimeMillis()
    }

    /**
     * The maximum age considered as acceptable to do not update.
     */
    val maxCacheAge: TimeValue
        get() = DEFAULT_MAX_CACHE_AGE

    /**
     * The timestamp to set
     */
    var timestamp: Long
}
