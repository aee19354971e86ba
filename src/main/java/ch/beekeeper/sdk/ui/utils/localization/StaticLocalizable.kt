/*
 * Wraps text that needs no lookup so it fits wherever a Localizable is expected; localize ignores
 * the Context and returns the text itself.
 */
package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context

internal class StaticLocalizable(private val text: CharSequence) : Localizable {

    override fun localize(context: Context): CharSequence =
        text

    override fun equals(other: Any?) =
        other is StaticLocalizable && text == other.text

    override fun hashCode() =
        text.hashCode()

    override fun toString(): String =
        "Localizable[$text]"

}
