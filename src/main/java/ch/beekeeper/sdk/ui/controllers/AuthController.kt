/*
 * Ends the server session for the current device, calling the auth logout endpoint only when a
 * token is stored.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Completable
import javax.inject.Inject

class AuthController(context: Context) : BaseController(context) {

    @Inject
    lateinit var credentials: BeekeeperCredentials
    @Inject
    lateinit var preferences: UserPreferences

    init {
        // Fills the lateinit fields, so it must run before logout reads them.
        context.provideUIComponent().inject(this)
    }

    fun logout(): Completable {
        return when {
            credentials.hasToken() -> {
                // The response is discarded and errors are turned into completion, so callers see
                // logout finish even when the request fails.
                call(client.auth.logout(preferences.uniqueDeviceId, context.packageName), handleAuthErrors = false)
                    .ignoreElement()
                    .onErrorComplete()
            }
            else -> Completable.complete()
        }
    }
}
