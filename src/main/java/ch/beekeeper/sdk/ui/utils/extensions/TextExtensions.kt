/*
 * Text helpers: wrap a CharSequence as a fixed Localizable, or apply several spans to one range.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.text.SpannableStringBuilder

import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StaticLocalizable

fun CharSequence.toLocalizable(): Localizable = StaticLocalizable(this)

/**
 * Returns the same builder for chaining; an empty list leaves it unchanged.
 */
fun SpannableStringBuilder.setMultipleSpans(spanList: List<Any>, start: Int, end: Int, flags: Int) = apply {
    spanList.forEach {
        setSpan(it, start, end, flags)
    }
}
