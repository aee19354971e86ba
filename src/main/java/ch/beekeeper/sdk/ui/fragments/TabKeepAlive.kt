package ch.beekeeper.sdk.ui.fragments

/**
 * Marks a tab fragment that is only hidden, not detached, when another tab is shown, so it keeps its state.
 */
interface TabKeepAlive
