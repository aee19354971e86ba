/*
 * Shows a chat marker as an optional title between two colored bars, and hides itself when no
 * marker is set. Each time the marker changes, the title, the visibility of the right bar and a
 * single color are recomputed. The color is parsed from the marker's color string and falls back
 * to the text_high_emphasis color when the string is missing or cannot be parsed.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import ch.beekeeper.sdk.core.model.chatmarkers.ChatMarker
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

class ChatMarkerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val title by bindView<TextView>(R.id.chat_marker_title)
    private val leftBar by bindView<View>(R.id.chat_marker_left_bar)
    private val rightBar by bindView<View>(R.id.chat_marker_right_bar)

    var marker: ChatMarker? = null
        set(value) {
            // The marker is compared with != so that assigning an equal marker does not redraw the
            // view.
            if (field != value) {
                field = value
                updateView()
            }
        }

    init {
        setContentView(R.layout.chat_marker)
        // marker is still null here, so the view starts hidden.
        updateView()
    }

    private fun updateView() {
        setVisible(marker != null)

        marker?.let { marker ->
            setVisible(true)

            val markerTitle = marker.title
            // A null or empty title hides the title together with the right bar, leaving only the
            // left bar.
            if (markerTitle.isNullOrEmpty()) {
                title.setVisible(false)
                rightBar.setVisible(false)
            } else {
                title.setVisible(true)
                rightBar.setVisible(true)

                title.text = markerTitle
            }

            updateColor(getMarkerColor())
        }
    }

    @ColorInt
    private fun getMarkerColor(): Int {
        val color =
            marker?.color?.let {
                try {
                    // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException for anything it cannot read.
                    Color.parseColor(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        // A null color string and an unparsable one both lead to the same fallback color.
        return if (color == null) {
            color(R.color.text_high_emphasis)
        } else {
            color
        }
    }

    private fun updateColor(@ColorInt color: Int) {
        // One color is shared by the title and both bars.
        title.setTextColor(color)
        leftBar.setBackgroundColor(color)
        rightBar.setBackgroundColor(color)
    }
}
