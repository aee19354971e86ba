/*
 * Static view helpers: a colour filter that tints everything but white, toggling a click listener
 * together with the themed touch-feedback background, reading theme and styled attributes, the
 * status-bar height, and setting a width that also works inside a ConstraintLayout. Each attribute
 * lookup obtains a TypedArray and recycles it before returning.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.annotation.StyleableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.dimen

object ViewUtils {

	/**
	 * Allow replacing the color
	 */
	fun replaceAllColorsButWhiteFilter(newColor: Int): ColorMatrixColorFilter {
		val redScale = Color.red(newColor) / 255.0f
		val greenScale = Color.green(newColor) / 255.0f
		val blueScale = Color.blue(newColor) / 255.0f
		val alpha = Color.alpha(newColor)

		// Each colour channel becomes c' = (1 - s) * c + s * 255, where s is the new colour's
		// channel divided by 255: white (255) stays 255, black (0) becomes the new colour's
		// channel, and greys fall between; for a red of 128, black maps to red 128. Alpha is
		// multiplied by the new colour's alpha / 255.
		val matrix = floatArrayOf(
				1 - redScale, 0f, 0f, 0f, redScale * 255,
				0f, 1 - greenScale, 0f, 0f, greenScale * 255,
				0f, 0f, 1 - blueScale, 0f, blueScale * 255,
				0f, 0f, 0f, (alpha / 255.0f), 0f
		)
		return ColorMatrixColorFilter(ColorMatrix(matrix))
	}

	fun setOnClickListener(view: View, listener: ((View) -> Unit)?, borderless: Boolean) {
		if (listener == null) {
			view.background = null
			view.setOnClickListener(null)
			// Passing a listener to setOnClickListener marks the view clickable, so clickable is
			// cleared only after that call.
			view.isClickable = false
		} else {
			// The background is replaced with the theme's selectable-item resource, so any earlier
			// background is lost.
			view.setBackgroundResource(getSelectableItemBackgroundResource(view.context, borderless))
			view.setOnClickListener { v -> listener.invoke(v) }
		}
	}

	fun setOnClickListener(view: View, listener: ((View) -> Unit)?) {
		setOnClickListener(view, listener, false)
	}

	fun getSelectableItemBackgroundResource(context: Context, borderless: Boolean): Int {
		val array = context.obtainStyledAttributes(intArrayOf(if (borderless) R.attr.selectableItemBackgroundBorderless else R.attr.selectableItemBackground))
		val resource = array.getResourceId(0, 0)
		array.recycle()
		return resource
	}

	@Px
	fun getStatusBarHeight(context: Context): Int {
		val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
		// getIdentifier yields 0 when the platform has no such dimension, and the height is then
		// reported as 0.
		return if (resId > 0) context.dimen(resId) else 0
	}

	/**
	 * Reads a single integer attribute from [attrs], falling back to [defaultValue].
	 */
	fun getAttributeValue(context: Context, attrs: AttributeSet?, @StyleableRes attributeId: Int, defaultValue: Int): Int {
		var typedArray: TypedArray? = null
		return try {
			typedArray = context.obtainStyledAttributes(attrs, intArrayOf(attributeId))
			typedArray.getInt(0, defaultValue)
		} finally {
			// Runs even if reading throws; typedArray is still null when obtaining it failed.
			typedArray?.recycle()
		}
	}

	fun setWidth(view: View, @Px width: Int) {
		var widthToSet = width
		val parent = view.parent

		var layoutWidthMode: Int? = null
		when (width) {
			ViewGroup.LayoutParams.WRAP_CONTENT -> layoutWidthMode = ConstraintSet.MATCH_CONSTRAINT_WRAP
			ViewGroup.LayoutParams.MATCH_PARENT -> layoutWidthMode = ConstraintSet.MATCH_CONSTRAINT_SPREAD
		}

		if (parent is ConstraintLayout && layoutWidthMode != null) {
			// Inside a ConstraintLayout the width mode goes through the constraint set and 'layout_width' becomes
			// MATCH_CONSTRAINT (0).
			val set = ConstraintSet()
			set.clone(parent)
			// The set is keyed by view.id, so the view needs an id for this branch to apply.
			set.constrainWidth(view.id, layoutWidthMode)
			set.constrainDefaultWidth(view.id, layoutWidthMode)
			set.applyTo(parent)
			widthToSet = 0
		}

		val layoutParams = view.layoutParams
		layoutParams.width = widthToSet
		view.layoutParams = layoutParams
	}
}
