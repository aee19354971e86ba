package ch.beekeeper.sdk.ui.exceptions

/**
 * Thrown when a fragment needs its activity (or toolbar) but is not attached to one.
 */
class NotAttachedException : IllegalStateException("Not attached to an activity")
