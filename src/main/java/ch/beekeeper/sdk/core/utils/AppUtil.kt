package ch.beekeeper.sdk.core.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

object AppUtil {

    /**
     * Custom (tenant-specific) builds name their tenant in this application meta-data entry. The
     * self-service app has none, so its tenant domain stays empty and the user picks a tenant at
     * login.
     */
    const val TENANT_DOMAIN_META_DATA = "ch.beekeeper.tenant_domain"

    fun getTenantDomain(context: Context): String? {
        return try {
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData
                ?.getString(TENANT_DOMAIN_META_DATA)
                ?.takeUnless { it.isBlank() }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * True for builds marked debuggable in their manifest.
     */
    fun isDebugApp(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun getAppIcon(context: Context): Drawable? {
        return try {
            context.packageManager.getApplicationIcon(context.applicationInfo)
        } catch (e: Throwable) {
            null
        }
    }
}
