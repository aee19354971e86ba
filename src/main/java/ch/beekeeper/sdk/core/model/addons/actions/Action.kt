package ch.beekeeper.sdk.core.model.addons.actions

/**
 * Common type of the actions an input option triggers. ActionWrapper stores the concrete action.
 */
interface Action
