package ch.beekeeper.sdk.core.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Where playback of a video file stopped, to resume there.
 */
open class VideoPlaybackPosition(
    @PrimaryKey var fileId: Int = 0,
    var playbackPositionMs: Long = 0,
) : RealmObject()
