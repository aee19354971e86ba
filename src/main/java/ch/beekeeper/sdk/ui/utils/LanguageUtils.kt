package ch.beekeeper.sdk.ui.utils

import android.content.Context

/**
 * Language of the app's UI; the device language helpers are in [ch.beekeeper.sdk.core.utils.LanguageUtils].
 */
object LanguageUtils {

    /**
     * The language code of the locale the app's resources are resolved with, e.g. "de".
     */
    fun getAppLanguage(context: Context): String =
        ch.beekeeper.sdk.core.utils.LanguageUtils.getDeviceLocale(context).language

}
