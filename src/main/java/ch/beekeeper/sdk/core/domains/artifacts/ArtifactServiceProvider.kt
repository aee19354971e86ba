/*
 * Fetches a single artifact by its id through the shared service-provider base, which wraps the
 * ArtifactService request into an RxJava Single.
 */
package ch.beekeeper.sdk.core.domains.artifacts

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.CoreScope
import ch.beekeeper.sdk.core.domains.artifacts.dto.Artifact
import io.reactivex.Single
import javax.inject.Inject

@CoreScope
class ArtifactServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient
) : BaseServiceProvider<ArtifactService>(apiManager, client, ArtifactService::class.java) {

    fun fetchArtifact(artifactId: String): Single<Artifact> {
        // The request built by service.getArtifact is passed through the base class's call, which
        // returns the Single that callers subscribe to.
        return call(service.getArtifact(artifactId))
    }
}
