/*
 * Gson body registering an upload by name, key, media type and size; duration is optional and
 * defaults to null.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

class RegisterFileUpload(private val name: String,
                         private val key: String,
                         @SerializedName("media_type") private val mediaType: String,
                         private val size: Long,
                         private val duration: Long? = null)
