/*
 * Resolves colors, pixel dimensions, drawables and integers from resource ids for an Activity,
 * Fragment, View or Context. Each non-Context overload delegates to the Context one, and only the
 * Context overloads call ContextCompat or Resources.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The cast selects the Context overload; without it the call would resolve to this Activity
 * overload and recurse forever.
 */
@ColorInt
fun Activity.color(@ColorRes colorRes: Int): Int = (this as Context).color(colorRes)

/**
 * context!! throws NullPointerException when the fragment is not attached to a host; this holds
 * for each Fragment overload here.
 */
@ColorInt
fun Fragment.color(@ColorRes colorRes: Int): Int = context!!.color(colorRes)

@ColorInt
fun View.color(@ColorRes colorRes: Int): Int = context.color(colorRes)

@ColorInt
fun Context.color(@ColorRes colorRes: Int): Int =
    ContextCompat.getColor(this, colorRes)

@Px
fun Activity.dimen(@DimenRes dimenRes: Int): Int = (this as Context).dimen(dimenRes)

@Px
fun Fragment.dimen(@DimenRes dimenRes: Int): Int = context!!.dimen(dimenRes)

@Px
fun View.dimen(@DimenRes dimenRes: Int): Int = context.dimen(dimenRes)

/**
 * getDimensionPixelSize rounds the dimension to whole pixels and keeps a non-zero size from
 * rounding down to zero.
 */
@Px
fun Context.dimen(@DimenRes dimenRes: Int): Int =
    resources.getDimensionPixelSize(dimenRes)

fun Fragment.drawable(@DrawableRes drawableRes: Int): Drawable = context!!.drawable(drawableRes)

fun View.drawable(@DrawableRes drawableRes: Int): Drawable = context.drawable(drawableRes)

/**
 * The !! turns a null result from ContextCompat into a NullPointerException, so callers get a
 * non-null Drawable.
 */
fun Context.drawable(@DrawableRes drawableRes: Int): Drawable =
    ContextCompat.getDrawable(this, drawableRes)!!

/**
 * Same cast as for color, selecting the Context overload so the call does not recurse into itself.
 */
fun Activity.integer(@IntegerRes integerRes: Int): Int = (this as Context).integer(integerRes)

fun Fragment.integer(@IntegerRes integerRes: Int): Int = context!!.integer(integerRes)

fun View.integer(@IntegerRes integerRes: Int): Int = context.integer(integerRes)

fun Context.integer(@IntegerRes integerRes: Int): Int =
    resources.getInteger(integerRes)
