/*
 * Declares the Retrofit endpoint that fetches one artifact by id. The id fills the {artifactId}
 * segment of the relative path.
 */
package ch.beekeeper.sdk.core.domains.artifacts

import ch.beekeeper.sdk.core.domains.artifacts.dto.Artifact
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ArtifactService {

    companion object {
        private const val PATH_ARTIFACT_ID = "artifactId"
    }

    @GET("artifacts/{$PATH_ARTIFACT_ID}")
    fun getArtifact(
        @Path(PATH_ARTIFACT_ID) artifactId: String
    ): Call<Artifact>
}
