/*
 * One core-scoped mutable holder for the debug flag and tenant domain; an empty domain means
 * self-service.
 */
package ch.beekeeper.sdk.core.config

import ch.beekeeper.sdk.core.dagger.CoreScope
import javax.inject.Inject

@CoreScope
class BeekeeperConfig @Inject constructor() {

    var isDebug: Boolean = false

    var tenantDomain: String = ""

    val isSelfServiceApp get() = tenantDomain.isEmpty()

}
