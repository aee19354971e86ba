package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context

/**
 * A text that is resolved against a [Context] (resources, locale) only when it is shown.
 */
interface Localizable {

    fun localize(context: Context): CharSequence

    companion object {
        val EMPTY: Localizable = StaticLocalizable("")
    }

}
