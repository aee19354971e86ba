package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import me.sargunvohra.lib.ktunits.TimeValue

object VibrationUtils {

    /**
     * A single vibration of [duration], e.g. as haptic feedback. Nothing happens on devices without a vibrator.
     */
    fun vibrateOnce(context: Context, duration: TimeValue) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration.toMilliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(duration.toMilliseconds)
        }
    }

}
