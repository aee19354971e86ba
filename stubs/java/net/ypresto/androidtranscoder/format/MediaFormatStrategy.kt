// Stand-in for android-transcoder's MediaFormatStrategy (net.ypresto.androidtranscoder.format), which no
// registry serves: says which output format a track should be transcoded to, or null to keep it as it is.
package net.ypresto.androidtranscoder.format

import android.media.MediaFormat

interface MediaFormatStrategy {
    fun createVideoOutputFormat(inputFormat: MediaFormat): MediaFormat?
    fun createAudioOutputFormat(inputFormat: MediaFormat): MediaFormat?
}
