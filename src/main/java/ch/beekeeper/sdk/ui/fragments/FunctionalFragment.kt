package ch.beekeeper.sdk.ui.fragments

/**
 * Marks a fragment without UI of its own that does a job for its host (e.g. watching connectivity).
 * TabContentView leaves such fragments alone when it switches tabs.
 */
interface FunctionalFragment
