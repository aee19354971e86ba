package ch.beekeeper.sdk.core.utils

import android.content.Context
import android.os.Build
import ch.beekeeper.sdk.core.model.LanguageInformation
import java.util.Locale

object LanguageUtils {

    /**
     * Determines whether the app should translate the provided text.
     *
     * Translation is offered if the language recognition was not reliable
     * or if the recognized language differs from the device language.
     */
    fun shouldTranslate(context: Context, languageInformation: LanguageInformation): Boolean {
        // Unreliable recognition always offers translation, even when the languages match.
        return !languageInformation.reliable || getDeviceLanguage(context) != languageInformation.normalizedLanguage
    }

    fun getDeviceLocale(context: Context): Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // On API 24 and above the first entry of the locale list is the primary locale.
        context.resources.configuration.locales[0]
    } else {
        @Suppress("DEPRECATION")
        context.resources.configuration.locale
    }

    /**
     * Gets the device's language code.
     */
    fun getDeviceLanguage(context: Context): String {
        return getDeviceLocale(context).language
    }

    /**
     * Returns the target language for translation.
     *
     * Usually this is the device language; Traditional Chinese
     * ("zh" with script "Hant") is mapped to "zh-TW".
     */
    fun getTranslationTargetLanguage(context: Context): String {
        val locale = getDeviceLocale(context)

        // Returns only the language code, so regional variants like "pt-BR" are reduced to "pt".
        return when {
            // special case for chinese translation (zh-Hant -> zh-TW)
            locale.language == "zh" && locale.script == "Hant" -> "zh-TW"

            else -> locale.language
        }
    }
}
