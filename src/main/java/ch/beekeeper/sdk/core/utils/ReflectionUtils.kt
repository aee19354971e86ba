/*
 * Finds a field declared directly on T by name, ignoring inherited fields, and makes it
 * accessible. Returns null if no such field exists.
 */
package ch.beekeeper.sdk.core.utils

import java.lang.reflect.Field

object ReflectionUtils {

    inline fun <reified T : Any> getPrivateField(name: String): Field? {
        return T::class.java.declaredFields.find { it.name == name }?.apply {
            isAccessible = true
        }
    }
}
