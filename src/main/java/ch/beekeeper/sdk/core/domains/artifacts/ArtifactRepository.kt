package ch.beekeeper.sdk.core.domains.artifacts

import ch.beekeeper.sdk.core.domains.artifacts.dto.Artifact
import io.reactivex.Single
import javax.inject.Inject

class ArtifactRepository @Inject constructor(
    private val artifactService: ArtifactServiceProvider
) {

    /**
     * Always asks the server; artifacts are not stored locally.
     */
    fun fetchArtifact(artifactId: String): Single<Artifact> {
        return artifactService.fetchArtifact(artifactId)
    }
}
