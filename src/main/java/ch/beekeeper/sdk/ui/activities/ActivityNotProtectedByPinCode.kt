package ch.beekeeper.sdk.ui.activities

/**
 * Marks an activity the app lock leaves alone on resume: the pin code screens themselves.
 */
interface ActivityNotProtectedByPinCode
