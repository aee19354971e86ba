/*
 * Uses reflection to find the entry transition of the Activity an intent targets, reading its
 * Kotlin companion and calling getTransitionIn; a missing component, class, companion or method
 * yields 0.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Intent
import ch.beekeeper.sdk.core.utils.extensions.logException

internal object TransitionUtil {

    fun findTransition(intent: Intent): Int {
        return try {
            intent.component?.className?.let {
                val clazz = Class.forName(it)
                val companion = clazz.getField("Companion").get(clazz)
                companion::class.java.getMethod("getTransitionIn").invoke(companion) as Int
            } ?: 0
        } catch (e: ClassNotFoundException) {
            0
        } catch (e: NoSuchMethodException) {
            0
        } catch (e: NoSuchFieldException) {
            0
        } catch (e: Exception) {
            logException(e)
            0
        }
    }
}
