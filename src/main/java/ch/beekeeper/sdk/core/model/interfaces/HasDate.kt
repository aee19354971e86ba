package ch.beekeeper.sdk.core.model.interfaces

import java.util.Date

/**
 * An object implementing this interface has a date
 */
interface HasDate {
    /**
     * Non-null, so every implementer must always supply a date.
     */
    val date: Date
}
