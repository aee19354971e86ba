/*
 * Stores and reads a per-file video playback position in Realm. saveVideoPosition loads or creates
 * the record for the file inside a transaction, rewinds the position and writes the record back.
 * getVideoPlaybackPosition reads the stored value and returns 0 when no record exists.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.model.VideoPlaybackPosition
import io.reactivex.Completable
import io.realm.kotlin.where
import me.sargunvohra.lib.ktunits.seconds
import kotlin.math.max

class VideoController(context: Context) : BaseController(context) {

    fun saveVideoPosition(fileId: Int, playbackPosition: Long, videoDuration: Long): Completable {
        return realmTransactionHandler.commit { realm ->
            val videoProgressPosition =
                Repository.getVideoPlaybackPosition(realm, fileId) ?: VideoPlaybackPosition(fileId)

            setPlaybackPosition(videoProgressPosition, playbackPosition, videoDuration)
            realm.insertOrUpdate(videoProgressPosition)
        }
    }

    fun getVideoPlaybackPosition(fileId: Int): Long {
        return persistedRealm.where<VideoPlaybackPosition>()
            .equalTo("fileId", fileId)
            .findFirst()?.playbackPositionMs ?: 0
    }

    companion object {
        private val REWIND_TIME = 5.seconds

        private fun setPlaybackPosition(
            videoProgressPosition: VideoPlaybackPosition,
            playbackPosition: Long,
            videoDuration: Long
        ) {
            // Resuming starts a little before the saved point. For a 60000 ms video, 12000 ms
            // gives 7000 ms and 3000 ms clamps to 0. A position at or past the duration also
            // resets to 0, so a finished video starts over.
            videoProgressPosition.playbackPositionMs =
                if (playbackPosition < videoDuration) max(
                    0L,
                    playbackPosition - REWIND_TIME.toMilliseconds
                ) else {
                    0
                }
        }
    }
}
