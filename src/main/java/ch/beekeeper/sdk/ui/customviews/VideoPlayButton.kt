/*
 * Configures the circular button to show the play icon in its coloured style.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import ch.beekeeper.sdk.ui.R

public class VideoPlayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CircularButton(context, attrs, defStyleAttr) {

    init {
        iconResource = R.drawable.ic_play
        colored = true
    }
}
