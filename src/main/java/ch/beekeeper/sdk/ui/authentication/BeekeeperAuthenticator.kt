/*
 * Connects the app to Android's account framework without ever issuing a token itself. addAccount
 * and getAuthToken both answer with a Bundle that holds only an Intent for AuthenticatorActivity.
 * That Intent carries the caller's AccountAuthenticatorResponse, the account type, the token type
 * and an optional URL taken from the options. The AccountManager caller therefore has to launch
 * that screen, and the result comes back through the response object. Five other operations answer
 * null, and removing an account is always allowed.
 */
package ch.beekeeper.sdk.ui.authentication

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * @see AbstractAccountAuthenticator
 */
internal open class BeekeeperAuthenticator(private val context: Context) :
    AbstractAccountAuthenticator(context) {

    override fun editProperties(response: AccountAuthenticatorResponse, accountType: String) =
        null

    /**
     * The URL is read only when options is non-null; otherwise the extra is stored as null. Unlike
     * getAuthToken, no account name is passed because no account exists yet.
     */
    @Throws(NetworkErrorException::class)
    override fun addAccount(
        response: AccountAuthenticatorResponse,
        accountType: String,
        authTokenType: String?,
        requiredFeatures: Array<String>?,
        options: Bundle?
    ): Bundle {
        val reply = Bundle()
        val intent =
            Intent(context, AuthenticatorActivity::class.java)
                .putExtra("ACCOUNT_TYPE", accountType)
                .putExtra("AUTH_TYPE", authTokenType)
                .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
                .putExtra(
                    AuthenticatorActivity.EXTRA_URL,
                    options?.getString(AuthenticatorActivity.EXTRA_URL)
                )
        // Putting only KEY_INTENT, with no KEY_AUTHTOKEN, tells AccountManager that the caller
        // must start this activity to finish the request.
        reply.putParcelable(AccountManager.KEY_INTENT, intent)
        return reply
    }

    @Throws(NetworkErrorException::class)
    override fun confirmCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        options: Bundle
    ) = null

    /**
     * No token stored on the account is ever returned from here: every request is sent through
     * AuthenticatorActivity. The account name is added to the extras, and options is non-null
     * here, so the URL is read directly.
     */
    @Throws(NetworkErrorException::class)
    override fun getAuthToken(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Bundle {
        val reply = Bundle()
        val intent = Intent(context, AuthenticatorActivity::class.java)
            .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
            .putExtra("ACCOUNT_TYPE", account.type)
            .putExtra("AUTH_TYPE", authTokenType)
            .putExtra("ACCOUNT_NAME", account.name)
            .putExtra(
                AuthenticatorActivity.EXTRA_URL,
                options.getString(AuthenticatorActivity.EXTRA_URL)
            )
        reply.putParcelable(AccountManager.KEY_INTENT, intent)
        return reply
    }

    override fun getAuthTokenLabel(authTokenType: String) = null
    @Throws(NetworkErrorException::class)
    override fun updateCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ) = null

    @Throws(NetworkErrorException::class)
    override fun hasFeatures(
        response: AccountAuthenticatorResponse,
        account: Account,
        features: Array<String>
    ) = null

    /**
     * Answering KEY_BOOLEAN_RESULT true lets AccountManager remove any account of this type
     * without further checks.
     */
    override fun getAccountRemovalAllowed(
        response: AccountAuthenticatorResponse,
        account: Account
    ): Bundle {
        val result = Bundle()
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, true)
        return result
    }
}
