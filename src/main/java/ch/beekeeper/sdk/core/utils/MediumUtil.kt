/*
 * Picks which image version of a medium to show for a target width. Wider versions are favoured
 * over narrower ones. Also checks media lists for errors and compares them by id.
 */
package ch.beekeeper.sdk.core.utils

import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.model.MediumVersion

object MediumUtil {

    private const val MAX_FULLSCREEN_IMAGE_WIDTH = 1920

    const val MAX_PREVIEW_IMAGE_WIDTH = 1080

    // Weight applied to the distance of versions narrower than the requested width, so wider versions are preferred
    private const val LOWER_RESOLUTION_VERSION_DISCRIMINATIVE_WEIGHT = 2

    fun getFullScreenVersion(medium: Medium): MediumVersion {
        return getBestVersionForWidth(medium, MAX_FULLSCREEN_IMAGE_WIDTH)
    }

    fun getBestVersionForWidth(medium: Medium, width: Int): MediumVersion {
        val versions = medium.imageVersions.sortedBy { it.width } // from lowest to highest width

        return versions.firstOrNull()?.let {
            versions.minBy {
                val distance = it.width - width
                // A wider version costs its extra width, and a narrower one costs twice its
                // shortfall. For a target of 1080, 1200 costs 120 and 1000 costs 160, so 1200
                // wins. With no versions at all, thumbnailNullVersion is returned.
                if (distance <= 0) -distance * LOWER_RESOLUTION_VERSION_DISCRIMINATIVE_WEIGHT else distance
            } ?: it
        } ?: medium.thumbnailNullVersion
    }

    fun containsFailedMedia(media: List<Medium>): Boolean {
        return media.any {
            it.isError
        }
    }

    /**
     * Lists are equal when they have the same ids in the same order. Other fields are ignored.
     */
    fun equals(originalMedia: List<Medium>, newMedia: List<Medium>): Boolean {
        if (newMedia.size != originalMedia.size) return false

        return originalMedia.zip(newMedia).all { it.first.id == it.second.id }
    }
}
