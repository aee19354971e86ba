package ch.beekeeper.sdk.ui.authentication

/**
 * The user left the login without signing in.
 */
class AuthenticationCanceledException : Exception("Authentication canceled")
