/*
 * A radio button that tints its drawables with one color, taken from android:tint (white if
 * absent) or from the secondary constructor. verifyDrawable applies the filter the first time a
 * drawable is seen and records it in filtered. A color change empties that record and invalidates
 * each drawable so the filter is applied again.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import ch.beekeeper.sdk.ui.R

class TintableRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRadioButton(context, attrs) {

    private var color: Int = 0

    // Drawables that already carry the tint color filter
    private var filtered: MutableSet<Drawable>? = mutableSetOf()

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TintableRadioButton,
            0, 0
        ).apply {
            try {
                setTintColor(getColor(R.styleable.TintableRadioButton_android_tint, Color.WHITE))
            } finally {
                recycle()
            }
        }
    }

    constructor(context: Context, tintColor: Int) : this(context) {
        this.setTintColor(tintColor)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        if (super.verifyDrawable(who)) {
            if (filtered != null && !isFiltered(who)) {
                filtered?.add(who)
                who.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
            return true
        }
        return false
    }

    override fun setButtonDrawable(d: Drawable?) {
        // verifyDrawable skips any drawable recorded here, so it gets no filter until setTintColor
        // clears the record.
        if (!isFiltered(d) && d != null) {
            filtered?.add(d)
        }
        super.setButtonDrawable(d)
    }

    private fun setTintColor(tintColor: Int) {
        color = tintColor
        filtered!!.apply {
            val iter = iterator()
            while (iter.hasNext()) {
                val drawable = iter.next()
                iter.remove()
                invalidateDrawable(drawable)
            }
        }
    }

    private fun isFiltered(d: Drawable?) = filtered?.contains(d) ?: false
}
