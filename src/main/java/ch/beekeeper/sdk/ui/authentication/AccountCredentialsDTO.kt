/*
 * Holds an account's domain name together with its token bundle.
 */
package ch.beekeeper.sdk.ui.authentication

import ch.beekeeper.sdk.core.client.v2.dto.TokenBundle

data class AccountCredentialsDTO(
    val domainName: String,
    val tokenBundle: TokenBundle
) {

    fun isValid(): Boolean {
        // Whitespace-only strings count as non-empty here, so they still pass.
        return domainName.isNotEmpty() && tokenBundle.token.isNotEmpty() && tokenBundle.publicId.isNotEmpty()
    }
}
