/*
 * Carries a login's domain and token, valid only when both are non-empty.
 */
package ch.beekeeper.sdk.core.authentication

data class Authentication(
    val domainName: String,
    val authenticationToken: String,
    val publicId: String? = null
) {
    val isValid get() = domainName.isNotEmpty() && authenticationToken.isNotEmpty()
}
