/*
 * Holds the mutable login state for one core scope: tenant domain, token and its public id, plus
 * PIN-code hash data, with emptiness checks on the string fields.
 */
package ch.beekeeper.sdk.core.authentication

import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.dagger.CoreScope
import javax.inject.Inject

@CoreScope
class BeekeeperCredentials @Inject constructor(
    val beekeeperConfig: BeekeeperConfig
) {
    fun hasToken() = token.isNotEmpty()
    fun hasTokenPublicId() = tokenPublicId.isNotEmpty()
    fun hasDomainName() = domainName.isNotEmpty()

    var tenantFQDN: String? = null
    var domainName: String = ""
    var token: String = ""
    var tokenPublicId: String = ""
    var pinCodeHashSalt: String? = null
    var pinCodeHash: String? = null
    var pinCodeInvalidTries: Int = 0

    /**
     * The domain falls back to the configured tenant domain instead of being cleared, and
     * tenantFQDN is left untouched.
     */
    fun reset() {
        domainName = beekeeperConfig.tenantDomain
        token = ""
        tokenPublicId = ""
        pinCodeHashSalt = null
        pinCodeHash = null
        pinCodeInvalidTries = 0
    }
}
