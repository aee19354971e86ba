/*
 * A check box that tints each drawable it accepts with one color, read from android:tint and white
 * if that attribute is absent. Each drawable gets the filter once and is remembered, and
 * setTintColor forgets them all and invalidates them so the new color is applied.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import ch.beekeeper.sdk.ui.R

class TintableCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckBox(context, attrs) {

    private var color: Int = 0

    // Drawables that already carry the tint color filter
    private var filtered: MutableSet<Drawable>? = null
        get() = field ?: mutableSetOf<Drawable>().also {
            field = it
        }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TintableCheckBox,
            0, 0
        ).apply {
            try {
                color = getColor(R.styleable.TintableCheckBox_android_tint, Color.WHITE)
            } finally {
                recycle()
            }
        }
    }


    /**
     * The framework calls this for drawables being invalidated, and a drawable owned by this view
     * gets the SRC_ATOP filter the first time it shows up.
     */
    override fun verifyDrawable(who: Drawable): Boolean {
        return if (super.verifyDrawable(who)) {
            filtered?.apply {
                if (!contains(who)) {
                    add(who)
                    who.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                }
            }
            true
        } else false
    }

    fun setTintColor(tintColor: Int) {
        color = tintColor
        filtered?.apply {
            // The set is copied before it is cleared, so drawables re-added by verifyDrawable
            // during invalidation do not change the collection being iterated.
            HashSet(this).also { clear() }.forEach { dr -> invalidateDrawable(dr) }
        }
    }

}
