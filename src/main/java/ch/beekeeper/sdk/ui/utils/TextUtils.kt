/*
 * Supplies sans-serif typefaces: each property calls Typeface.create on every read, and the medium
 * family name is public for use elsewhere.
 */
package ch.beekeeper.sdk.ui.utils

import android.graphics.Typeface

object TextUtils {

    const val FONT_FAMILY_MEDIUM_BOLD = "sans-serif-medium"
    private const val FONT_FAMILY_DEFAULT = "sans-serif"

    val defaultTypeface: Typeface get() = Typeface.create(FONT_FAMILY_DEFAULT, Typeface.NORMAL)
    val mediumBoldTypeface: Typeface get() = Typeface.create(FONT_FAMILY_MEDIUM_BOLD, Typeface.NORMAL)
    val boldTypeface: Typeface get() = Typeface.create(FONT_FAMILY_DEFAULT, Typeface.BOLD)
}
