package ch.beekeeper.sdk.ui.utils.extensions

/**
 * Thrown on access to a required extra or argument ([bindExtra], [bindArgument]) that is absent.
 */
class RequiredArgumentMissingException(className: String, argName: String) :
    IllegalArgumentException("Required argument '$argName' is missing in $className")
