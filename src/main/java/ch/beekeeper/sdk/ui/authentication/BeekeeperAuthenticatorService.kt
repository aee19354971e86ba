package ch.beekeeper.sdk.ui.authentication

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Hands the app's account authenticator to AccountManager, which binds this service for every
 * account of the app's account type.
 */
class BeekeeperAuthenticatorService : Service() {

    private val authenticator by lazy { BeekeeperAuthenticator(this) }

    override fun onBind(intent: Intent): IBinder = authenticator.iBinder
}
