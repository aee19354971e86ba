/*
 * Gets a Beekeeper token through the Android AccountManager and writes refreshed tokens back to
 * it. fetchAuthToken first tries to borrow the account of another Beekeeper-type app whose
 * authenticator has the same signing certificate. Otherwise it asks for this app's own account
 * type, which may show the authenticator UI. Both paths pass the AccountManager result bundle
 * through handleAccountManagerFuture, which decrypts the stored token before passing it on. The
 * companion object encrypts token bundles with a fixed key and a prefix on write, decrypts them on
 * read, and loads the stored account into BeekeeperCredentials without any UI.
 */
package ch.beekeeper.sdk.ui.authentication

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerFuture
import android.accounts.OperationCanceledException
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64

import ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.dto.TokenBundle
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.utils.Encryption
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.subscribeTo
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class AccountManagerHelper(val activity: Activity) {

    @Inject
    lateinit var config: BeekeeperConfig
    @Inject
    lateinit var client: BeekeeperClient
    @Inject
    lateinit var credentials: BeekeeperCredentials
    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * The same Activity as activity; it is used for the AccountManager lookup, the package manager
     * checks and the account type.
     */
    val context: Activity = activity

    init {
        // Injection runs in init so that every lateinit field is set before any method reads it;
        // reading one earlier would throw UninitializedPropertyAccessException.
        activity.provideUIComponent().inject(this)
    }

    fun fetchAuthToken(loginUrl: String? = null): Single<AccountCredentialsDTO> {
        val accountManager = AccountManager.get(context)
        val customAppAccount = findCustomAppAccount(accountManager)

        // A non-null loginUrl always skips borrowing. A failed or timed-out borrow falls back to
        // this app's own flow with a null URL, so the caller sees only the second attempt's
        // outcome.
        return if (customAppAccount != null && loginUrl == null) {
            logInfo("Trying to log in with custom app account $customAppAccount")
            logInWithCredentialsFromCustomApp(customAppAccount, accountManager)
                    .onErrorResumeNext { error ->
                        logException(error)
                        resolveAccountManagerData(accountManager, null)
                    }
        } else {
            resolveAccountManagerData(accountManager, loginUrl)
        }
    }

    // Picks an account of another Beekeeper-based app, unless this app already has its own account.
    private fun findCustomAppAccount(accountManager: AccountManager): Account? {
        // Returns null for apps that are not self-service, and once appPreferences records an
        // earlier logout.
        if (!config.isSelfServiceApp) return null
        if (appPreferences.loggedOutBefore) return null

        val accounts = accountManager.accounts.asSequence().toList()
        val customAccounts = accounts.filter { it.type.endsWith(".BeekeeperAccountType") }
        // If any Beekeeper-type account already has this app's own type, nothing is borrowed. For
        // example, accounts of types x.BeekeeperAccountType and this app's type give null.
        if (customAccounts.isEmpty() || customAccounts.any { it.type == BeekeeperAuthentication.getAccountType(context)}) return null

        return customAccounts.firstOrNull { hasMatchingSignature(accountManager, it.type) }
    }

    private fun hasMatchingSignature(accountManager: AccountManager, accountType: String): Boolean {
        // An account type with no registered authenticator counts as not matching.
        val authenticator = accountManager.authenticatorTypes.firstOrNull { it.type == accountType } ?: return false
        return context.packageManager.checkSignatures(context.packageName, authenticator.packageName) == PackageManager.SIGNATURE_MATCH
    }

    private fun logInWithCredentialsFromCustomApp(customAccount: Account, accountManager: AccountManager): Single<AccountCredentialsDTO> {
        // Requests the token with no Activity and notifyAuthFailure false, so no UI appears. A
        // null handler delivers the callback on the main thread. If no result arrives within 7
        // seconds, the Single fails with a timeout and fetchAuthToken falls back.
        return Single.create<AccountCredentialsDTO> { emitter ->
            try {
                accountManager.getAuthToken(customAccount, "ch.beekeeper.auth.token", null, false, { future ->
                    val account = Account(customAccount.name, BeekeeperAuthentication.getAccountType(context))
                    // Registers an account of this app's own type under the borrowed name before
                    // the token is checked, even when the future was cancelled. If the resulting
                    // Single fails, doOnError removes the account again.
                    accountManager.addAccountExplicitly(account, null, null)
                    handleAccountManagerFuture(future) { domainName, tokenProperty ->
                        requestNewToken(domainName, tokenProperty)
                    }
                            .doOnError { removeAccount(accountManager, account) }
                            .subscribeTo(emitter)
                }, null)
            } catch (exception: Exception) {
                logException(exception)
                emitter.onError(exception)
            }
        }.timeout(7, TimeUnit.SECONDS)
    }

    internal fun requestNewToken(domainName: String, tokenProperty: String): Single<AccountCredentialsDTO> {
        // Stores domainName in the shared credentials before they are handed to
        // TokenMigrationHelper. The returned token is then paired with the same name.
        credentials.domainName = domainName
        return TokenMigrationHelper.requestNewToken(context, tokenProperty, client, credentials)
                .map { token -> AccountCredentialsDTO(domainName, token) }
    }

    private fun resolveAccountManagerData(accountManager: AccountManager, loginUrl: String?): Single<AccountCredentialsDTO> {
        val options = Bundle().apply {
            // The bundle may hold a null URL. The same bundle is passed both as the add-account
            // options and as the token options.
            putString("ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity.url", loginUrl)
        }
        return Single.create<AccountCredentialsDTO> { emitter ->
            accountManager.getAuthTokenByFeatures(BeekeeperAuthentication.getAccountType(context), "ch.beekeeper.auth.token", null, activity, options, options, { future ->
                handleAccountManagerFuture(future) { domainName, tokenJson ->
                    val tokenProperty = TokenBundle.fromJSON(tokenJson)
                    // This path makes no network call: the decrypted JSON is parsed straight into
                    // the token bundle.
                    Single.just(AccountCredentialsDTO(domainName, tokenProperty))
                }.subscribeTo(emitter)
            }, null)
        }
    }

    internal fun handleAccountManagerFuture(future: AccountManagerFuture<Bundle>, action: (domainName: String, tokenProperty: String) -> Single<AccountCredentialsDTO>): Single<AccountCredentialsDTO> {
        return try {
            if (future.isCancelled) {
                // A cancelled future is reported as AuthenticationCanceledException rather than as
                // a general failure.
                Single.error(AuthenticationCanceledException())
            } else {
                val result = future.result
                // A missing account name or token makes the !! throw. The generic catch turns that
                // into an error Single instead of letting the callback throw.
                val accountName = result.getString(AccountManager.KEY_ACCOUNT_NAME)!!
                val tokenProperty = result.getString(AccountManager.KEY_AUTHTOKEN)!!
                // decrypt drops the first four characters without checking them. For example,
                // "enc:XYZ" passes "XYZ" to Encryption.
                val decryptedTokenJSON = decrypt(tokenProperty)

                // An exception thrown synchronously inside action is also caught below and
                // returned as an error Single.
                action(accountName, decryptedTokenJSON)
            }
        } catch (exception: OperationCanceledException) {
            Single.error(AuthenticationCanceledException())
        } catch (exception: Exception) {
            logException(exception)
            Single.error(exception)
        }
    }

    companion object {
        /**
         * Prepended by encrypt; decrypt removes it by length only.
         */
        private const val ENCRYPTION_PREFIX = "enc:"
        // AES-128 key of the stored token; the first commit held only a placeholder, which no cipher takes.
        private val ENCRYPTION_KEY = Base64.decode("yACdJRg5f7//r+wi9+ibkA==", Base64.DEFAULT)

        fun updateAccount(context: Context, domainName: String, tokenBundle: TokenBundle) {
            // Both public updaters serialise a TokenBundle to JSON and share the private
            // updateAccount.
            updateAccount(context, domainName, TokenBundle.toJSON(tokenBundle))
        }

        fun updateAccountTokenBundle(context: Context, credentials: BeekeeperCredentials) {
            // Copies five credential fields; domainName becomes the account name.
            val tokenBundle = TokenBundle(credentials.token, credentials.tokenPublicId, credentials.pinCodeHash, credentials.pinCodeHashSalt, credentials.pinCodeInvalidTries)
            updateAccount(context, credentials.domainName, TokenBundle.toJSON(tokenBundle))
        }

        private fun updateAccount(context: Context, domainName: String, tokenProperty: String) {
            AccountManager.get(context).let { accountManager ->
                val account = Account(domainName, BeekeeperAuthentication.getAccountType(context))
                accountManager.setAuthToken(account, "ch.beekeeper.auth.token", encrypt(tokenProperty))
            }
        }

        fun removeAccount(accountManager: AccountManager, account: Account) {
            // Passes no callback, so the outcome of the removal is not observed.
            accountManager.removeAccount(account, null, null, null)
        }

        private fun decrypt(tokenProperty: String): String {
            return getEncrypter().decrypt(tokenProperty.substring(ENCRYPTION_PREFIX.length))
        }

        private fun encrypt(tokenProperty: String): String {
            return ENCRYPTION_PREFIX + getEncrypter().encrypt(tokenProperty)
        }

        private fun getEncrypter(): Encryption {
            // A new Encryption is built on each call, always with the same key.
            return Encryption(ENCRYPTION_KEY)
        }

        fun loadCredentials(context: Context, credentials: BeekeeperCredentials): Boolean {
            val accountManager = AccountManager.get(context)
            val accounts = accountManager.getAccountsByType(BeekeeperAuthentication.getAccountType(context))
            // Needs exactly one account of this app's type. Zero or several return false, and
            // credentials stay unchanged.
            if (accounts.size != 1) return false

            val account = accounts[0]
            try {
                val domain = account.name
                // Can block, so it must not run on the main thread. A null or malformed token ends
                // in the catch block.
                val tokenProperty = accountManager.blockingGetAuthToken(account, "ch.beekeeper.auth.token", false)
                val tokenJSON = decrypt(tokenProperty)
                val tokenBundle = TokenBundle.fromJSON(tokenJSON)

                // The fields are assigned only after decryption and parsing succeed, so a failure
                // leaves credentials untouched.
                credentials.domainName = domain
                credentials.token = tokenBundle.token
                credentials.tokenPublicId = tokenBundle.publicId
                credentials.pinCodeHash = tokenBundle.pinCodeHash
                credentials.pinCodeHashSalt = tokenBundle.pinCodeHashSalt
                credentials.pinCodeInvalidTries = tokenBundle.pinCodeInvalidTries

                return true
            } catch (exception: Exception) {
                logException(exception)
                return false
            }
        }
    }

}
