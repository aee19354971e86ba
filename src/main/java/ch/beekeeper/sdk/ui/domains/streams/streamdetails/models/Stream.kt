/*
 * Immutable UI model holding the stream details that the details screen displays.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.models

import android.net.Uri

internal data class Stream(
    val name: String,
    val description: String?,
    val coverImage: Uri?,
    val highlightedLabels: List<String>,
    val subscribed: Boolean
)
