package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.dto.RegisterFileUpload
import ch.beekeeper.sdk.core.client.v2.dto.UploadToken
import ch.beekeeper.sdk.core.model.FileAttachment
import ch.beekeeper.sdk.core.model.Medium
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Client API for v2/files endpoints. An upload takes three steps: get a token, upload the file to
 * the token's upload_url, then register the uploaded key as a medium or a file.
 */
interface FileService {

    @GET("files/upload_token")
    fun getFileUploadToken(
        @Query(QUERY_ARG_USAGE_TYPE) usageType: String,
        @Query(QUERY_ARG_MEDIA_TYPE) mimeType: String?
    ): Call<UploadToken>

    /**
     * Images, videos and voice recordings.
     */
    @POST("files/media")
    fun registerUploadedMedium(
        @Body registerFileUpload: RegisterFileUpload,
        @Query(QUERY_ARG_USAGE_TYPE) usageType: String
    ): Call<Medium>

    /**
     * Any other file, attached as a document.
     */
    @POST("files")
    fun registerUploadedFile(
        @Body registerFileUpload: RegisterFileUpload,
        @Query(QUERY_ARG_USAGE_TYPE) usageType: String
    ): Call<FileAttachment>

    companion object {
        private const val QUERY_ARG_USAGE_TYPE = "usage_type"
        private const val QUERY_ARG_MEDIA_TYPE = "media_type"
    }
}
