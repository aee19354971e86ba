package ch.beekeeper.sdk.ui.utils

import android.widget.SeekBar

/**
 * A [SeekBar.OnSeekBarChangeListener] that does nothing, so subclasses override only what they need.
 */
open class SimpleOnSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

}
