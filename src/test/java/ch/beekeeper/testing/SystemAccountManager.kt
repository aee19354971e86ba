package ch.beekeeper.testing

import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.accounts.OperationCanceledException
import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAccountManager
import java.util.concurrent.TimeUnit

/**
 * The system's AccountManagerService for getAuthTokenByFeatures, which Robolectric leaves to a service that never
 * answers: with one account of the type, its stored token is handed back; with none and an activity, the app's
 * authenticator (the service the manifest registers for android.accounts.AccountAuthenticator) is asked to add one
 * and the screen it names is started from the activity; when that screen finishes with an account, that account's
 * token is handed back, and when it finishes without one the request is cancelled. Registered in
 * robolectric.properties.
 */
@Implements(AccountManager::class)
class SystemAccountManager : ShadowAccountManager() {

    @Implementation
    protected fun getAuthTokenByFeatures(
        accountType: String,
        authTokenType: String,
        features: Array<String>?,
        activity: Activity?,
        addAccountOptions: Bundle?,
        getAuthTokenOptions: Bundle?,
        callback: AccountManagerCallback<Bundle>?,
        handler: Handler?,
    ): AccountManagerFuture<Bundle> {
        val accounts = getAccountsByType(accountType)
        if (accounts.size == 1) {
            return getAuthToken(accounts[0], authTokenType, getAuthTokenOptions, activity, callback, handler)
        }
        val future = Future(callback, handler)
        if (activity == null || accounts.isNotEmpty()) {
            future.cancel(false)
            return future
        }
        addAuthenticator(accountType)
        val reply = askAuthenticator(accountType, authTokenType, addAccountOptions) { result ->
            val name = result?.getString(AccountManager.KEY_ACCOUNT_NAME)
            val account = getAccountsByType(accountType).firstOrNull { it.name == name }
            if (account == null) {
                future.cancel(false)
            } else {
                getAuthToken(account, authTokenType, getAuthTokenOptions, activity, { future.set(it.result) }, handler)
            }
        }
        @Suppress("DEPRECATION")
        reply?.getParcelable<Intent>(AccountManager.KEY_INTENT)?.let { activity.startActivity(it) } ?: future.cancel(false)
        return future
    }

    /** Calls the app's authenticator's addAccount through its service; [onFinished] gets the screen's result. */
    private fun askAuthenticator(
        accountType: String,
        authTokenType: String,
        options: Bundle?,
        onFinished: (Bundle?) -> Unit,
    ): Bundle? {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCOUNT_MANAGER)
        val serviceInfo = app.packageManager.queryIntentServices(
            Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.packageName), 0
        ).single().serviceInfo
        @Suppress("UNCHECKED_CAST")
        val serviceClass = Class.forName(serviceInfo.name) as Class<Service>
        val binder = Robolectric.buildService(serviceClass).create().get()
            .onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT))
        var reply: Bundle? = null
        IAccountAuthenticator.Stub.asInterface(binder).addAccount(
            object : IAccountAuthenticatorResponse.Stub() {
                override fun onResult(result: Bundle?) {
                    if (reply == null) reply = result else onFinished(result)
                }

                override fun onRequestContinued() {}

                override fun onError(errorCode: Int, errorMessage: String?) = onFinished(null)
            },
            accountType, authTokenType, null, options ?: Bundle()
        )
        return reply
    }

    /** A request's answer, handed to its callback on the handler's (or the main) thread. */
    private class Future(
        private val callback: AccountManagerCallback<Bundle>?,
        handler: Handler?,
    ) : AccountManagerFuture<Bundle> {
        private val handler = handler ?: Handler(Looper.getMainLooper())
        private var result: Bundle? = null
        private var cancelled = false
        private var done = false

        fun set(value: Bundle) = finish { result = value }

        override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
            if (done) return false
            finish { cancelled = true }
            return true
        }

        private fun finish(action: () -> Unit) {
            if (done) return
            action()
            done = true
            callback?.let { handler.post { it.run(this) } }
        }

        override fun isCancelled() = cancelled
        override fun isDone() = done
        override fun getResult(): Bundle = result ?: throw OperationCanceledException()
        override fun getResult(timeout: Long, unit: TimeUnit?): Bundle = getResult()
    }
}
