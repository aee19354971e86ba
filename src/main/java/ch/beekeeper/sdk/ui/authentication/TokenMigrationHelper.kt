package ch.beekeeper.sdk.ui.authentication

import android.content.Context
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.BeekeeperServices
import ch.beekeeper.sdk.core.client.v2.dto.TokenBundle
import io.reactivex.Single

/**
 * Helper class for token migration functionality.
 */
internal object TokenMigrationHelper {

    /**
     * Migrates an authentication token by requesting a new token bundle from the server.
     *
     * - Parses the token JSON.
     * - Sets the parsed token in [credentials].
     * - Calls the login migration endpoint via [client] to get a new token bundle.
     * - On success, updates the local Android account with the new token bundle.
     *
     * @param context App context, needed for account manager updates.
     * @param tokenJson Token bundle as JSON.
     * @param client Beekeeper API client.
     * @param credentials Current credentials holder, will be updated.
     * @return Single that emits the new [TokenBundle] on success.
     */
    fun requestNewToken(
        context: Context,
        tokenJson: String,
        client: BeekeeperClient,
        credentials: BeekeeperCredentials,
    ): Single<TokenBundle> {
        // Parse token and set as current for migration request.
        credentials.token = TokenBundle.fromJSON(tokenJson).token

        // Request new token bundle from backend.
        return BeekeeperServices.enqueue(client.loginMigration.newTokenBundle)
            .doOnSuccess { response ->
                // Update account in AccountManager once we have the new token bundle.
                AccountManagerHelper.updateAccount(context, credentials.domainName, response.body)
            }
            .map { it.body }
    }
}
