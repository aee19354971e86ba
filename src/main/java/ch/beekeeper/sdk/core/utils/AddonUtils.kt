package ch.beekeeper.sdk.core.utils

import ch.beekeeper.sdk.core.model.addons.Addon
import ch.beekeeper.sdk.core.model.addons.AddonWrapper

object AddonUtils {

    /**
     * Returns the first addon of exactly this type or a subtype, in list order. A null list and
     * wrappers without a parsed addon give null.
     */
    fun <T : Addon> getFirstAddonOfType(addons: List<AddonWrapper>?, clazz: Class<T>): T? {
        return addons.orEmpty()
            .firstOrNull { clazz.isInstance(it.addon) }
            ?.let { clazz.cast(it.addon) }
    }
}
